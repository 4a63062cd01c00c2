/*
 * Closes the message dialog from a plain View button.
 */
package com.midavel.union.android;

import android.view.View;

final class MessageCancelListener implements View.OnClickListener {

	@Override
	public final void onClick(View v) {
		MessageDialogManager.dialog.cancel();
	}

}
