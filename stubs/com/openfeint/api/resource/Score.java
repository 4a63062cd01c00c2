// Stand-in for the OpenFeint SDK (not available here): submitting adds the score to the leaderboard's list, no network.
package com.openfeint.api.resource;

public class Score {
	public final long score;

	public Score(long score) {
		this.score = score;
	}

	/**
	 * Stores the score locally and never calls back; OpenFeint uploads it.
	 */
	public void submitTo(Leaderboard leaderboard, Object callback) {
		leaderboard.scores.add(score);
	}
}
