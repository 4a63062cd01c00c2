package com.midavel.ag;

/**
 * What the game view drives: the first screen, the frames, pauses and touches in view pixels.
 */
public interface GameListener {
	void create();

	void render(float delta);

	void pause();

	Screen getScreen();

	boolean touchDown(float viewX, float viewY, int pointer);

	boolean touchDragged(float viewX, float viewY, int pointer);

	boolean touchUp(float viewX, float viewY, int pointer);
}
