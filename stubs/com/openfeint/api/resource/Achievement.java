// Stand-in for the OpenFeint SDK (not available here): keeps achievements in memory, no network.
package com.openfeint.api.resource;

import java.util.ArrayList;
import java.util.List;

public class Achievement {
	public static final List held = new ArrayList();

	private final String resourceID;
	public boolean isUnlocked;

	public Achievement(String resourceID) {
		this.resourceID = resourceID;
	}

	public String resourceID() {
		return resourceID;
	}

	public void unlock(Object callback) {
		isUnlocked = true;
	}

	/**
	 * Answers at once from held, not from OpenFeint's server.
	 */
	public static void list(ListCB cb) {
		cb.onSuccess(held);
	}

	public static abstract class ListCB {
		public abstract void onSuccess(List achievements);
	}
}
