/*
 * Closes the upgrade alert when its Cancel button is pressed.
 */
package com.midavel.union.android;

import android.content.DialogInterface;

final class UpgradeCancelDialogListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		UpgradeDialog.dialog.cancel();
	}
}
