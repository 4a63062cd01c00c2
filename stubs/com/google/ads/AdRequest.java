// Stand-in for the AdMob ad request (not available here).
package com.google.ads;

public class AdRequest {
	public AdRequest() {
	}
}
