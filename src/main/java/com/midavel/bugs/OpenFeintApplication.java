/*
 * An Application subclass that starts the OpenFeint library when the process is created, then
 * requests the achievement and leaderboard lists through listener objects. The static lists start
 * as null, and AchievementUnlocker does nothing while achievements is null.
 */
package com.midavel.bugs;

import android.app.Application;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintSettings;
import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Leaderboard;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenFeintApplication extends Application {
	/**
	 * Read by AchievementUnlocker, which skips all work while this is null.
	 */
	public static List achievements = null;
	public static List leaderboards = null;

	@Override
	public void onCreate() {
		super.onCreate();
		Map options = new HashMap();
		options.put("SettingCloudStorageCompressionStrategy",
				"CloudStorageCompressionStrategyDefault");
		OpenFeintSettings settings = new OpenFeintSettings(
				"Bugs Life", "YOUR_PRODUCT_KEY",
				"YOUR_PRODUCT_SECRET", "YOUR_APP_ID",
				options);

		OpenFeint.initialize(this, settings, new OpenFeintAppDelegate(this));
		// Requested only after initialize; results go to the listeners, not return values.
		Achievement.list(new AchievementListListener(this));
		Leaderboard.list(new LeaderboardListListener(this));
	}
}
