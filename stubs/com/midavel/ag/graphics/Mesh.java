// Stand-in for a GPU mesh (no GPU here): keeps its vertex capacity, draws nothing.
package com.midavel.ag.graphics;

public final class Mesh {
	private final int maxVertices;

	public Mesh(int maxVertices, int maxIndices, VertexAttribute[] attributes) {
		this.maxVertices = maxVertices;
	}

	public int getMaxVertices() {
		return maxVertices;
	}

	public void setVertices(float[] vertices) {
	}

	public void setVertices(float[] vertices, int count) {
	}

	public void render(int primitiveType, int count) {
	}
}
