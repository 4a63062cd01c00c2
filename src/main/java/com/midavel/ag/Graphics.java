/*
 * Gives Engine.graphics users the view's size in pixels and the last frame's delta.
 */
package com.midavel.ag;

import android.util.DisplayMetrics;
import android.view.View;

/**
 * Size of the game view in pixels (the display's until the view is laid out) and the last
 * frame's time.
 */
public final class Graphics {
	private final View view;
	/**
	 * Written by GameView.run() every frame, in seconds.
	 */
	float deltaTime;

	Graphics(View view) {
		this.view = view;
	}

	public int getWidth() {
		DisplayMetrics metrics = view.getResources().getDisplayMetrics();
		// A view not yet laid out reports width 0, so the display's width stands in.
		return view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
	}

	public int getHeight() {
		DisplayMetrics metrics = view.getResources().getDisplayMetrics();
		return view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
	}

	public float getDeltaTime() {
		return deltaTime;
	}
}
