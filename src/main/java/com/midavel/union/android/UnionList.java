/*
 * Activity that shows a full-screen web page with JavaScript on, plus a bridge object that lets
 * the page open links and ask whether a package is installed.
 */
package com.midavel.union.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.midavel.ag.common.MoreList;

public class UnionList extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which comes below.
		requestWindowFeature(Window.FEATURE_PROGRESS);

		LinearLayout layout = new LinearLayout(this);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		WebView webView = new WebView(this);
		layout.addView(webView, layoutParams);
		setContentView(layout);

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

		webView.setWebViewClient(new MoreList.MyViewClient("m.union.example"));
		webView.setWebChromeClient(new MoreList.MyChromeClient(this));
		// The page's scripts see this bridge as the global object named android.
		webView.addJavascriptInterface(new MyJavaClient(this), "android");

		webView.loadUrl("https://m.union.example");
	}

	static class MyJavaClient {

		final UnionList list;
		MyJavaClient(UnionList list) {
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
}
