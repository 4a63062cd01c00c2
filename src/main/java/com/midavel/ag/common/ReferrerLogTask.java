/*
 * Runs a single GET request on its own thread, so the receiver does not wait on the network.
 */
package com.midavel.ag.common;

/**
 * Sends the install referrer log request off the receiver's thread.
 */
final class ReferrerLogTask extends Thread {

	ReferrerLogTask(MarketReceiver receiver, String url) {
		this.receiver = receiver;
		this.url = url;
	}

	@Override
	public final void run() {
		MarketReceiver.sendGetRequest(url);
	}

	final MarketReceiver receiver;
	final String url;
}
