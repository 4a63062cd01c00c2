/*
 * Closes the message dialog when its OK or Cancel alert button is pressed.
 */
package com.midavel.union.android;

import android.content.DialogInterface;

final class MessageDismissListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		MessageDialogManager.dialog.cancel();
	}
}
