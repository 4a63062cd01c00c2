/*
 * Shows a remote page in a full-screen WebView with JavaScript on. A bridge object named "android"
 * exposes gotoUrl and isAppInstalled to the page. The view client keeps https pages on the
 * configured host inside the WebView and sends every other link through AppUtils.openLink. The
 * chrome client copies load progress into the window progress bar and the page title into the
 * activity title.
 */
package com.midavel.ag.common;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

public class MoreList extends Activity {
	public static class MyViewClient extends WebViewClient {
		final String host;

		public MyViewClient(String host) {
			this.host = host;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Only the list's own pages, over https, load beside the bridge; other links open outside.
			Uri uri = Uri.parse(url);
			// The host must match exactly, so a subdomain or a plain http page on the same host
			// goes out through openLink.
			if ("https".equals(uri.getScheme()) && host.equals(uri.getHost())) {
				view.loadUrl(url);
			} else {
				AppUtils.openLink(view.getContext(), url);
			}
			// Returning true tells the WebView this URL is handled here, so it doesn't also load
			// it by itself.
			return true;
		}
	}

	public static class MyChromeClient extends WebChromeClient {
		final Activity activity;

		public MyChromeClient(Activity activity) {
			this.activity = activity;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// The window progress scale runs to 10000 while WebView reports 0 to 100, hence the
			// factor of 100; reaching 10000 hides the bar.
			activity.getWindow().setFeatureInt(Window.FEATURE_PROGRESS,
					newProgress * 100);
			super.onProgressChanged(view, newProgress);
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			activity.setTitle(title);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or the framework throws when the feature is requested.
		requestWindowFeature(Window.FEATURE_PROGRESS);

		LinearLayout layout = new LinearLayout(this);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		WebView webView = new WebView(this);
		layout.addView(webView, layoutParams);
		this.setContentView(layout);

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		webView.setWebViewClient(new MyViewClient("m.studio.example"));
		webView.setWebChromeClient(new MyChromeClient(this));
		MyJavaClient javaClient = new MyJavaClient();
		// Page script sees only the methods marked @JavascriptInterface, under the global name
		// "android".
		webView.addJavascriptInterface(javaClient, "android");
		webView.loadUrl("https://m.studio.example");
	}

	class MyJavaClient {
		@JavascriptInterface
		public void gotoUrl(String url) {
			AppUtils.openLink(MoreList.this, url);
		}
		
		@JavascriptInterface
		public boolean isAppInstalled(String pkg){
			return AppUtils.isPackageInstalled(MoreList.this, pkg);
		}
	}
}
