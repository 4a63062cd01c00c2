/*
 * Mutable RGBA colour in floats, with 1 meaning full.
 */
package com.midavel.ag.graphics;

public final class Color {
	public float r;
	public float g;
	public float b;
	public float a;

	public Color(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}

	/**
	 * Keeps every component within 0 and 1.
	 */
	public Color clamp() {
		// For example 1.3 becomes 1 and -0.2 becomes 0; returning this lets calls be chained.
		r = Math.max(0, Math.min(1, r));
		g = Math.max(0, Math.min(1, g));
		b = Math.max(0, Math.min(1, b));
		a = Math.max(0, Math.min(1, a));
		return this;
	}
}
