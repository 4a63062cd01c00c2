/*
 * Wraps a SharedPreferences file: reads use defaults, and each put opens an editor and commits one
 * value.
 */
package com.midavel.ag;

import android.content.SharedPreferences;

/**
 * Android shared preferences, written at once.
 */
public final class Preferences {
	private final SharedPreferences prefs;

	public Preferences(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public boolean getBoolean(String key) {
		return getBoolean(key, false);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		// commit() writes synchronously, so the value is stored by the time this returns.
		prefs.edit().putBoolean(key, value).commit();
	}

	public int getInt(String key) {
		// A missing key reads as 0.
		return prefs.getInt(key, 0);
	}

	public void putInt(String key, int value) {
		prefs.edit().putInt(key, value).commit();
	}
}
