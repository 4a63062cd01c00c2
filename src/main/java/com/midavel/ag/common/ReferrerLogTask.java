package com.midavel.ag.common;

/**
 * Sends the install referrer log request off the receiver's thread.
 */
final class ReferrerLogTask extends Thread {

	ReferrerLogTask(MarketReceiver marketreceiver, String s) {
		receiver = marketreceiver;
		url = s;
	}

	@Override
	public final void run() {
		MarketReceiver.sendGetRequest(url);
	}

	final MarketReceiver receiver;
	final String url;
}
