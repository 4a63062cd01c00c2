package com.midavel.union.android;

import android.webkit.JavascriptInterface;

class UnionList$MyJavaClient {

	final UnionList list;
	UnionList$MyJavaClient(UnionList list) {
		this.list = list;
	}
	@JavascriptInterface
	public void gotoUrl(String url) {
		UnionUtils.openLink(url);
	}

	@JavascriptInterface
	public boolean isAppInstalled(String pkg) {
		return UnionUtils.isPackageInstalled(pkg);
	}
}
