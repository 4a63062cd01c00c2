/*
 * Base for actions built from other actions.
 */
package com.midavel.ag.scene.actors.actions;

import com.midavel.ag.scene.actors.Action;
import com.midavel.ag.scene.actors.Actor;

/**
 * An action made of others: they share its target and go back to their pools with it.
 */
abstract class CompositeAction extends Action {
	Action[] actions;

	@Override
	public void setTarget(Actor actor) {
		super.setTarget(actor);
		// actions must be set before a target is given, and every child gets the same actor.
		for (Action action : actions) {
			action.setTarget(actor);
		}
	}

	@Override
	public void free() {
		for (Action action : actions) {
			action.free();
		}
	}
}
