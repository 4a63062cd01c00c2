package com.midavel.union.android;

class UnionList$MyJavaClient {

	final UnionList list;
	UnionList$MyJavaClient(UnionList list) {
		this.list = list;
	}
	public void gotoUrl(String url) {
		UnionUtils.openLink(url);
	}

	public boolean isAppInstalled(String pkg) {
		return UnionUtils.isPackageInstalled(pkg);
	}
}
