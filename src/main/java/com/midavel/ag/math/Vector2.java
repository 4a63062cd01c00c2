/*
 * A mutable point of two floats, filled in place by methods that take it as output.
 */
package com.midavel.ag.math;

public final class Vector2 {
	public float x;
	public float y;
}
