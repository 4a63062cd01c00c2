/*
 * Click handler for the feedback button: plays the button sound, then starts the feedback email
 * through Game.sendFeedbackEmail.
 */
package com.midavel.bugs;

import com.midavel.ag.scene.actors.widgets.ClickListener;

final class FeedbackClickListener implements ClickListener {

	final FeedbackDialog dialog;
	final Game game;
	FeedbackClickListener(FeedbackDialog dialog, Game game) {
		this.dialog = dialog;
		this.game = game;
	}
	@Override
	public void clicked() {
		SoundManager.playEffect(SoundManager.buttonSound);
		Game.sendFeedbackEmail();
	}

}
