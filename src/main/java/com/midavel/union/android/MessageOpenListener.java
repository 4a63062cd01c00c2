/*
 * View-button version of the message alert's Get it! action: it closes the dialog and opens the
 * promoted package's Market page.
 */
package com.midavel.union.android;

import android.view.View;

final class MessageOpenListener implements View.OnClickListener {

	@Override
	public final void onClick(View v) {
		MessageDialogManager.dialog.cancel();
		
		UnionUtils.openLink(UnionUtils.buildMarketUrl(UnionConfig.messagePackage,
				"message", UnionConfig.packageName));
	}

}
