/*
 * Builds a game activity. onCreate registers crash reporting, opens an analytics session, and lets
 * the subclass fill an AndroidConfig. It then stacks the game view under an ad banner pinned to
 * the bottom centre, and Engine.app points at this activity from then on, which is how assets get
 * read. Lifecycle and key events reach the game view's current screen only once the view has
 * started and has a screen; until then they keep the platform's default handling. Rating prompts
 * depend on the "apprater" preferences, which checkRating reads and RatingListener writes.
 */
package com.midavel.ag;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.midavel.ag.backends.android.AndroidConfig;
import com.midavel.ag.common.AdBanner;
import com.midavel.ag.common.CrashReporter;
import com.midavel.ag.common.MoreList;
import com.midavel.bugs.GameScene;

/**
 * An activity that runs a game: the game view and the ad banner in layout, the analytics tracker,
 * crash reports, the back and menu keys, and the rating prompt.
 */
public abstract class BaseActivity extends Activity {
	/**
	 * Plays (rounds the game counts in the apprater preferences) before a rating is asked for.
	 */
	static final long PLAYS_BEFORE_RATING = 5;
	public static boolean adsDisabled;
	public static String source = "market";
	public RelativeLayout layout;
	public GameView gameView;
	public GoogleAnalyticsTracker tracker;
	public AdBanner adBanner;

	protected abstract void configure(AndroidConfig cfg);

	protected abstract void stopSounds();

	protected abstract GameListener createGame();

	protected abstract String getAnalyticsId();

	protected abstract String getAdId();

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Set first so that anything built during onCreate that reads assets through Engine.app
		// can already reach the asset manager.
		Engine.app = this;
		new CrashReporter().register(this);
		tracker = GoogleAnalyticsTracker.getInstance();
		tracker.startNewSession(getAnalyticsId(), this);
		AndroidConfig config = new AndroidConfig();
		// The config must be filled before the view is built, since the view keeps it and reads
		// touchSleepTime on every touch.
		configure(config);
		layout = new RelativeLayout(this);
		// createGame() is evaluated before the GameView constructor runs, so Engine.graphics,
		// files, audio and gl are not yet set by this view while the game object is built; the
		// game's first screen is made later, in start().
		gameView = new GameView(this, createGame(), config);
		layout.addView(gameView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		adBanner = new AdBanner(this, getAdId());
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// Added after the game view, so the banner is drawn above it.
		layout.addView(adBanner.getView(), adParams);
		setContentView(layout);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// getScreen() is null until the view has started, so a pause before that stops no sounds
		// and leaves the game alone.
		if (gameView.getScreen() != null) {
			stopSounds();
			gameView.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		gameView.resume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Screen screen = gameView.getScreen();
		// Back is consumed by the screen, so the activity does not finish while a screen shows;
		// because it is tested first, back never opens the help.
		if (screen != null && keyCode == KeyEvent.KEYCODE_BACK) {
			screen.back();
			return true;
		}
		if (screen instanceof GameScene && keyCode == KeyEvent.KEYCODE_MENU) {
			((GameScene) screen).showHelp();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public Preferences getPreferences(String name) {
		return new Preferences(getSharedPreferences(name, MODE_PRIVATE));
	}

	/**
	 * A string from the preferences named after the package.
	 */
	public String getPreference(String key) {
		return getSharedPreferences(getPackageName(), MODE_PRIVATE).getString(key, null);
	}

	public void onGameStarted() {
		adBanner.hide();
	}

	public void onGameStopped() {
		adBanner.show();
	}

	/**
	 * The menu shows the banner.
	 */
	public final void showAds() {
		adBanner.show();
	}

	public final void showMoreGames() {
		startActivity(new Intent(this, MoreList.class));
	}

	/**
	 * Asks for a rating once enough plays are counted, unless the player declined for good.
	 */
	public final void checkRating() {
		SharedPreferences prefs = getSharedPreferences("apprater", MODE_PRIVATE);
		// With PLAYS_BEFORE_RATING at 5, a count of 4 returns at once and a count of 5 shows the
		// dialog, as long as neverShow is unset.
		if (prefs.getBoolean("key_neverShow", false)
				|| prefs.getLong("key_playCount", 0) < PLAYS_BEFORE_RATING) {
			return;
		}
		// One listener serves all three buttons and writes to the same preferences file that was
		// just read.
		RatingListener listener = new RatingListener(this, prefs);
		new AlertDialog.Builder(this).setTitle("Rate this game")
				.setMessage("If you enjoy playing, please take a moment to rate it.")
				.setPositiveButton("Rate", listener).setNeutralButton("Later", listener)
				.setNegativeButton("No, thanks", listener).show();
	}
}
