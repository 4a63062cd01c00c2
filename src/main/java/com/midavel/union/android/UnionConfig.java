/*
 * Static fields filled from the server's reply and read by the dialogs. Only channel, the interval
 * (1200 s, that is 20 minutes) and doublePercent (70) have defaults; the other strings start null.
 */
package com.midavel.union.android;

/**
 * What the union server says of this game (UnionUpdater.applyConfig), and the channel it is asked
 * for.
 */
public final class UnionConfig {
	public static String channel = "default";
	public static String packageName;
	public static String upgradeVersion;
	public static String upgradeTitle;
	public static String upgradeBody;
	public static String messageId;
	public static String messageTitle;
	public static String messageBody;
	public static String messagePackage;
	public static int showIntervalSeconds = 1200;
	public static int doublePercent = 70;
}
