/*
 * Holds the current screen, gives it each frame's update and render, and maps touches from view
 * pixels into the virtual space, flipping y so that 0 is at the bottom. create() must run before
 * render, pause or any touch, since they all use the current screen.
 */
package com.midavel.ag;

/**
 * A game of screens in a virtual space: width and height in virtual units, y up.
 */
public abstract class BaseGame implements GameListener {
	public float width;
	public float height;
	protected float virtualWidth;
	protected float virtualHeight;
	private Screen current;

	public abstract Screen createScreen();

	protected final void updateViewport() {
		// The touch mapping and the screens' backgrounds read width and height, not the virtual
		// fields, so a new virtual size takes effect only after this call.
		width = virtualWidth;
		height = virtualHeight;
	}

	@Override
	public final void create() {
		setScreen(createScreen());
	}

	@Override
	public final Screen getScreen() {
		return current;
	}

	public final void setScreen(Screen screen) {
		// The old screen is hidden before the new one is shown; screen must not be null, and
		// passing the current screen hides it and shows it again.
		if (current != null) {
			current.hide();
		}
		current = screen;
		screen.show();
	}

	@Override
	public final void render(float delta) {
		current.update(delta);
		current.render();
	}

	@Override
	public final void pause() {
		current.pause();
	}

	@Override
	public final boolean touchDown(float viewX, float viewY, int pointer) {
		return current.touchDown(toVirtualX(viewX), toVirtualY(viewY), pointer, 0);
	}

	@Override
	public final boolean touchDragged(float viewX, float viewY, int pointer) {
		return current.touchDragged(toVirtualX(viewX), toVirtualY(viewY), pointer);
	}

	@Override
	public final boolean touchUp(float viewX, float viewY, int pointer) {
		return current.touchUp(toVirtualX(viewX), toVirtualY(viewY), pointer, 0);
	}

	private float toVirtualX(float viewX) {
		return viewX * width / Engine.graphics.getWidth();
	}

	private float toVirtualY(float viewY) {
		// With a virtual height of 800 and a view 1600 pixels high, viewY 400 gives 800 - 400 *
		// 800 / 1600 = 600.
		return height - viewY * height / Engine.graphics.getHeight();
	}
}
