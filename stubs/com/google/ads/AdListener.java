// Stand-in for the AdMob ad listener (not available here).
package com.google.ads;

public interface AdListener {
	void onReceiveAd();
}
