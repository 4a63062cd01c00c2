/*
 * Keeps a self-posting frame loop on the main thread, which pause() stops and resume() restarts,
 * with resume() doing nothing until start(). Touch events are ignored until start() and are then
 * passed on with their pointer ids. The constructor replaces the Engine services, so they belong
 * to whichever view was built last.
 */
package com.midavel.ag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.midavel.ag.audio.Audio;
import com.midavel.ag.backends.android.AndroidConfig;
import com.midavel.ag.files.Files;
import com.midavel.ag.graphics.GL;

/**
 * The view the game runs in. start() makes the game's first screen, then frames run on the main
 * looper: the screen's update(delta), then render(). Touches go to the game in view pixels.
 */
public final class GameView extends View implements Runnable {
	static final long FRAME_MILLIS = 16;
	private final GameListener game;
	private final AndroidConfig config;
	/**
	 * Frames and touches both run on the main thread, so they never overlap.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean started;
	private long lastFrame;

	public GameView(Context context, GameListener game, AndroidConfig config) {
		super(context);
		this.game = game;
		this.config = config;
		Engine.graphics = new Graphics(this);
		Engine.files = new Files();
		Engine.audio = new Audio();
		Engine.gl = new GL();
	}

	public void start() {
		game.create();
		// Set only after create(), so getScreen() stays null until the first screen exists.
		started = true;
		resume();
	}

	/**
	 * The screen that shows, or null before start().
	 */
	public Screen getScreen() {
		return started ? game.getScreen() : null;
	}

	void pause() {
		handler.removeCallbacks(this);
		game.pause();
	}

	void resume() {
		if (started) {
			// Removing any pending post first keeps a single loop; two resumes in a row would
			// otherwise run two loops.
			handler.removeCallbacks(this);
			// Reset here so that the first delta after a pause does not include the paused time.
			lastFrame = SystemClock.uptimeMillis();
			handler.postDelayed(this, FRAME_MILLIS);
		}
	}

	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		// With the 16 ms delay a delta is about 0.016 s, and more when the thread is busy.
		Engine.graphics.deltaTime = (now - lastFrame) / 1000f;
		lastFrame = now;
		game.render(Engine.graphics.deltaTime);
		// Posting again at the end keeps the loop alive until pause() or resume() removes it.
		handler.postDelayed(this, FRAME_MILLIS);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!started) {
			return false;
		}
		int index = event.getActionIndex();
		int pointer = event.getPointerId(index);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			game.touchDown(event.getX(index), event.getY(index), pointer);
			break;
		case MotionEvent.ACTION_MOVE:
			// A move event carries every pointer that is down, so each one is reported, not only
			// the one at the action index.
			for (int i = 0; i < event.getPointerCount(); i++) {
				game.touchDragged(event.getX(i), event.getY(i), event.getPointerId(i));
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			game.touchUp(event.getX(index), event.getY(index), pointer);
			break;
		}
		if (config.touchSleepTime > 0) {
			SystemClock.sleep(config.touchSleepTime);
		}
		// Returning true claims the gesture, so the view keeps getting its moves and releases.
		return true;
	}
}
