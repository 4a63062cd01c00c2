// Stand-in for the renderer's texture filter setting: kept by textures, used by no GPU here.
package com.midavel.ag.graphics;

public enum TextureFilter {
	Nearest, Linear
}
