/*
 * Base for a game's screens. BaseGame calls show and hide when screens change, update then render
 * every frame, pause on pause, and the touch methods with points in virtual units. Every hook does
 * nothing by default.
 */
package com.midavel.ag;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.math.Vector2;

/**
 * One screen of a game. render() is the frame's drawing: the background stretched over the
 * game's space, then draw().
 */
public abstract class Screen {
	protected final SpriteBatch batch = new SpriteBatch();
	private final BaseGame owner;
	private TextureRegion background;

	public Screen(BaseGame game) {
		this.owner = game;
	}

	public final void setBackground(TextureRegion region) {
		background = region;
	}

	public void show() {
	}

	public void hide() {
	}

	public void pause() {
	}

	public void update(float delta) {
	}

	public void render() {
		// begin and end bracket the whole frame, including the subclass's draw(); the background
		// goes first so it lies beneath.
		batch.begin();
		if (background != null) {
			// Reads the owner's width and height each frame, so a changed viewport applies at
			// once.
			batch.draw(background, 0, 0, owner.width, owner.height);
		}
		draw();
		batch.end();
	}

	public void draw() {
	}

	public boolean touchDown(float x, float y, int pointer, int button) {
		// false means the touch was not handled.
		return false;
	}

	public boolean touchDragged(float x, float y, int pointer) {
		return false;
	}

	public boolean touchUp(float x, float y, int pointer, int button) {
		return false;
	}

	/**
	 * The device's back key.
	 */
	public void back() {
	}

	/**
	 * Touches reach a screen in the game's virtual space, which is also the space of every stage
	 * the screen holds, so the point is copied as it is.
	 */
	protected final void toStageCoordinates(float x, float y, Screen screen, Vector2 out) {
		out.x = x;
		out.y = y;
	}
}
