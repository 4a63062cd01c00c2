/*
 * Abstract recycler: obtain reuses the most recently freed object or calls newObject, and free
 * stores an object only while fewer than max are kept.
 */
package com.midavel.ag.utils;

import java.util.ArrayList;

/**
 * Keeps freed objects, up to max, and hands them out again before making new ones.
 */
public abstract class Pool<T> {
	private final ArrayList<T> freeObjects;
	private final int max;

	public Pool(int initialCapacity, int max) {
		this.freeObjects = new ArrayList<T>(initialCapacity);
		this.max = max;
	}

	protected abstract T newObject();

	public T obtain() {
		// Last in, first out: the object freed most recently comes back first.
		return freeObjects.isEmpty() ? newObject() : freeObjects.remove(freeObjects.size() - 1);
	}

	public void free(T object) {
		if (freeObjects.size() < max) {
			// Once max are kept, further frees are dropped; stored objects keep whatever state
			// they had.
			freeObjects.add(object);
		}
	}
}
