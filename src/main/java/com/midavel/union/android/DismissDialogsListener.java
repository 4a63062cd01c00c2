/*
 * Click handler that dismisses every dialog in UnionApp.dialogs and then runs onDialogsClosed; it
 * does not clear the list.
 */
package com.midavel.union.android;

import android.app.Dialog;
import android.view.View;

final class DismissDialogsListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		for(int i = 0; i < UnionApp.dialogs.size(); i++) {
			Dialog dialog = (Dialog)UnionApp.dialogs.get(i);
			dialog.dismiss();
		}
		
		UnionApp.onDialogsClosed.run();
	}
}
