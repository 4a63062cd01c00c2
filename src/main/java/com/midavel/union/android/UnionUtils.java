/*
 * Static helpers for the union screens: plain HTTP fetches, package checks, optional JSON fields,
 * MD5 hex digests and opening links, with Market web links rewritten for the Market app. Helpers
 * that need a Context take it from UnionApp.activity, which must be set first.
 */
package com.midavel.union.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

import org.json.JSONException;
import org.json.JSONObject;

public final class UnionUtils {

	/**
	 * Returns the whole body as text, or null when connecting or reading fails.
	 */
	public static final String fetchText(String urlString) {
		String s = null;
		InputStream is = null;
		try {
			URL url = new URL(urlString);
			HttpURLConnection urlConnection = (HttpURLConnection) url
					.openConnection();
			urlConnection.setDoInput(true);
			urlConnection.connect();
	
			is = urlConnection.getInputStream();
			s = readStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace(System.err);
		}

		return s;
	}

	private static String readStream(InputStream is) {
		StringBuilder sb = new StringBuilder(512);
		InputStreamReader r = null;
		try {
			// No charset is given, so the platform default charset decodes the bytes.
			r = new InputStreamReader(is);
			char[] buf = new char[256];
			while (true) {
				int cnt = r.read(buf);
				if (cnt == -1) {
					break;
				}
				sb.append(buf, 0, cnt);
			}
		} catch (IOException e) {
			e.printStackTrace(System.err);
			// A text cut off midway is no text.
			return null;
		} finally {
			if(r != null) {
				try {
					r.close();
				} catch (IOException e) {}
			}
		}

		return sb.toString();
	}

	/**
	 * Returns null for an empty url or a failed connection; otherwise the caller owns the open
	 * stream and must close it.
	 */
	public static final InputStream openStream(String url) {
		InputStream is = null;

		if (TextUtils.isEmpty(url)) {
			return is;
		}
		try {
			URL u = new URL(url);
			HttpURLConnection urlConnection = (HttpURLConnection) u
					.openConnection();
			urlConnection.setDoInput(true);
			urlConnection.connect();

			is = urlConnection.getInputStream();
		} catch (IOException e) {
			e.printStackTrace(System.err);
		}

		return is;
	}

	public static final boolean isPackageInstalled(String pkg) {
		boolean ok;
		try {
			Context context = UnionApp.activity;
			// Throws NameNotFoundException when no package of that name is installed, which yields
			// false.
			context.createPackageContext(pkg, 0);
			ok = true;
		} catch (NameNotFoundException e) {
			ok = false;
		}
		return ok;
	}

	public static final String optString(JSONObject json, String key)
			throws JSONException {
		return json.has(key) ? json.getString(key) : null;
	}

	public static final int optInt(JSONObject json, String key, int def)
			throws JSONException {
		// A missing key gives def, but a present value that is not a number still throws
		// JSONException.
		return json.has(key) ? json.getInt(key) : def;
	}

	public static final String md5(final String s) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			// ISO-8859-1 turns each char into exactly one byte, so s.length() covers every byte.
			digest.update(s.getBytes("iso-8859-1"), 0, s.length());
			byte[] md5Bytes = digest.digest();

			// two lowercase hex digits per byte, high nibble first
			StringBuffer hexValue = new StringBuffer();
			for (int i = 0; i < md5Bytes.length; i++) {
				// Example: byte 0xAB is -85 as a Java byte; masking gives 171, whose high nibble
				// 10 prints a and low nibble 11 prints b.
				int val = ((int) md5Bytes[i]) & 0xff;
				for (int j = 0; j < 2; j++) {
					if (j > 0) {
						val = md5Bytes[i] & 0x0f;
					} else {
						val = val >>> 4 & 0x0f;
					}
					if (val >= 0 && val <= 9) {
						hexValue.append((char) (val + '0'));
					} else {
						hexValue.append((char) (val - 10 + 'a'));
					}
				}
			}
			return hexValue.toString();
		} catch (Exception e) {
			e.printStackTrace(System.err);
			// Any failure, such as no MD5 provider, gives null instead of a digest.
			return null;
		}
	}

	private static boolean hasMarketApp(Context context) {
		PackageManager pm = context.getPackageManager();
		try {
			pm.getPackageInfo("com.android.vending", 0);
			return true;
		} catch (NameNotFoundException e) {
		}
		return false;

	}

	public static final void openLink(String url) {
		Activity activity = UnionApp.activity;
		String[] s;
		// web Market links open in the Market app when it is installed
		if (!TextUtils.isEmpty(url) && url.contains("market.android.com/details")
				&& UnionUtils.hasMarketApp(activity)) {
			// Example: a link with ?id=x after the marker splits into two parts, and the second
			// part, ?id=x, is appended to the market details scheme. A link that ends at the
			// marker stays unchanged, because split drops the trailing empty string.
			s = url.split("market.android.com/details");
			if (s.length == 2) {
				url = String.format("market://details%s", s[1]);
			}
		}
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		// If no installed app can open the link, the call does nothing.
		try {
			activity.startActivity(i);
		} catch (ActivityNotFoundException e) {
		}
	}

	public static final String getAppVersion() {
		String app_ver = "?";
		try {
			Context context = UnionApp.activity;
			String packageName = context.getPackageName();
			PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, 0);
			app_ver = pi.versionName;
		} catch (NameNotFoundException e) {

		}
		return app_ver;
	}

	/**
	 * Builds a Market link whose referrer carries the source, medium and campaign.
	 */
	public static String buildMarketUrl(String packageName, String medium, String campaign) {
		// Each %% prints a literal %, so the referrer is percent-encoded: %3D stands for = and %26
		// for &, which keeps all three utm fields inside one referrer parameter; the source is
		// always union, and medium and campaign are inserted unescaped.
		return String.format("http://market.android.com/details?id=%s&referrer=utm_source%%3D%s%%26utm_medium%%3D%s%%26utm_campaign%%3D%s", packageName, "union", medium, campaign);
	}
}
