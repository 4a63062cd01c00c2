/*
 * Click handler that opens the UnionList screen from UnionApp.activity; if no activity can handle
 * the intent, the click does nothing.
 */
package com.midavel.union.android;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

final class OpenUnionListListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(UnionApp.activity, UnionList.class);
		try {
			UnionApp.activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}
	}

}
