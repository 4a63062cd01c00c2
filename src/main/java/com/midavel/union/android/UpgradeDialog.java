/*
 * Decides whether to offer an upgrade from the version, title and body that applyConfig stored in
 * UnionConfig. It fills in default text and posts the alert to the UI thread. The dialog lives in
 * the static field shared with all upgrade listeners.
 */
package com.midavel.union.android;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import java.math.BigInteger;

public final class UpgradeDialog {
	static Dialog dialog;
	
	public static View.OnClickListener cancelListener = new UpgradeCancelListener();
	public static View.OnClickListener upgradeListener = new UpgradeConfirmListener();
	
	/**
	 * Shows upgrade prompt to the user.
	 * @return {@code true} if the message is shown. Otherwise {@code false} will be returned if there
	 *         are no upgrades or the user has seen the upgrade prompt.
	 */
	public static boolean showUpgrade() {
		// An upgrade is offered only if a version is set, that version is newer than the running
		// app, and it has not been marked seen.
		if (TextUtils.isEmpty(UnionConfig.upgradeVersion))
			return false;
		
		if (compareVersions(UnionConfig.upgradeVersion, UnionUtils.getAppVersion()) <= 0)
			return false;
		
		if (UnionTracker.hasSawUpgrade(UnionConfig.upgradeVersion))
			return false;
		
		String title = TextUtils.isEmpty(UnionConfig.upgradeTitle) ?
			String.format("<font color='red'><b>New Version %s Released!</b></font>", UnionConfig.upgradeVersion) :
			UnionConfig.upgradeTitle;
		
		String message = (TextUtils.isEmpty(UnionConfig.upgradeBody) ?
			String.format("Bugs fixed for some certain devices!") : UnionConfig.upgradeBody);
		
		UnionApp.context.runOnUiThread(new ShowUpgradeRunnable(title, message));
		
		return true;
	}

	/** Compares dotted versions part by part, numbers as numbers: 1.10 is newer than 1.9. */
	static int compareVersions(String a, String b) {
		String[] as = a.split("\\."), bs = b.split("\\.");
		for (int i = 0; i < Math.max(as.length, bs.length); i++) {
			// A missing part counts as 0, so 2 equals 2.0; if either part is not all digits the
			// two compare as strings, so 1.b is newer than 1.a.
			String p = i < as.length ? as[i] : "0", q = i < bs.length ? bs[i] : "0";
			int c = p.matches("\\d+") && q.matches("\\d+") ? new BigInteger(p).compareTo(new BigInteger(q)) : p.compareTo(q);
			if (c != 0)
				return c;
		}
		return 0;
	}
}
