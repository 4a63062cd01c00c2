/*
 * Starts the game. createScreen sizes the virtual viewport, reads saved preferences, picks a
 * texture filter, loads the atlas and fills Assets by reflection. It then builds the screens,
 * hands the game scene to native code and returns the menu screen. Static helpers send a feedback
 * email and submit scores to the leaderboard for the current mode. markMergedOnce records a
 * one-time flag in the preferences that createScreen opened.
 */
package com.midavel.bugs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.midavel.ag.BaseActivity;
import com.midavel.ag.BaseGame;
import com.midavel.ag.Engine;
import com.midavel.ag.Preferences;
import com.midavel.ag.Screen;
import com.midavel.ag.common.AppUtils;
import com.midavel.ag.graphics.TextureFilter;
import com.midavel.ag.graphics.g2d.BitmapFont;
import com.midavel.ag.graphics.g2d.TextureAtlas;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;

import java.lang.reflect.Field;
import java.util.List;

public class Game extends BaseGame {

    static {
        // Loads the native library when the class is initialised, before jniInitEngine can be
        // called.
        System.loadLibrary("fg");
    }
	/**
	 * Set in createScreen; markMergedOnce depends on it, so it must run after createScreen.
	 */
	Preferences prefs;
	public MainMenuScreen modeScreen;
	public GameScene gameScene;
	public HelpScreen helpScreen;
	public MenuScreen menuScreen;
	private static final Uri supportMailUri = Uri.parse("mailto:support@company.example");
	/**
	 * In-memory copy of the saved KEY_MERGE_ONCE flag, read at startup and kept in step by
	 * markMergedOnce.
	 */
	public boolean mergedOnce;
	@Override
	public final Screen createScreen() {
		virtualWidth = 480;
		// The float cast avoids integer division; for example, a 480x800 portrait screen gives
		// 800/480*480 = 800, and an 800x480 landscape one gives 288.
		virtualHeight = (float) Engine.graphics.getHeight() / Engine.graphics.getWidth() * virtualWidth;
		updateViewport();
		BaseActivity activity = Engine.app;
		prefs = activity.getPreferences(activity.getPackageName());
		mergedOnce = prefs.getBoolean("KEY_MERGE_ONCE");
        Assets.font = new BitmapFont(Engine.files.getFileHandle("font/cooper.fnt"), Engine.files.getFileHandle("font/cooper.png"));
        int totalMemory = AppUtils.getTotalMemory();
        // Uses the longer side, so the test gives the same answer in portrait and landscape.
        int widthPixels = Math.max(Engine.graphics.getWidth(), Engine.graphics.getHeight());
        // Reset on every call so the flag always matches the filter chosen below.
        GameResources.smoothFiltering = false;
        TextureFilter filter = TextureFilter.Nearest;
        // Linear filtering only on larger screens with enough memory
        if (widthPixels > 500 && totalMemory > 204800) {
            filter = TextureFilter.Linear;
            GameResources.smoothFiltering = true;
        }
        GameResources.atlas = new TextureAtlas(Engine.files.getFileHandle("image/pack"), filter, filter);
        // Fill each Assets field from the atlas entry named after it, with '_' read as '.'
        for (Field field : Assets.class.getFields()) {
            Class type = field.getType();
            // For example, btn_play_up is looked up as "btn.play.up".
            String regionName = field.getName().replace('_', '.');
            Object resource;
            if (type == TextureRegion.class) {
                resource = GameResources.atlas.findRegion(regionName);
            } else if (type == List.class) {
                resource = GameResources.atlas.findRegions(regionName);
            } else {
                resource = null;
            }
            // A region missing from the atlas leaves the field untouched rather than failing.
            if (resource != null) {
                try {
                    // Null receiver because every field set here is static.
                    field.set(null, resource);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
		// Runs after Assets is filled, so everything created from here on sees the loaded regions.
		GameHolder.init(this);
        menuScreen = new MenuScreen(this);
        gameScene = new GameScene(this);
        helpScreen = new HelpScreen(this);
        // The native side returns the GameScene to keep, which replaces the one built in Java.
        gameScene = jniInitEngine(this, gameScene);
		modeScreen = new MainMenuScreen(this);
		// The menu is the first screen shown; modeScreen is only kept for later use.
		return menuScreen;
	}

	public static void sendFeedbackEmail() {
		BaseActivity app = Engine.app;
		Intent feedbackIntent = new Intent(Intent.ACTION_SENDTO);
		feedbackIntent.setData(supportMailUri);
		// The subject names the app through AppUtils.getAppTag.
		feedbackIntent.putExtra(Intent.EXTRA_SUBJECT, String.format("Feedback for %s", AppUtils.getAppTag(app)));
		feedbackIntent.putExtra(Intent.EXTRA_TEXT, "My suggestions are as follows,\n1)\n2)\n");
		try{
		app.startActivity(feedbackIntent);
        }catch(ActivityNotFoundException e){
        }
	}

    private native GameScene jniInitEngine(Game game, GameScene gameScene);

	/**
	 * Only the first call writes the preference; later calls return at once.
	 */
	public final void markMergedOnce() {
		if(!mergedOnce){
			mergedOnce = true;
			prefs.putBoolean("KEY_MERGE_ONCE", true);
		}
	}

	public static void submitScore(int score) {
		// Does nothing until the OpenFeint leaderboards are available.
		if(OpenFeintApplication.leaderboards != null){
			try {
				Score submitScore = new Score(score);
				// The leaderboard is picked by the current GameState.mode; a mode with no entry
				// submits nothing.
				Leaderboard leaderboard = (Leaderboard) OpenFeintApplication.leaderboards.get(GameState.mode);
				if(leaderboard != null){
					submitScore.submitTo(leaderboard, null);
				}
			} catch (Exception e) {
				// Submission errors are printed and not thrown, so gameplay goes on.
				e.printStackTrace(System.err);
			}
		}
	}
}
