/*
 * Tests the union cross-promotion flow: a game list JSON, served by the local server and cached in
 * the midavel.union.tracker preferences, decides which dialogs open as GameActivity starts and
 * which one back on the menu opens. open() builds the activity without waiting for the game view,
 * so a test can see the view stay empty while a startup dialog is up. Each dialog is searched by
 * the texts in its views.
 */
package com.midavel.bugs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.midavel.bugs.christmas.GameActivity;
import com.midavel.union.android.UnionList;
import com.midavel.union.android.UnionUpdater;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.UnionServer;

/** The union game list, its startup dialogs, the featured games and the exit dialog. */
public class UnionTest extends GameRun {
	/**
	 * The tail of a games array, two game objects followed by the brackets that close the array
	 * and the object, so it must follow an opening of the object and its games array.
	 */
	static final String OTHERS = "{\"pkgname\":\"com.example.game.one\",\"name\":\"Game One\",\"description\":\"A puzzle game.\","
			+ "\"icon\":\"one.png\",\"promo_image\":\"one_promo.png\"},{\"pkgname\":\"com.example.game.two\","
			+ "\"name\":\"Game Two\",\"description\":\"An arcade game.\",\"icon\":\"two.png\",\"promo_image\":\"two_promo.png\"}]}";
	/**
	 * Starts with an entry for this game's own package carrying a version, a message and
	 * double_percent; the test expects an upgrade dialog and then a featured dialog on the first
	 * start, and a message dialog on the next.
	 */
	static final String GAMES = "{\"games\":[{\"pkgname\":\"com.midavel.bugs.christmas\",\"ver_id\":\"1.1\","
			+ "\"msg_id\":\"m1\",\"msg_title\":\"Hello\",\"msg_body\":\"News\",\"double_percent\":100}," + OTHERS;

	static SharedPreferences tracker() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("midavel.union.tracker", 0);
	}

	/** Creates GameActivity without waiting for its game view. */
	void open() {
		Thread.setDefaultUncaughtExceptionHandler(null);
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		idle(0.1f);
	}

	/**
	 * Depth-first with parent before children, so the list follows layout order.
	 */
	static void collect(View view, List<View> views) {
		views.add(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), views);
			}
		}
	}

	/** The views of a dialog whose text contains the given words, in layout order. */
	static List<View> find(Dialog dialog, String text) {
		List<View> views = new ArrayList<View>();
		collect(dialog.getWindow().getDecorView(), views);
		// Only TextViews whose text contains the words are kept; the label views are returned, not
		// the rows holding them.
		views.removeIf(v -> !(v instanceof TextView) || !((TextView) v).getText().toString().contains(text));
		return views;
	}

	@Test
	public void startupDialogsShowOnceAndHoldTheGame() throws Exception {
		serve(GAMES);
		tracker().edit().putString("KEY_SEVER_JSON", GAMES).commit();
		open();
		AlertDialog upgrade = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(upgrade.isShowing());
		// While the upgrade dialog shows, the game view has no screen; accepting it lets the game
		// start.
		assertNull(activity.gameView.getScreen());
		upgrade.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0.1f);
		assertNotNull(activity.gameView.getScreen());
		Dialog featured = ShadowDialog.getLatestDialog();
		// Two texts contain "Game ", one per other game; each row's first child is its icon, which
		// must have a drawable.
		assertEquals(2, find(featured, "Game ").size());
		for (View view : find(featured, "Game One")) {
			ImageView icon = (ImageView) ((ViewGroup) view.getParent()).getChildAt(0);
			assertNotNull(icon.getDrawable());
			((View) view.getParent()).performClick();
		}
		// Clicking Game One's row opens its market page with a union referrer and logs a union.jpg
		// request naming it.
		assertTrue(shadowOf(activity).getNextStartedActivity().getDataString()
				.contains("id=com.example.game.one&referrer=utm_source%3Dunion%26utm_medium%3Ddouble"));
		waitFor(() -> UnionServer.requests.stream().anyMatch(r -> r.startsWith("/static/union.jpg?") && r.contains("t=com.example.game.one")));
		controller.pause().stop().destroy();
		// A second start shows a different dialog that again holds the game until accepted, and
		// after it no new dialog appears.
		open();
		AlertDialog message = (AlertDialog) ShadowDialog.getLatestDialog();
		assertNotSame(upgrade, message);
		assertNull(activity.gameView.getScreen());
		message.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0.1f);
		assertNotNull(activity.gameView.getScreen());
		assertSame(message, ShadowDialog.getLatestDialog());
		controller.pause().stop().destroy();
		open();
		// A third start goes straight to the game with no new dialog.
		assertNotNull(activity.gameView.getScreen());
		assertSame(message, ShadowDialog.getLatestDialog());
	}

	@Test
	public void withoutServerOrCacheTheGameStartsWithoutDialog() throws Exception {
		serve(null);
		UnionUpdater.games.clear();
		start();
		// With no server answer and no cached games, no dialog of any kind is created.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void backOnTheMenuOffersMoreGamesOrExit() throws Exception {
		serve("{\"games\":[" + OTHERS);
		tracker().edit().putString("KEY_SEVER_JSON", "{\"games\":[" + OTHERS)
				.putLong("KEY_SHOW_TIME", System.currentTimeMillis()).commit();
		start();
		// With only other games listed and a show time of now, start opens no dialog, while back
		// on the menu still opens the exit dialog.
		assertNull(ShadowDialog.getLatestDialog());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		Dialog exit = ShadowDialog.getLatestDialog();
		// The same exit dialog holds both choices: More Games starts UnionList and Exit finishes
		// the activity.
		find(exit, "More Games").get(0).performClick();
		assertEquals(UnionList.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		find(exit, "Exit").get(0).performClick();
		assertTrue(activity.isFinishing());
	}
}
