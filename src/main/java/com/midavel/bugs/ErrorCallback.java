/*
 * Facebook dialog listener that posts the stored message to the feed through FacebookShare once
 * the dialog completes; cancelling does nothing and both error kinds only print a stack trace.
 */
package com.midavel.bugs;

import android.os.Bundle;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

final class ErrorCallback implements Facebook.DialogListener {

	final String message;
	ErrorCallback(String message) {
		this.message = message;
	}
	@Override
	public void onCancel() {
		
	}
	@Override
	public void onError(DialogError exception) {
		exception.printStackTrace(System.err);
	}

	@Override
	public void onFacebookError(FacebookError error) {
		error.printStackTrace(System.err);
	}

	@Override
	public void onComplete(Bundle values) {
		FacebookShare.postToFeed(message);
	}

}
