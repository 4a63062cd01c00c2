/*
 * Runnable that finishes the activity stored in UnionApp.activity.
 */
package com.midavel.union.android;

final class FinishActivityTask implements Runnable {

	@Override
	public void run() {
		UnionApp.activity.finish();
	}

}
