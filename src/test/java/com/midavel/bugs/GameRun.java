/*
 * Base class for tests that run the real GameActivity under Robolectric. start builds and resumes
 * it and waits for the first screen. The helpers turn taps and drawn lines into MotionEvents on
 * the game view, while idle and waitFor advance the paused main looper. The After method destroys
 * the activity, so each test begins with its own, and subclasses read controller, activity and
 * game in their assertions.
 */
package com.midavel.bugs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.midavel.ag.Engine;
import com.midavel.ag.scene.actors.Actor;
import com.midavel.bugs.christmas.GameActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.UnionServer;

/**
 * Runs GameActivity as a user would: the union server replacement up, frames on the looper's
 * clock, touches sent to the game view in the game's virtual coordinates.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameRun {
	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;
	protected Game game;

	/** Serves union.json with this text beside the icons and images of stubs/server/www. */
	protected static void serve(String unionJson) throws IOException {
		// The whole www tree is copied into a fresh temporary folder, so each call's union.json
		// never touches the source folder.
		Path dir = Files.createTempDirectory("union");
		Path www = Paths.get("stubs/server/www");
		try (Stream<Path> files = Files.walk(www)) {
			for (Path file : (Iterable<Path>) files::iterator) {
				// The walk's first entry is www itself. Its empty relative path resolves to dir,
				// which createDirectories accepts as already existing.
				Path target = dir.resolve(www.relativize(file).toString());
				if (Files.isDirectory(file)) {
					Files.createDirectories(target);
				} else {
					Files.copy(file, target);
				}
			}
		}
		if (unionJson == null) {
			// With null, the copied union.json is deleted; Files.delete throws if www has none.
			Files.delete(dir.resolve("union.json"));
		} else {
			Files.write(dir.resolve("union.json"), unionJson.getBytes("UTF-8"));
		}
		UnionServer.start(dir.toFile());
	}

	/** Creates GameActivity and waits until its game view has started. */
	protected void start() {
		// Clears any default uncaught exception handler left over; stopActivity clears it again
		// afterwards.
		Thread.setDefaultUncaughtExceptionHandler(null);
		// setup takes the activity through create, start and resume.
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		// The screen may not exist right after setup, so this polls for it.
		waitFor(() -> activity.gameView.getScreen() != null);
		game = ((BaseScreen) activity.gameView.getScreen()).game;
	}

	/** Starts the game and plays adventure mode from the given level. */
	protected GameScene adventure(int level) {
		start();
		tap(game.menuScreen.playButton);
		tap(game.modeScreen.adventureButton);
		tap(game.helpScreen.skipButton);
		if (level > 1) {
			// For example, adventure(3) sets level 2 and then lets nextRound move on from there.
			GameState.level = level - 1;
			game.gameScene.nextRound();
		}
		return game.gameScene;
	}

	/** Puts n fishes of the first kind around (x, y) and every other fish in the bottom left corner. */
	protected void gather(int n, float x, float y) {
		List fishes = game.gameScene.fishes.getActors();
		for (int i = 0; i < fishes.size(); i++) {
			FishActor fish = (FishActor) fishes.get(i);
			// Only fully opaque fishes of kind 0 are picked, and only while n lasts.
			boolean picked = fish.fishType == 0 && n > 0 && fish.color.a == 1;
			// x is read before n drops on the next line. With n 2 at (200, 300) this gives (208,
			// 306), then n 1 gives (204, 303); unpicked fishes go to (30, 40).
			fish.x = picked ? x + 4 * n : 30;
			fish.y = picked ? y + 3 * n-- : 40;
		}
	}

	@After
	public void stopActivity() {
		if (controller != null) {
			// Tests that never called start leave controller null.
			controller.pause().stop().destroy();
		}
		Thread.setDefaultUncaughtExceptionHandler(null);
	}

	/** Runs the looper (frames) for that many seconds of game time. */
	protected static void idle(float seconds) {
		// Milliseconds are truncated, so 0.02 s becomes 20 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Runs the looper and lets background threads work until the condition holds (10 s at most). */
	protected static void waitFor(BooleanSupplier condition) {
		// The deadline is real time, not looper time, so background threads get up to 10 s.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				// The sleep lets other threads run, and idle then runs whatever they posted to the
				// main looper.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Presses and releases at the middle of an actor on the current screen. */
	protected void tap(Actor actor) {
		// Starts from the centre in the actor's own frame, then adds the position of the actor and
		// of every parent. Scale and rotation are not applied.
		float x = actor.width * 0.5f;
		float y = actor.height * 0.5f;
		for (Actor a = actor; a != null; a = a.parent) {
			x += a.x;
			y += a.y;
		}
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		// The short idle lets the press take effect before the next call.
		idle(0.1f);
	}

	/** Draws a line through the points (x, y pairs, virtual coordinates) and lifts the finger. */
	protected void draw(float... points) {
		// At least one x, y pair is needed; the finger is lifted at the last point.
		touch(MotionEvent.ACTION_DOWN, points[0], points[1]);
		for (int i = 2; i < points.length; i += 2) {
			touch(MotionEvent.ACTION_MOVE, points[i], points[i + 1]);
		}
		touch(MotionEvent.ACTION_UP, points[points.length - 2], points[points.length - 1]);
	}

	/** A loop around (cx, cy): 35 points on a circle of radius r, closed on release. */
	protected void loop(float cx, float cy, float r) {
		float[] points = new float[70];
		for (int i = 0; i < 35; i++) {
			// Angles run from 0 to 340 degrees in steps of 10, and the release at 340 ends the
			// loop.
			points[2 * i] = cx + r * (float) Math.cos(Math.toRadians(10 * i));
			points[2 * i + 1] = cy + r * (float) Math.sin(Math.toRadians(10 * i));
		}
		draw(points);
	}

	protected void touch(int action, float x, float y) {
		// Scales virtual coordinates to view pixels and flips y, because view y grows downward.
		// Virtual y 0 lands on the view's bottom edge.
		float viewX = x * Engine.graphics.getWidth() / game.width;
		float viewY = (game.height - y) * Engine.graphics.getHeight() / game.height;
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same. The event is recycled after dispatch, so it must
		// not be kept.
		MotionEvent event = MotionEvent.obtain(now, now, action, viewX, viewY, 0);
		activity.gameView.dispatchTouchEvent(event);
		event.recycle();
	}

	protected static File www() {
		return new File("stubs/server/www");
	}
}
