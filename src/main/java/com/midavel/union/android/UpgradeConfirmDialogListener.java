/*
 * Closes the upgrade alert and opens this app's Market page, using the package name recorded by
 * applyConfig.
 */
package com.midavel.union.android;

import android.content.DialogInterface;

final class UpgradeConfirmDialogListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		UpgradeDialog.dialog.cancel();
		
		UnionUtils.openLink(UnionUtils.buildMarketUrl(UnionConfig.packageName, "upgrade", "c"));
	}
}
