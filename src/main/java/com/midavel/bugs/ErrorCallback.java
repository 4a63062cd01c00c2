package com.midavel.bugs;

import android.os.Bundle;

final class ErrorCallback implements com.a.a.d {

	final String message;
	ErrorCallback(String message) {
		this.message = message;
	}
	@Override
	public void a() {
		
	}
	@Override
	public void a(com.a.a.a exception) {
		exception.printStackTrace(System.err);
	}

	@Override
	public void a(com.a.a.e error) {
		error.printStackTrace(System.err);
	}

	@Override
	public void a(Bundle values) {
		FacebookShare.postToFeed(message);
	}

}
