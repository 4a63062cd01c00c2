/*
 * Decides whether the server message in UnionConfig should be shown and posts its dialog to the UI
 * thread. The dialog is kept in the shared static field that every message listener cancels.
 */
package com.midavel.union.android;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

public final class MessageDialogManager {
	static Dialog dialog;
	
	public static View.OnClickListener cancelListener = new MessageCancelListener();
	public static View.OnClickListener openListener = new MessageOpenListener();
	
	/**
	 * Shows message to the user.
	 * @return {@code true} if the message is shown. Otherwise {@code false} will be returned if there
	 *         are no more messages or the user has seen the message.
	 */
	public static boolean showMessage() {
		// A message needs an id, some text in the title or body, and an id that is not yet marked
		// seen.
		if (TextUtils.isEmpty(UnionConfig.messageId))
			return false;
		
		if (TextUtils.isEmpty(UnionConfig.messageTitle) && TextUtils.isEmpty(UnionConfig.messageBody))
			return false;
		
		if (UnionTracker.hasSawMessage(UnionConfig.messageId))
			return false;
		
		String title = UnionConfig.messageTitle;
		String message = UnionConfig.messageBody;
		
		UnionApp.context.runOnUiThread(new ShowMessageRunnable(title, message));
		
		return true;
	}
}
