/*
 * Splits a simple polygon, given as flat x, y pairs, into triangles by ear clipping. setPolygon
 * finds the winding from a signed edge sum, copies the vertices into xs and ys in counterclockwise
 * order and drops a last vertex that repeats the first. clipEars then takes off one ear at a time,
 * adding its three corners to triangles and deleting its middle vertex. getTriangleVertices
 * flattens that list, so setPolygon must be called first.
 */
package com.midavel.bugs;

import java.util.ArrayList;

/** Triangulates a polygon using simple ear-clipping algorithm. */
public final class PolygonTriangulator {
    private float[] xs;
    private float[] ys;
    private int count;

    private ArrayList triangles;

    public PolygonTriangulator() {
    }

    /**
     * count is the number of floats read, not the number of vertices; a closed square passed as 10
     * floats becomes 4 vertices.
     */
    public final void setPolygon(float[] polygon, int count) {
        // Determine orientation (clockwise or counterclockwise).
        double sum = 0;
        for (int i = 0; i < count; i += 2) {
            // nn wraps to 0 on the last pair to close the outline, and a repeated endpoint adds a
            // zero-length edge whose term is 0; a counterclockwise unit square from (0,0) sums to
            // 2.
            int nn = (i + 2) % count;
            float x0 = polygon[i];
            float y0 = polygon[i + 1];
            float x1 = polygon[nn];
            float y1 = polygon[nn + 1];
            sum += (x0 + x1) * (y1 - y0);
        }
        boolean counterClockwise = sum > 0;

        this.count = count / 2;
        // Ignore duplicate endpoint.
        if (polygon[0] == polygon[count - 2] && polygon[1] == polygon[count - 1])
            this.count--;
        this.xs = new float[this.count];
        this.ys = new float[this.count];

        // Create triangles.
        this.triangles = new ArrayList((this.count - 2) * 3);
        for (int i = 0; i < this.count; i++) {
            if (counterClockwise) {
                this.xs[i] = polygon[i * 2];
                this.ys[i] = polygon[i * 2 + 1];
            } else {
                // A non-positive sum stores the vertices back to front, which reverses the winding
                // so that isConvex's sign test marks convex corners.
                this.xs[this.count - 1 - i] = polygon[i * 2];
                this.ys[this.count - 1 - i] = polygon[i * 2 + 1];
            }
        }

        this.clipEars();
    }

    /**
     * Records the triangle (n - 1, n, n + 1), wrapping at both ends, and then shifts the later
     * vertices down one slot to delete n.
     */
    private void clipEar(int n) {
        if (n > 0 && n < this.count - 1) {
            this.triangles.add(new PointKey(
            		this.xs[n - 1], this.ys[n - 1]));
            this.triangles.add(new PointKey(this.xs[n], this.ys[n]));
            this.triangles.add(new PointKey(
            		this.xs[n + 1], this.ys[n + 1]));
        } else if (n == 0) {
            this.triangles.add(new PointKey(this.xs[this.count - 1], this.ys[this.count - 1]));
            this.triangles.add(new PointKey(this.xs[0], this.ys[0]));
            this.triangles.add(new PointKey(this.xs[1], this.ys[1]));
        } else if (this.count - 1 == n) {
            this.triangles.add(new PointKey(
            		this.xs[this.count - 2], this.ys[this.count - 2]));
            this.triangles.add(new PointKey(this.xs[this.count - 1], this.ys[this.count - 1]));
            this.triangles.add(new PointKey(this.xs[0], this.ys[0]));
        }
        for (int i = n; i < this.count - 1; i++) {
            this.xs[i] = this.xs[i + 1];
            this.ys[i] = this.ys[i + 1];
        }
        this.count--;
    }

    private void clipEars() {
        // Each pass scans from vertex 0 and clips the first ear it finds; for a square, vertex 0
        // gives (3, 0, 1), and the remaining vertices give (3, 1, 2) as the last triangle.
        while (this.count > 3) {
            boolean earFound = false;
            for (int i = 0; i < this.count; i++) {
                boolean ear;
                if (i == 0) {
                    ear = isEar(this.xs[this.count - 1], this.ys[this.count - 1],
                            this.xs[0], this.ys[0], this.xs[1], this.ys[1]);
                } else if (i == this.count - 1) {
                    ear = isEar(this.xs[this.count - 2],
                            this.ys[this.count - 2], this.xs[this.count - 1], this.ys[this.count - 1],
                            this.xs[0], this.ys[0]);
                } else {
                    ear = isEar(this.xs[i - 1], this.ys[i - 1], this.xs[i], this.ys[i],
                            this.xs[i + 1], this.ys[i + 1]);
                }
                if (ear) {
                    // Ear found, clip it off
                    clipEar(i);
                    earFound = true;
                    break;
                }
            }
            // Without an ear, the first vertex is clipped anyway.
            if (!earFound)
                clipEar(0);
        }
        if (this.count == 3)
            clipEar(0);
    }

    private static boolean isConvex(float x0, float y0, float x1, float y1,
            float x2, float y2) {
        // The expression is the negated cross product of (p1 - p0) and (p2 - p0), so it is true
        // only for a strict left turn; collinear points count as not convex.
        return (y2 - y1) * x0 + (y0 - y2) * x1 + (y1 - y0) * x2 < 0.0f;
    }
    
    private boolean isEar(float x0, float y0, float x1, float y1, float x2,
            float y2) {
        if (!isConvex(x0, y0, x1, y1, x2, y2))
            return false;
        boolean pointInside = false;
        for (int i = 0; i < this.count; i++) {
            boolean convex;
            if (i == 0) {
                convex = isConvex(this.xs[this.count - 1], this.ys[this.count - 1],
                        this.xs[0], this.ys[0], this.xs[1], this.ys[1]);
            } else if (i == this.count - 1) {
                convex = isConvex(this.xs[this.count - 2], this.ys[this.count - 2],
                        this.xs[this.count - 1], this.ys[this.count - 1],
                        this.xs[0], this.ys[0]);
            } else {
                convex = isConvex(this.xs[i - 1], this.ys[i - 1], this.xs[i],
                        this.ys[i], this.xs[i + 1], this.ys[i + 1]);
            }
            if (!convex) {
                // A vertex that matches each corner in x or in y is skipped, which includes the
                // three corners themselves; only non-convex vertices reach this test.
                if ((this.xs[i] == x0 || this.ys[i] == y0)
                        && (this.xs[i] == x1 || this.ys[i] == y1)
                        && (this.xs[i] == x2 || this.ys[i] == y2))
                    continue;
                boolean side0 = isConvex(x0, y0, x1, y1, this.xs[i], this.ys[i]);
                boolean side1 = isConvex(x1, y1, x2, y2, this.xs[i], this.ys[i]);
                boolean side2 = isConvex(x2, y2, x0, y0, this.xs[i], this.ys[i]);
                // A point counts as inside when all three side tests agree; a point on an edge
                // fails one test and does not block the ear.
                if ((!side0 && !side1 && !side2) || (side0 && side1 && side2)) {
                    pointInside = true;
                    break;
                }
            }
        }
        return !pointInside;
    }

    public final float[] getTriangleVertices() {
        int count = this.triangles.size();
        // Two floats per stored corner, so the square yields 12 floats.
        float[] vertices = new float[count * 2];
        for (int i = 0; i < count; i++) {
            PointKey point = (PointKey) this.triangles.get(i);
            vertices[i * 2] = point.posX;
            vertices[i * 2 + 1] = point.posY;
        }
        return vertices;
    }
}
