package com.midavel.union.android;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

final class UrlPingThread extends Thread {

	final String url;
	UrlPingThread(String url) {
		this.url = url;
	}

	@Override
	public final void run() {
		String urlString = url;

		try {
			URL url = new URL(urlString);
			HttpURLConnection urlConnection = (HttpURLConnection) url
					.openConnection();
			urlConnection.connect();
		} catch (IOException e) {
			e.printStackTrace(System.err);
		}
	}

}
