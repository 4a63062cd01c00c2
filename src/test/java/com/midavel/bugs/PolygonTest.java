/*
 * Checks PolygonTriangulator and PolygonHitTester against a U-shaped polygon given as flat x, y
 * float pairs. Each start order is tried forward, reversed and with the first point repeated at
 * the end. Every variant must split into six triangles covering the U's area and must hit-test
 * like the analytic inU. A second test finds the Mesh size below which the tester refuses the U.
 */
package com.midavel.bugs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.midavel.ag.graphics.Mesh;
import com.midavel.ag.graphics.VertexAttribute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ear clipping of PolygonTriangulator and the hit test of PolygonHitTester on a U shape. */
@RunWith(RobolectricTestRunner.class)
public class PolygonTest {
	/** Counterclockwise U: 30 x 20 with a 10 x 10 notch open at the top, area 500. */
	static final float[] U = { 0, 0, 30, 0, 30, 20, 20, 20, 20, 10, 10, 10, 10, 20, 0, 20 };
	/** The same U starting at a reflex corner of the notch. */
	static final float[] U_NOTCH_FIRST = { 20, 10, 10, 10, 10, 20, 0, 20, 0, 0, 30, 0, 30, 20, 20, 20 };

	/**
	 * Strictly inside the 30 x 20 box and outside the notch, x between 10 and 20 with y above 10,
	 * so boundary points give false.
	 */
	static boolean inU(float x, float y) {
		return x > 0 && x < 30 && y > 0 && y < 20 && !(x > 10 && x < 20 && y > 10);
	}

	/**
	 * Reverses point order while keeping each x, y pair together: pair i moves to pair n-1-i, so
	 * points (a,b),(c,d) become (c,d),(a,b).
	 */
	static float[] reversed(float[] polygon) {
		float[] result = new float[polygon.length];
		for (int i = 0; i < polygon.length; i += 2) {
			result[polygon.length - 2 - i] = polygon[i];
			result[polygon.length - 1 - i] = polygon[i + 1];
		}
		return result;
	}

	/**
	 * Appends a copy of the first point, the closing point that the triangulator must ignore.
	 */
	static float[] closed(float[] polygon) {
		float[] result = java.util.Arrays.copyOf(polygon, polygon.length + 2);
		result[polygon.length] = polygon[0];
		result[polygon.length + 1] = polygon[1];
		return result;
	}

	static PolygonHitTester tester(float[] polygon, int maxVertices) {
		PolygonHitTester tester = new PolygonHitTester(new Mesh(maxVertices, 2700, new VertexAttribute[0]));
		tester.setVertices(polygon, polygon.length);
		return tester;
	}

	@Test
	public void trianglesCoverTheShapeInEitherWindingAndIgnoreAClosingPoint() {
		for (float[] base : new float[][] { U, U_NOTCH_FIRST }) {
			checkU(base);
			checkU(reversed(base));
			checkU(closed(base));
			checkU(closed(reversed(base)));
		}
	}

	/** Triangles of the polygon add up to the U, and the hit test agrees with the U everywhere. */
	static void checkU(float[] polygon) {
		PolygonTriangulator triangulator = new PolygonTriangulator();
		triangulator.setPolygon(polygon, polygon.length);
		float[] t = triangulator.getTriangleVertices();
		// 36 floats are six triangles of three x, y points, n - 2 for the eight corners, so a
		// repeated closing point must not add a triangle.
		assertEquals(36, t.length);
		double area = 0;
		for (int i = 0; i < t.length; i += 6) {
			// Half the absolute cross product of the two edges from the first corner, so a
			// triangle's winding does not matter; 500 is 30 x 20 minus the 10 x 10 notch.
			area += Math.abs((t[i + 2] - t[i]) * (t[i + 5] - t[i + 1]) - (t[i + 4] - t[i]) * (t[i + 3] - t[i + 1])) / 2;
		}
		assertEquals(500, area, 1e-3);
		PolygonHitTester tester = tester(polygon, 900);
		// Probes at half-integer offsets from -1.5 never land on an edge, where inU and the tester
		// would differ.
		for (float x = -1.5f; x < 32; x++) {
			for (float y = -1.5f; y < 22; y++) {
				assertEquals(x + "," + y, inU(x, y), tester.contains(x, y));
			}
		}
		// On the boundary the tester reports a hit, unlike inU: the right edge, the notch floor
		// and a corner.
		assertTrue(tester.contains(30, 10));
		assertTrue(tester.contains(15, 10));
		assertTrue(tester.contains(0, 0));
		assertFalse(tester.contains(31, 10));
	}

	@Test
	public void aPolygonTooBigForTheMeshHitsNothingUntilASmallerOne() {
		// The U fits a Mesh of 18 but not one of 17; the refused tester then misses even an inner
		// point until a smaller triangle is set.
		assertTrue(tester(U, 18).contains(5, 5));
		PolygonHitTester tester = tester(U, 17);
		assertFalse(tester.contains(5, 5));
		tester.setVertices(new float[] { 0, 0, 10, 0, 0, 10 }, 6);
		assertTrue(tester.contains(2, 2));
	}
}
