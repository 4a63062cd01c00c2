/*
 * Callback that a Button runs when a press is released inside it.
 */
package com.midavel.ag.scene.actors.widgets;

public interface ClickListener {
	void clicked();
}
