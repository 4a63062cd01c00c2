/*
 * The handle is made when the class loads, so Engine.files must exist by then.
 */
package com.midavel.bugs;

import com.midavel.ag.Engine;
import com.midavel.ag.files.FileHandle;

/**
 * The folder of the particle effects' images.
 */
final class Particles {
	static final FileHandle images = Engine.files.getFileHandle("data");
}
