package com.midavel.union.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.midavel.ag.common.MoreList;

public class UnionList extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_PROGRESS);

		LinearLayout ll = new LinearLayout(this);
		LayoutParams llp = new LayoutParams(-1, -1);
		WebView wv = new WebView(this);
		ll.addView(wv, llp);
		llp = new LayoutParams(-1, -1);
		setContentView(ll);

		WebSettings webSettings = wv.getSettings();
		webSettings.setJavaScriptEnabled(true);
		wv.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

		wv.setWebViewClient(new MoreList.MyViewClient("m.union.example"));
		wv.setWebChromeClient(new MoreList.MyChromeClient(this));
		wv.addJavascriptInterface(new UnionList$MyJavaClient(this), "android");

		wv.loadUrl("https://m.union.example");
	}
}
