/*
 * Shows the upgrade alert on the UI thread with the title and body prepared by showUpgrade. It
 * then records the upgrade version as seen, so that version is offered only once.
 */
package com.midavel.union.android;

import android.app.AlertDialog;
import android.text.Html;

final class ShowUpgradeRunnable implements Runnable {

	final String title;
	final String message;
	
	ShowUpgradeRunnable(String title, String message) {
		this.title = title;
		this.message = message;
	}
	
	@Override
	public final void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(UnionApp.context);
		
		builder.setTitle(Html.fromHtml(title));
		builder.setMessage(Html.fromHtml(message));
		
		// Cancel only closes the alert; Upgrade also opens this app's Market page.
		builder.setPositiveButton("Cancel", new UpgradeCancelDialogListener());
		builder.setNegativeButton("Upgrade", new UpgradeConfirmDialogListener());
		
		UpgradeDialog.dialog = builder.create();
		
		UnionApp.showDialog(UpgradeDialog.dialog);
		
		UnionTracker.markSawUpgrade(UnionConfig.upgradeVersion);
	}

}
