/*
 * Builds a centered feedback panel from three actors: a background image that fixes the group's
 * size, a title image and a button wired to FeedbackClickListener.
 */
package com.midavel.bugs;

import com.midavel.ag.scene.actors.Group;
import com.midavel.ag.scene.actors.widgets.Button;
import com.midavel.ag.scene.actors.widgets.Image;

public final class FeedbackDialog extends Group {

	Image dialogBackground, titleImage;
	Button feedbackButton;
	public FeedbackDialog(Game game) {
		super(null);
		
		dialogBackground = new Image(Assets.dialog);
		width = dialogBackground.width;
		height = dialogBackground.height;
		// Centers the group on the game area; e.g. a 480-wide game and a 300-wide background give
		// x = 240 - 150 = 90.
		x = game.width * 0.5f - width * 0.5f;
		y = game.height * 0.5f - height * 0.5f;
		
		titleImage = new Image(Assets.title_feedback);
		titleImage.x = width * 0.5f - titleImage.width * 0.5f;
		// Positions are measured from the group's bottom-left, so the title's top edge sits 35
		// units below the panel's top.
		titleImage.y = height - titleImage.height - 35;
		
		feedbackButton = new Button(null, Assets.btn_feedback_up, Assets.btn_feedback_down);
		feedbackButton.x = width * 0.5f - feedbackButton.width * 0.5f;
		feedbackButton.y = 35;
		feedbackButton.clickListener = new FeedbackClickListener(this, game);
		
		addActor(dialogBackground);
		addActor(titleImage);
		addActor(feedbackButton);
		
		
	}

	
}
