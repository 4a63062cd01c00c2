/*
 * Android entry activity that sets up the shared dialog helper, Facebook sharing and the feed bar,
 * then gives the base activity a new Game to run.
 */
package com.midavel.bugs.christmas;

import android.content.Intent;
import android.os.Bundle;

import com.midavel.ag.BaseActivity;
import com.midavel.ag.GameListener;
import com.midavel.ag.backends.android.AndroidConfig;
import com.midavel.bugs.FacebookShare;
import com.midavel.bugs.Game;
import com.midavel.bugs.GameFeed;
import com.midavel.bugs.SoundManager;
import com.midavel.union.android.UnionApp;

public class GameActivity extends BaseActivity {
	
	@Override
	public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        
        UnionApp.init(this);
        // The game view starts when this callback runs, which DismissDialogsListener does after
        // dismissing the dialogs.
        UnionApp.onDialogsClosed = new GameActivityInitTask(this);
        FacebookShare.init();
        GameFeed.init(layout);
        
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
	    super.onActivityResult(requestCode, resultCode, intent);
	    // Every result also goes to FacebookShare after the base handling.
	    FacebookShare.onActivityResult(requestCode, resultCode, intent);
	}
	
	@Override
	protected final void configure(AndroidConfig cfg) {
		cfg.touchSleepTime = 10;
	}
	@Override
	protected final void stopSounds() {
		// Only sound effects are stopped here.
		SoundManager.stopEffects();
	}
	@Override
	protected final GameListener createGame() {
		// A new Game is created each time the base activity asks for its listener.
		return new Game();
	}
	@Override
	protected final String getAnalyticsId() {
		return "YOUR_ANALYTICS_ID";
	}
	@Override
	protected final String getAdId() {
		return "YOUR_AD_PUBLISHER_ID";
	}

}
