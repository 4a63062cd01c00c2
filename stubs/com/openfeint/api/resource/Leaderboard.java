// Stand-in for the OpenFeint SDK (not available here): keeps leaderboards and scores in memory, no network.
package com.openfeint.api.resource;

import java.util.ArrayList;
import java.util.List;

public class Leaderboard {
	public static final List held = new ArrayList();

	private final String resourceID;
	public final List<Long> scores = new ArrayList<Long>();

	public Leaderboard(String resourceID) {
		this.resourceID = resourceID;
	}

	public String resourceID() {
		return resourceID;
	}

	/**
	 * Answers at once from held, not from OpenFeint's server.
	 */
	public static void list(ListCB cb) {
		cb.onSuccess(held);
	}

	public static abstract class ListCB {
		public abstract void onSuccess(List leaderboards);
	}
}
