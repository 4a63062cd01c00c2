/*
 * Closes the featured games dialog when its Later button is pressed.
 */
package com.midavel.union.android;

import android.view.View;

final class FeaturedCancelListener implements View.OnClickListener {

	@Override
	public final void onClick(View v) {
		FeaturedGamesDialog.dialog.cancel();
	}

}
