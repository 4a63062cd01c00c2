/*
 * Builds the server message alert on the UI thread, skipping an empty title or body. It marks the
 * message id seen right after showing it, so showMessage will not show it again.
 */
package com.midavel.union.android;

import android.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;

final class ShowMessageRunnable implements Runnable {
	
	final String title;
	final String message;
	
	ShowMessageRunnable(String title, String message) {
		this.title = title;
		this.message = message;
	}
	
	@Override
	public final void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(UnionApp.context);
		
		if (!TextUtils.isEmpty(title))
			builder.setTitle(Html.fromHtml(title));
		
		if (!TextUtils.isEmpty(message))
			builder.setMessage(Html.fromHtml(message));
		
		// Without a package to promote only an OK button exists; otherwise both Cancel and Get it!
		// are offered.
		boolean noMessagePackage = TextUtils.isEmpty(UnionConfig.messagePackage);
		
		builder.setPositiveButton(noMessagePackage ? "OK" : "Cancel", new MessageDismissListener());
		if (!noMessagePackage) {
			builder.setNegativeButton("Get it!", new MessageOpenDialogListener());
		}
		
		MessageDialogManager.dialog = builder.create();
		UnionApp.showDialog(MessageDialogManager.dialog);
		
		UnionTracker.markSawMessage(UnionConfig.messageId);
	}

}
