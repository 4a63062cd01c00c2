/*
 * Static controller for the feed bar shown over the game. init builds it once and must run first,
 * because every other method uses the handler and activity it sets. It makes a layout centered at
 * the top of the container that holds the feed view with a toggle button below it. The visible
 * flag changes at once, while the shared hideTask reads it later on the UI thread to call show or
 * hide.
 */
package com.midavel.bugs;

import android.os.Handler;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.midavel.ag.Engine;
import com.midavel.bugs.christmas.GameActivity;
import com.midavel.bugs.christmas.R;
import com.openfeint.gamefeed.GameFeedSettings;
import com.openfeint.gamefeed.GameFeedView;

import java.util.HashMap;
import java.util.Map;

public final class GameFeed {

	private static Handler handler;
	private static Runnable hideTask = new GameFeedVisibilityTask();
	
	private static GameActivity activity;
	private static RelativeLayout container;
	
	static RelativeLayout feedLayout;
	static GameFeedView feedView;
	static boolean visible;
	
	public static void init(RelativeLayout container) {
		GameFeed.activity = (GameActivity)Engine.app;
		GameFeed.container = container;
		visible = true;
		
		// Created in init, so delayed tasks run on the looper of the thread that called init.
		handler = new Handler();
		Map<String, Object> settings = new HashMap<String, Object>();
		settings.put("com.openfeint.gamebar.Alignment", GameFeedSettings.AlignmentType.TOP);
		settings.put("com.openfeint.gamebar.AnimateIn", true);
		
		feedLayout = new RelativeLayout(activity);
		
		
		
		LayoutParams feedContainerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		feedContainerParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		feedContainerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		GameFeed.container.addView(feedLayout, feedContainerParams);
		
		feedView = new GameFeedView(activity, settings);
		// The view needs an id so the button's BELOW rule can refer to the feed view.
		feedView.setId(777);
		ImageButton button = new ImageButton(activity);
		button.setBackgroundResource(R.drawable.gamefeed);
		
		LayoutParams feedViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		feedLayout.addView(feedView, feedViewParams);
		
		LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		buttonParams.addRule(RelativeLayout.BELOW, feedView.getId());
		buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		feedLayout.addView(button, buttonParams);
		
		button.setOnClickListener(new GameFeedToggleListener());
	}
	
	private static void scheduleVisibility(boolean newVisible, long delaySeconds) {
		// Asking for the state already set does nothing, so repeated hideDelayed calls keep the
		// first 7-second countdown.
		if(visible == newVisible) {
			return;
		}
		visible = newVisible;
		// Drops any pending delayed run; e.g. toggle within 7 s of hideDelayed sets visible back
		// to true and shows the feed at once, with no later hide.
		handler.removeCallbacks(hideTask);
		if(delaySeconds == 0) {
			activity.runOnUiThread(hideTask);
		} else {
			handler.postDelayed(hideTask, delaySeconds * 1000);
		}
	}
	public static void hideDelayed() {
		scheduleVisibility(false, 7);
	}
	
	protected static void toggle() {
		scheduleVisibility(!visible, 0);
	}

	public static void setLayoutHidden(boolean hidden) {
		activity.runOnUiThread(new GameFeedHiddenTask(hidden));
	}
}
