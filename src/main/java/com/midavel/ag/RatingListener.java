/*
 * Turns the rating dialog's buttons into writes to the "apprater" preferences that
 * BaseActivity.checkRating reads.
 */
package com.midavel.ag;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.midavel.ag.common.AppUtils;

/**
 * The rating prompt's buttons: rate opens the market page, later counts the plays again from
 * zero, no asks never again.
 */
final class RatingListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;
	final SharedPreferences prefs;

	RatingListener(BaseActivity activity, SharedPreferences prefs) {
		this.activity = activity;
		this.prefs = prefs;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SharedPreferences.Editor editor = prefs.edit();
		// Later zeroes the count, so the prompt returns after five more counted plays; Rate and No
		// both set neverShow, so a player who rates is not asked again either.
		if (which == DialogInterface.BUTTON_NEUTRAL) {
			editor.putLong("key_playCount", 0);
		} else {
			editor.putBoolean("key_neverShow", true);
		}
		editor.commit();
		// The choice is committed before the market page opens.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			AppUtils.openLink(activity, "http://market.android.com/details?id="
					+ activity.getPackageName());
		}
		dialog.dismiss();
	}
}
