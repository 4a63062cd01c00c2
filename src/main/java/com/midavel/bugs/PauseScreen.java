/*
 * Builds a centred pause dialog with a title, a resume button and a menu button. The resume
 * button's listener is ResumeButtonListener. The menu button's listener, MenuListener, plays the
 * click sound and calls gameScene.back().
 */
package com.midavel.bugs;

public final class PauseScreen extends com.midavel.ag.scene.actors.Group {

	Game game;
	com.midavel.ag.scene.actors.widgets.Image dialogPanel, pausedTitle;
	com.midavel.ag.scene.actors.widgets.Button resumeButton, menuButton;

	public PauseScreen(Game game) {
		super(null);
		this.game = game;

		dialogPanel = new com.midavel.ag.scene.actors.widgets.Image(Assets.dialog);
		width = dialogPanel.width;
		height = dialogPanel.height;
		// Centred on the game area, the same way as the other dialogs.
		x = game.width * 0.5f - width * 0.5f;
		y = game.height * 0.5f - height * 0.5f;

		pausedTitle = new com.midavel.ag.scene.actors.widgets.Image(Assets.title_paused);
		pausedTitle.x = width * 0.5f - pausedTitle.width * 0.5f;
		// The title sits 50 below the panel top, and the resume button is placed relative to it.
		pausedTitle.y = height - pausedTitle.height - 50;

		resumeButton = new com.midavel.ag.scene.actors.widgets.Button(null, Assets.btn_resume_up,
				Assets.btn_resume_down);
		resumeButton.x = width * 0.5f - resumeButton.width * 0.5f;
		// Resume sits 50 under the title and menu at a fixed 50. With height 300, a 40 high title and
		// a 60 high button, resume lands at 100.
		resumeButton.y = pausedTitle.y - resumeButton.height - 50;
		resumeButton.clickListener = new ResumeButtonListener(this, game);

		menuButton = new com.midavel.ag.scene.actors.widgets.Button(null, Assets.btn_menu_up,
				Assets.btn_menu_down);
		menuButton.x = width * 0.5f - menuButton.width * 0.5f;
		// Fixed 50 from the panel bottom, independent of the title.
		menuButton.y = 50;
		menuButton.clickListener = new MenuListener(this, game);

		// add items to group.
		addActor(dialogPanel);
		addActor(pausedTitle);
		addActor(resumeButton);
		addActor(menuButton);
	}
}
