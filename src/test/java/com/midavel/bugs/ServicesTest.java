/*
 * Covers services outside the game scene: the install-referrer broadcast, the crash handler's
 * error mail, and the web pages of MoreList and UnionList. The referrer test expects the analytics
 * receiver and a logging request to the local union server to see the referrer. The crash test
 * calls the default handler under a SecurityManager that turns exit into an exception, then reads
 * the mail it started. The page tests find the WebView in the content view and drive its client
 * and JavaScript interface.
 */
package com.midavel.bugs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.android.apps.analytics.AnalyticsReceiver;
import com.midavel.ag.common.MoreList;
import com.midavel.union.android.UnionList;

import java.lang.reflect.Method;
import java.security.Permission;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import server.UnionServer;

/** The install referrer, the crash report mail and the more-games pages. */
public class ServicesTest extends GameRun {

	@Test
	public void installReferrerIsForwardedAndLogged() throws Exception {
		serve(null);
		Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER")
				.putExtra("referrer", "utm_source=test&utm_campaign=winter sale").setPackage("com.midavel.bugs.christmas");
		RuntimeEnvironment.getApplication().sendBroadcast(referrer);
		idle(0.1f);
		assertTrue(AnalyticsReceiver.referrers.contains("utm_source=test&utm_campaign=winter sale"));
		// The log request is polled for with waitFor; its referrer is percent-encoded, with = as
		// %3D, & as %26 and the space as %20.
		waitFor(() -> UnionServer.requests.contains("/static/promo/log.jpg?f=com.midavel.bugs.christmas&version=1.0"
				+ "&market_referrer=utm_source%3Dtest%26utm_campaign%3Dwinter%20sale"));
	}

	@Test
	@SuppressWarnings("removal")
	public void uncaughtExceptionStartsTheErrorReportMail() {
		start();
		// checkExit throws, so the handler's exit call comes back here as a SecurityException; the
		// empty checkPermission lets every other check pass, including removing the manager again.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit");
			}

			@Override
			public void checkPermission(Permission perm) {
			}
		});
		try {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
					new IllegalStateException("broken fish"));
			// The handler must end by exiting: the test fails if the call returns normally.
			fail("no exit");
		} catch (SecurityException exit) {
		} finally {
			System.setSecurityManager(null);
		}
		Intent mail = shadowOf(activity).getNextStartedActivity();
		assertEquals("mailto:support@studio.example", mail.getDataString());
		assertEquals("Error Report for Fish_Game_1.0 from market", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		String body = mail.getStringExtra(Intent.EXTRA_TEXT);
		// The body must hold a device section and the exception's class and message.
		assertTrue(body.contains("Device: ") && body.contains("IllegalStateException: broken fish"));
	}

	static WebView webView(Activity list) {
		// The WebView must be the first child of the first child of the content view, or the casts
		// fail.
		return (WebView) ((ViewGroup) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
	}

	@Test
	public void moreListPagesOpenLinksAndTellInstalledGames() throws Exception {
		PackageInfo market = new PackageInfo();
		market.packageName = "com.android.vending";
		// With a market package installed, isAppInstalled reports it as true and an absent package
		// as false.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(market);
		MoreList list = Robolectric.buildActivity(MoreList.class).setup().get();
		ShadowWebView web = shadowOf(webView(list));
		assertEquals("https://m.studio.example", web.getLastLoadedUrl());
		// Links on the list's own site load in place, while a link to another host goes to a
		// started activity as its data and leaves the loaded page unchanged.
		web.getWebViewClient().shouldOverrideUrlLoading(webView(list), "https://m.studio.example/games");
		assertEquals("https://m.studio.example/games", web.getLastLoadedUrl());
		web.getWebViewClient().shouldOverrideUrlLoading(webView(list), "http://games.example/about");
		assertEquals("https://m.studio.example/games", web.getLastLoadedUrl());
		assertEquals("http://games.example/about", shadowOf(list).getNextStartedActivity().getDataString());
		Object page = web.getJavascriptInterface("android");
		Method gotoUrl = page.getClass().getMethod("gotoUrl", String.class);
		Method installed = page.getClass().getMethod("isAppInstalled", String.class);
		assertTrue(gotoUrl.isAnnotationPresent(JavascriptInterface.class) && installed.isAnnotationPresent(JavascriptInterface.class));
		// Needed because the interface object's class may not be accessible from this test.
		gotoUrl.setAccessible(true);
		installed.setAccessible(true);
		// A details link on the market web host is reopened with the market: scheme, keeping its
		// query.
		gotoUrl.invoke(page, "http://market.android.com/details?id=com.example.game.one");
		assertEquals("market://details?id=com.example.game.one", shadowOf(list).getNextStartedActivity().getDataString());
		assertTrue((Boolean) installed.invoke(page, "com.android.vending"));
		assertFalse((Boolean) installed.invoke(page, "com.example.game.one"));
		UnionList union = Robolectric.buildActivity(UnionList.class).setup().get();
		assertEquals("https://m.union.example", shadowOf(webView(union)).getLastLoadedUrl());
	}
}
