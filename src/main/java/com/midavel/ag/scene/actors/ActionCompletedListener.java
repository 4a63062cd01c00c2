/*
 * Called once, when an action an actor was running finishes.
 */
package com.midavel.ag.scene.actors;

public interface ActionCompletedListener {
	void completed();
}
