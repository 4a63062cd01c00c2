/*
 * Closes the single-game dialog when its Later button is pressed.
 */
package com.midavel.union.android;

import android.view.View;

final class SingleGameCancelListener implements View.OnClickListener {

	@Override
	public final void onClick(View v) {
		SingleGameDialog.dialog.cancel();
	}

}
