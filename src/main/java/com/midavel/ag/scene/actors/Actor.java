/*
 * Base for stage actors. act runs the actor's actions each frame, subclasses supply draw and touch
 * handling, and parent links the actor into a Group.
 */
package com.midavel.ag.scene.actors;

import com.midavel.ag.graphics.Color;
import com.midavel.ag.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

/**
 * A thing on a stage: position, size, origin, scale, rotation and colour, its actions, and the
 * touches it takes in its own coordinates (its bottom left corner is 0, 0).
 */
public abstract class Actor {
	public final String name;
	public Group parent;
	public float x;
	public float y;
	public float width;
	public float height;
	public float originX;
	public float originY;
	public float scaleX = 1;
	public float scaleY = 1;
	public float rotation;
	public final Color color = new Color(1, 1, 1, 1);
	public boolean visible = true;
	/**
	 * Read by the parent Group after its children act; addActor and insertActor clear it.
	 */
	boolean toRemove;
	private final List<Action> actions = new ArrayList<Action>();

	public Actor(String name) {
		this.name = name;
	}

	protected void act(float delta) {
		// Loops over a copy, so actions can be added or removed from inside act() or a completion
		// listener.
		for (Action action : actions.toArray(new Action[actions.size()])) {
			// Skips an action that an earlier one removed during this pass, for example through
			// clearActions().
			if (!actions.contains(action)) {
				continue;
			}
			action.act(delta);
			// Completing only when remove succeeds means no action is completed twice.
			if (action.isDone() && actions.remove(action)) {
				action.complete();
			}
		}
	}

	protected abstract void draw(SpriteBatch batch, float parentAlpha);

	protected abstract boolean touchDown(float x, float y, int pointer);

	protected abstract boolean touchDragged(float x, float y, int pointer);

	protected abstract boolean touchUp(float x, float y, int pointer);

	public void action(Action action) {
		action.setTarget(this);
		actions.add(action);
	}

	/**
	 * Takes the actor off its parent now.
	 */
	public void remove() {
		if (parent != null) {
			parent.removeActor(this);
		}
	}

	public void clearActions() {
		for (Action action : actions) {
			// Actions freed here never reach complete(), so their listeners are not called.
			action.free();
		}
		actions.clear();
	}

	/**
	 * The parent takes a marked actor off once its children have acted.
	 */
	public void markToRemove(boolean remove) {
		toRemove = remove;
	}
}
