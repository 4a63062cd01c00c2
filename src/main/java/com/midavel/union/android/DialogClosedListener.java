/*
 * Forwards each dismissed dialog to UnionApp.closed. When run, it passes null, which removes
 * nothing and only rechecks whether the list is empty.
 */
package com.midavel.union.android;

import android.content.DialogInterface;

/**
 * Tells UnionApp when a dialog it showed closes; run, it checks whether any is open at all.
 */
final class DialogClosedListener implements DialogInterface.OnDismissListener, Runnable {

	@Override
	public final void onDismiss(DialogInterface dialog) {
		UnionApp.closed(dialog);
	}

	@Override
	public final void run() {
		UnionApp.closed(null);
	}
}
