/*
 * Triangulates a polygon once in setVertices, then reuses the stored triangles both to render them
 * through the mesh and to test points against them. triangles holds flat x,y pairs with 6 floats
 * per triangle. It is set to null when the result would not fit the mesh, and both draw and
 * contains then do nothing. edgeBuffer is reused by every contains call.
 */
package com.midavel.bugs;

public final class PolygonHitTester {
	private float[] triangles;
	private final com.midavel.ag.graphics.Mesh mesh;
	private final float[] edgeBuffer;
	private final PolygonTriangulator triangulator;

	public PolygonHitTester(com.midavel.ag.graphics.Mesh mesh) {
		this.mesh = mesh;
		this.edgeBuffer = new float[6];
		this.triangulator = new PolygonTriangulator();
	}

	public final void setVertices(float[] vertices, int count) {
		triangulator.setPolygon(vertices, count);
		triangles = triangulator.getTriangleVertices();
		// Each vertex takes 2 floats, so the limit is twice the mesh's vertex capacity.
		if(triangles.length > mesh.getMaxVertices() * 2) {
			triangles = null;
		} else {
			mesh.setVertices(triangles, triangles.length);
		}
	}

	public final void draw() {
		if(triangles != null) {
			// The vertex count is half the float count.
			mesh.render(android.opengl.GLES20.GL_TRIANGLES, triangles.length / 2);
		}
	}

	public final boolean contains(float x, float y) {
		if(triangles != null) {
			// Steps one triangle at a time and returns on the first triangle that holds the point.
			for (int i = 0; i < triangles.length; i += 6) {
				edgeBuffer[0] = triangles[i + 0];
				edgeBuffer[1] = triangles[i + 1];
				edgeBuffer[2] = triangles[i + 2];
				edgeBuffer[3] = triangles[i + 3];
				edgeBuffer[4] = triangles[i + 4];
				edgeBuffer[5] = triangles[i + 5];

				// point-in-triangle test: inside when the point lies on an edge
				// or on the same side of all three edges.
				boolean result;
				{
					boolean onEdge = false;
					int sideSum = 0;
					// The first pass uses vertices 1 to 2 and the second uses 0 to 1; the closing
					// edge 2 to 0 is tested below.
					for(int e = 2; e >= 0; e -= 2) {
						int side = orientation(edgeBuffer[e], edgeBuffer[e + 1], edgeBuffer[e + 2], edgeBuffer[e + 3], x, y);
						if (side == 0) {
							onEdge = true;
							break;
						}
						sideSum += side;
					}
					if (onEdge) {
						result = true;
					} else {
						int side = orientation(edgeBuffer[4], edgeBuffer[5], edgeBuffer[0], edgeBuffer[1], x, y);
						if(side == 0) {
							result = true;
						} else {
							sideSum += side;
							// The point counts as inside only when all three edges give the same
							// sign, so the sum is +3 or -3.
							result = (sideSum == 3 || sideSum == -3);
						}
					}
				}

				if(result) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Returns the sign of PQ×PR. With P(0,0), Q(1,0) and R(0,1) the value is -1.
	 */
	private static int orientation(float Px, float Py, float Qx, float Qy, float Rx, float Ry) {
		// this computes the doubled signed area of the three points.

		float x = (Rx - Px) * (Qy - Py);
		float y = (Ry - Py) * (Qx - Px);

		float v = x - y;

		// On a collinear point, dot products place R along PQ. With P(0,0), Q(2,0): R(1,0) gives
		// 0, R(3,0) gives +1 and R(-1,0) gives -1.
		if (v == 0) {
			x = (Rx - Px) * (Qx - Px);
			y = (Ry - Py) * (Qy - Py);
			v = x + y;

			if (v > 0) {
				x = (Qx - Px) * ((Rx - Px) - (Qx - Px));
				y = (Qy - Py) * ((Ry - Py) - (Qy - Py));
				v = x + y;

				if (v < 0) {
					v = 0;
				}
			}
		}

		if (v < 0) {
			return -1;
		} else if (v > 0) {
			return +1;
		} else {
			return 0;
		}
	}
}
