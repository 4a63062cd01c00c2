/*
 * Robolectric tests of the union library's static state: how the server's games JSON becomes
 * UnionConfig and the game list, the one-time upgrade and message dialogs recorded by
 * UnionTracker, cut-off downloads, md5 and market links. setUp puts a fresh Activity into UnionApp
 * and clears the static lists, since these outlive each test. After a show call the tests run idle
 * before checking, because that work waits on the paused main looper.
 */
package com.midavel.union.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.midavel.ag.common.AppUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The union library's rules: server config, game list, startup dialogs, links and md5. */
@RunWith(RobolectricTestRunner.class)
public class UnionRulesTest {
	Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnionApp.activity = UnionApp.context = activity;
		// Off by default here; applyConfigReadsOnlyThisAppsEntry turns it back on before it
		// expects a message dialog.
		UnionApp.messageEnabled = false;
		UnionApp.dialogs.clear();
		UnionTracker.init(activity);
		// loadGames keeps the old list on bad input, so a list left by another test would
		// otherwise survive.
		UnionUpdater.games.clear();
	}

	@After
	public void restore() {
		UnionApp.messageEnabled = true;
		UnionUpdater.games.clear();
	}

	void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		shadowOf(activity.getPackageManager()).installPackage(info);
	}

	/**
	 * entry("a", "") gives {"pkgname":"a","name":"n-a"}; more is pasted in raw, so it must start
	 * with a comma.
	 */
	static String entry(String packageName, String more) {
		return "{\"pkgname\":\"" + packageName + "\",\"name\":\"n-" + packageName + "\"" + more + "}";
	}

	/**
	 * Entries are raw JSON text, so passing "null" puts a JSON null into the array.
	 */
	static String games(String... entries) {
		return "{\"games\":[" + String.join(",", entries) + "]}";
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static List<String> gameNames() {
		List<String> names = new ArrayList<String>();
		for (GameInfo info : UnionUpdater.games) {
			names.add(info.packageName + "/" + info.name);
		}
		return names;
	}

	@Test
	public void applyConfigReadsOnlyThisAppsEntry() {
		String self = activity.getPackageName();
		// Only this app's entry should count; the null and the other package's ver_id 9 and
		// interval 5 must be skipped.
		UnionUpdater.applyConfig(games("null", entry("other", ",\"ver_id\":\"9\",\"interval_time\":5"),
				entry(self, ",\"ver_id\":\"2.0\",\"ver_title\":\"T\",\"ver_body\":\"B\",\"msg_id\":\"m\","
						+ "\"msg_title\":\"MT\",\"msg_body\":\"MB\",\"msg_pkgname\":\"p\","
						+ "\"interval_time\":30,\"double_percent\":40")));
		assertEquals(self, UnionConfig.packageName);
		assertEquals("2.0", UnionConfig.upgradeVersion);
		assertEquals("T", UnionConfig.upgradeTitle);
		assertEquals("B", UnionConfig.upgradeBody);
		assertEquals("m", UnionConfig.messageId);
		assertEquals("MT", UnionConfig.messageTitle);
		assertEquals("MB", UnionConfig.messageBody);
		assertEquals("p", UnionConfig.messagePackage);
		assertEquals(30, UnionConfig.showIntervalSeconds);
		assertEquals(40, UnionConfig.doublePercent);
		// Malformed JSON must leave the previous config as it was.
		UnionUpdater.applyConfig("{bad");
		assertEquals("2.0", UnionConfig.upgradeVersion);
		UnionApp.messageEnabled = true;
		// Fields missing from the new entry are reset rather than kept at 2.0, 30 and 40: strings
		// to null, interval to 1200, percent to 70.
		UnionUpdater.applyConfig(games(entry(self, ",\"msg_id\":\"m2\",\"msg_body\":\"hello\"")));
		assertNull(UnionConfig.upgradeVersion);
		assertNull(UnionConfig.messageTitle);
		assertEquals(1200, UnionConfig.showIntervalSeconds);
		assertEquals(70, UnionConfig.doublePercent);
		// messageEnabled is now on and the entry has an id and a body, so a message dialog is
		// expected.
		idle();
		assertTrue(UnionTracker.hasSawMessage("m2"));
		assertTrue(MessageDialogManager.dialog.isShowing());
	}

	@Test
	public void loadGamesKeepsTwoNotInstalledOrTheOldList() {
		install("installed.game");
		// installed.game is skipped as installed and the null is ignored; of a, b and c only the
		// first two are kept.
		UnionUpdater.loadGames(games(entry("installed.game", ""), "null", entry("a", ""), entry("b", ""),
				entry("c", "")));
		assertEquals(List.of("a/n-a", "b/n-b"), gameNames());
		// Bad JSON, a list of only installed packages, and an empty list each give no candidate,
		// so the old list must remain.
		UnionUpdater.loadGames("{bad");
		UnionUpdater.loadGames(games(entry("installed.game", ""), entry(activity.getPackageName(), "")));
		UnionUpdater.loadGames(games());
		assertEquals(List.of("a/n-a", "b/n-b"), gameNames());
	}

	@Test
	public void upgradeShowsOnceForANewerVersion() {
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "1.9";
		UnionConfig.upgradeTitle = UnionConfig.upgradeBody = null;
		// None of these is newer than 1.9; 1.9.0 counts as equal.
		for (String version : new String[] { null, "", "1.9", "1.9.0", "1.8" }) {
			UnionConfig.upgradeVersion = version;
			assertFalse(version, UpgradeDialog.showUpgrade());
		}
		// This is newer only because the parts compare as numbers, 10 > 9; compared as text, 1.10
		// would sort before 1.9.
		UnionConfig.upgradeVersion = "1.10";
		assertTrue(UpgradeDialog.showUpgrade());
		idle();
		assertTrue(UnionTracker.hasSawUpgrade("1.10"));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Title and body were set to null, so these are the texts expected when the config gives
		// none.
		assertEquals("New Version 1.10 Released!", shadowOf(dialog).getTitle().toString());
		assertEquals("Bugs fixed for some certain devices!", shadowOf(dialog).getMessage().toString());
		assertFalse(UpgradeDialog.showUpgrade());
	}

	/** Serves one response whose chunked body breaks off after a few bytes; returns its port. */
	static int serveCutOff() throws IOException {
		// Port 0 picks a free port, and the socket is bound before the port is returned, so a
		// client can connect at once.
		ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		new Thread(() -> {
			try (ServerSocket listening = server; Socket socket = listening.accept()) {
				BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
				// Reads up to the blank line that ends the headers, so the reply goes out only
				// after the whole request.
				while (!request.readLine().isEmpty()) {
				}
				// The chunk header promises 0x40, that is 64, bytes, but only 10 follow before the
				// socket closes, so the body ends early.
				socket.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n40\r\n{\"games\":[".getBytes());
			} catch (IOException e) {
			}
		}).start();
		return server.getLocalPort();
	}

	@Test
	public void aDownloadCutOffMidwayIsNotKept() throws Exception {
		ImageLoader icon = new ImageLoader("http://127.0.0.1:" + serveCutOff() + "/");
		icon.load("one.png");
		assertFalse(activity.getFileStreamPath(icon.fileName).exists());
		String cached = games(entry("a", ""), entry("b", ""));
		UnionTracker.setServerJson(cached);
		UnionUpdater.loadGames(cached);
		// Calling run(), not start(), fetches on this thread, so the check sees the result; the
		// cut-off reply must not replace the stored JSON.
		new JsonFetchThread("http://127.0.0.1:" + serveCutOff() + "/union.json", cached).run();
		assertEquals(cached, UnionTracker.getServerJson());
	}

	/**
	 * A message needs an id and some text: an empty title counts as no text, a body alone
	 * suffices, and an id already seen does not show again.
	 */
	@Test
	public void messageShowsOnceWhenItHasAnIdAndText() {
		UnionConfig.messageId = null;
		UnionConfig.messageTitle = "Title";
		UnionConfig.messageBody = null;
		assertFalse(MessageDialogManager.showMessage());
		UnionConfig.messageId = "m1";
		UnionConfig.messageTitle = "";
		assertFalse(MessageDialogManager.showMessage());
		UnionConfig.messageBody = "Body";
		assertTrue(MessageDialogManager.showMessage());
		idle();
		assertTrue(UnionTracker.hasSawMessage("m1"));
		assertFalse(MessageDialogManager.showMessage());
	}

	@Test
	public void md5IsTheLowercaseHexDigest() throws Exception {
		String text = "http://games.example/static/game.icon/one.png";
		// BigInteger(1, ...) reads the digest as unsigned and %032x keeps leading zeros, which
		// gives 32 lowercase hex digits.
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("ISO-8859-1"));
		assertEquals(String.format("%032x", new BigInteger(1, digest)), UnionUtils.md5(text));
	}

	@Test
	public void marketLinksOpenTheMarketAppOnlyWhenInstalled() {
		String web = "http://market.android.com/details?id=x";
		String other = "http://games.example/details?id=x";
		assertEquals(web, openedByUnion(web));
		assertEquals(web, openedByApp(web));
		// Once the market app is installed, market.android.com details links become market: links,
		// while other hosts stay as given.
		install("com.android.vending");
		assertEquals("market://details?id=x", openedByUnion(web));
		assertEquals("market://details?id=x", openedByApp(web));
		assertEquals(other, openedByUnion(other));
		assertEquals(other, openedByApp(other));
		// The referrer utm_source=union&utm_medium=list&utm_campaign=featured is URL-encoded, with
		// = as %3D and & as %26.
		assertEquals("http://market.android.com/details?id=pkg&referrer=utm_source%3Dunion%26utm_medium%3Dlist"
				+ "%26utm_campaign%3Dfeatured", UnionUtils.buildMarketUrl("pkg", "list", "featured"));
	}

	String openedByUnion(String url) {
		UnionUtils.openLink(url);
		// getNextStartedActivity removes the intent it returns, so each helper reads only the
		// start made by its own openLink call.
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	String openedByApp(String url) {
		AppUtils.openLink(activity, url);
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}
}
