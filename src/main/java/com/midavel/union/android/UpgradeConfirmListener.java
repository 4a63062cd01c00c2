/*
 * View-button form of the Upgrade action: it closes the dialog and opens this app's Market page.
 */
package com.midavel.union.android;

import android.view.View;

final class UpgradeConfirmListener implements View.OnClickListener {

	@Override
	public final void onClick(View v) {
		UpgradeDialog.dialog.cancel();
		
		UnionUtils.openLink(UnionUtils.buildMarketUrl(UnionConfig.packageName, "upgrade", "c"));
	}

}
