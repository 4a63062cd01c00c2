/*
 * Point key ordered by x then y, equal when both floats compare equal, with the hash computed once
 * in the constructor from the float bit patterns.
 */
package com.midavel.bugs;

final class PointKey implements Comparable
{
	
	final float posX;
	
	final float posY;

	private final int hash;

	@Override
	public final int compareTo(Object obj)
	{
		PointKey pointKey = (PointKey)obj;
		// E.g. (1, 5) against (1, 3): x ties, 5 > 3, so 1.
		return posX > pointKey.posX ? 1 : (posX < pointKey.posX ? -1 : (posY > pointKey.posY ? 1 : (posY < pointKey.posY ? -1 : 0)));
	}

	private PointKey scratch;

	PointKey(float x, float y)
	{
		posX = x;
		posY = y;
		hash = (((31 + Float.floatToIntBits(posX)) * 31) + Float.floatToIntBits(posY));
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (!(obj instanceof PointKey)) return false;
		scratch = (PointKey)obj;
		if (posX != scratch.posX) return false;
		if (posY != scratch.posY) return false;
		return true;
	}

	@Override
	public final int hashCode()
	{
		return hash;
	}

	@Override
	public final String toString()
	{
		return posX + "," + posY;
	}

}
