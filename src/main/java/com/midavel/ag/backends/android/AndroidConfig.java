package com.midavel.ag.backends.android;

/**
 * Settings a BaseActivity gives its game view.
 */
public final class AndroidConfig {
	/**
	 * Milliseconds the UI thread sleeps after each touch event, so a stream of moves cannot
	 * starve the frames.
	 */
	public int touchSleepTime;
}
