// Stand-in for the AdMob ad request (not available here).
package com.google.ads;

public class c {
	public c() {
	}
}
