/*
 * Wraps a root Group sized to the stage, with its own batch. Acting, drawing and touches all go
 * through the root.
 */
package com.midavel.ag.scene.actors;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.math.Vector2;

import java.util.List;

/**
 * The root group of a screen's actors, its batch and its camera.
 */
public final class Stage {
	private final Group root = new Group("root");
	private final SpriteBatch batch = new SpriteBatch();
	private final Camera camera = new Camera();

	public Stage(float width, float height) {
		root.width = width;
		root.height = height;
		// A 480 by 800 stage puts the camera at 240, 400.
		camera.position.x = width * 0.5f;
		camera.position.y = height * 0.5f;
	}

	public void addActor(Actor actor) {
		root.addActor(actor);
	}

	public void removeActor(Actor actor) {
		root.removeActor(actor);
	}

	public void act(float delta) {
		root.act(delta);
	}

	public void draw() {
		batch.begin();
		// The root gets parent alpha 1, so each actor's alpha is multiplied only by its groups'
		// alphas.
		root.draw(batch, 1);
		batch.end();
	}

	public boolean touchDown(float x, float y, int pointer, int button) {
		// Points go to the root unchanged, so they must already be in stage units; button is not
		// used.
		return root.touchDown(x, y, pointer);
	}

	public boolean touchUp(float x, float y, int pointer, int button) {
		return root.touchUp(x, y, pointer);
	}

	public void clear() {
		root.clear();
	}

	public List getActors() {
		return root.getActors();
	}

	public Group getRoot() {
		return root;
	}

	public Camera getCamera() {
		return camera;
	}

	/**
	 * Where the stage is looked at from: the middle of the stage unless moved.
	 */
	public static final class Camera {
		public final Vector2 position = new Vector2();
	}
}
