package com.midavel.union.android;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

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
		if (TextUtils.isEmpty(UnionConfig.upgradeVersion))
			return false;
		
		if (UnionConfig.upgradeVersion.compareTo(UnionUtils.getAppVersion()) <= 0)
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
}
