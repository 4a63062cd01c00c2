// Stand-in for the engine's OpenGL renderer (no GPU here): takes the calls, draws nothing.
package com.midavel.ag.graphics;

public final class GL {
	public void enable(int capability) {
	}

	public void blendFunc(int source, int destination) {
	}

	public void lineWidth(float width) {
	}

	public void setColor(float r, float g, float b) {
	}
}
