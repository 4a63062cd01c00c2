/*
 * Runs its own actions, then each child's, then drops the children that were marked for removal.
 * Children draw with parent alpha multiplied by the group's own alpha. Touch points reach a child
 * shifted by the child's position only; scale and rotation are not applied. A per-pointer focus
 * slot routes drags and releases, and removing a child clears any slot it holds.
 */
package com.midavel.ag.scene.actors;

import com.midavel.ag.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

/**
 * An actor holding others, drawn in the order they were added. Touches go to the children from
 * the top, in each child's coordinates; a child that holds the focus for a pointer gets that
 * pointer's drags and release.
 */
public class Group extends Actor {
	private final List<Actor> children = new ArrayList<Actor>();
	/**
	 * One slot per pointer id, so pointer must lie from 0 to 19.
	 */
	private final Actor[] focus = new Actor[20];

	public Group() {
		this(null);
	}

	public Group(String name) {
		super(name);
	}

	@Override
	protected void act(float delta) {
		super.act(delta);
		// Acting on a copy means children added during the pass wait for the next frame.
		Actor[] acting = children.toArray(new Actor[children.size()]);
		for (Actor child : acting) {
			// Skips a child that an earlier sibling removed or moved to another group.
			if (child.parent == this) {
				child.act(delta);
			}
		}
		// Removal waits until every child has acted, so a child marked during this pass still acts
		// this frame.
		for (Actor child : acting) {
			if (child.toRemove && child.parent == this) {
				removeActor(child);
			}
		}
	}

	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		for (Actor child : children.toArray(new Actor[children.size()])) {
			if (child.visible) {
				// Alpha multiplies down the tree: a group alpha of 0.5 under a parent alpha of 0.8
				// passes 0.4.
				child.draw(batch, parentAlpha * color.a);
			}
		}
	}

	@Override
	protected boolean touchDown(float x, float y, int pointer) {
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor child = children.get(i);
			// Children are tried from the top, and the first to return true takes the touch.
			if (child.visible && child.touchDown(x - child.x, y - child.y, pointer)) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean touchDragged(float x, float y, int pointer) {
		Actor focused = focus[pointer];
		// With no focused child the drag is not handled.
		return focused != null && focused.touchDragged(x - focused.x, y - focused.y, pointer);
	}

	@Override
	protected boolean touchUp(float x, float y, int pointer) {
		Actor focused = focus[pointer];
		if (focused != null) {
			return focused.touchUp(x - focused.x, y - focused.y, pointer);
		}
		// Without focus the release goes to the children from the top, as touchDown does.
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor child = children.get(i);
			if (child.visible && child.touchUp(x - child.x, y - child.y, pointer)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Gives the pointer's drags and release to actor, or back to the children under it when null.
	 */
	public void focus(Actor actor, int pointer) {
		focus[pointer] = actor;
	}

	/**
	 * Adds actor on top; an actor already here moves to the top. Its old parent, if another group,
	 * still lists it until cleared.
	 */
	public void addActor(Actor actor) {
		// Removing first prevents a duplicate entry, so re-adding an actor moves it to the top.
		children.remove(actor);
		actor.toRemove = false;
		children.add(actor);
		actor.parent = this;
	}

	/**
	 * Inserts actor just below before; at the top when before is not a child.
	 */
	public void insertActor(Actor before, Actor actor) {
		children.remove(actor);
		actor.toRemove = false;
		int index = children.indexOf(before);
		// The index is taken after the removal, so an actor moved within this group lands just
		// below before.
		children.add(index < 0 ? children.size() : index, actor);
		actor.parent = this;
	}

	public void removeActor(Actor actor) {
		if (children.remove(actor)) {
			actor.parent = null;
			// Every slot the removed actor held is cleared, so later drags go unhandled and later
			// releases go to the children.
			for (int i = 0; i < focus.length; i++) {
				if (focus[i] == actor) {
					focus[i] = null;
				}
			}
		}
	}

	public void clear() {
		for (Actor child : children.toArray(new Actor[children.size()])) {
			if (child.parent == this) {
				removeActor(child);
			}
		}
		// Also drops entries whose parent already points at another group.
		children.clear();
	}

	public List getActors() {
		// The live list is returned, so changes to it change the group.
		return children;
	}
}
