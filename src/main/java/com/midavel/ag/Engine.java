package com.midavel.ag;

import com.midavel.ag.audio.Audio;
import com.midavel.ag.files.Files;
import com.midavel.ag.graphics.GL;

/**
 * The engine's services, set by the game view of the running BaseActivity.
 */
public final class Engine {
	public static BaseActivity app;
	public static Graphics graphics;
	public static Audio audio;
	public static Files files;
	public static GL gl;
}
