/*
 * Closes the upgrade dialog from a plain View button.
 */
package com.midavel.union.android;

import android.view.View;

final class UpgradeCancelListener implements View.OnClickListener {

	@Override
	public final void onClick(View v) {
		UpgradeDialog.dialog.cancel();
	}

}
