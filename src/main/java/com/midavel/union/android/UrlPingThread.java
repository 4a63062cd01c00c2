/*
 * Background thread that sends one HTTP GET to its URL and ignores the answer; any IOException is
 * printed and the thread ends.
 */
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
			// connect() only opens the socket: the request goes out when the response is asked for.
			urlConnection.getResponseCode();
			// The body is never read; the connection closes right after the status arrives.
			urlConnection.disconnect();
		} catch (IOException e) {
			e.printStackTrace(System.err);
		}
	}

}
