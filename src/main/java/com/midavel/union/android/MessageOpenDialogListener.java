/*
 * Closes the message alert and opens the Market page of UnionConfig.messagePackage, passing
 * "message" and this app's package name to buildMarketUrl.
 */
package com.midavel.union.android;

import android.content.DialogInterface;

final class MessageOpenDialogListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		MessageDialogManager.dialog.cancel();
		
		UnionUtils.openLink(UnionUtils.buildMarketUrl(UnionConfig.messagePackage,
				"message", UnionConfig.packageName));
		
	}
}
