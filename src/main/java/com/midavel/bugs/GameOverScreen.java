/*
 * Builds a dialog group that shows the final and best scores after a round, with a retry button
 * and a share button. The constructor lays every child out relative to the panel and adds them all
 * once. Each call to showScore submits the score, fills the two number buffers, and swaps in the
 * badge and title that fit. RetryListener slides the dialog off screen and restarts the scene, and
 * GameOverRelayout then detaches and recentres it. FbPostListener reads scoreText back to build
 * its message, so showScore must run before sharing gives a real score.
 */
package com.midavel.bugs;

public final class GameOverScreen extends com.midavel.ag.scene.actors.Group {

	Game game;
	com.midavel.ag.scene.actors.widgets.Image dialogPanel, overTitle, timeUpTitle,
			newBestTitle;
	com.midavel.ag.scene.actors.widgets.Label finalScoreLabel, scoreLabel, bestScoreHeader,
			bestScoreLabel;
	/**
	 * Each buffer holds up to 8 characters; showScore writes into them and passes them to the
	 * score labels.
	 */
	com.midavel.ag.common.NumberBuffer scoreText, bestScoreText;
	com.midavel.ag.scene.actors.widgets.Button retryButton, fbPostButton;

	public GameOverScreen(Game game) {
		super(null);
		this.game = game;

		dialogPanel = new com.midavel.ag.scene.actors.widgets.Image(Assets.dialog);
		// The group takes the panel's size, so every child position below is measured inside the
		// panel.
		width = dialogPanel.width;
		height = dialogPanel.height;
		// Centres the group. With game.width 480 and a 400 wide panel, x is 480*0.5 - 400*0.5 = 40.
		x = game.width * 0.5f - width * 0.5f;
		y = game.height * 0.5f - height * 0.5f;

		overTitle = new com.midavel.ag.scene.actors.widgets.Image(Assets.title_over);
		overTitle.x = width * 0.5f - overTitle.width * 0.5f;
		// Both titles sit 50 below the panel's top edge and share a slot, since only one is shown
		// at a time.
		overTitle.y = height - overTitle.height - 50;

		timeUpTitle = new com.midavel.ag.scene.actors.widgets.Image(Assets.title_timeup);
		timeUpTitle.x = width * 0.5f - timeUpTitle.width * 0.5f;
		timeUpTitle.y = height - timeUpTitle.height - 50;

		newBestTitle = new com.midavel.ag.scene.actors.widgets.Image(Assets.title_newbest);
		// Placing it at 70% of its size from the corner makes the badge overhang the top-right by
		// 30%: a 100 wide badge on a 400 wide panel starts at x 330 and ends at 430.
		newBestTitle.x = width - newBestTitle.width * 0.7f;
		newBestTitle.y = height - newBestTitle.height * 0.7f;

		finalScoreLabel = new com.midavel.ag.scene.actors.widgets.Label(Assets.font);
		// The label x is the panel centre, and the text is centred on it with HAlignment.CENTER.
		finalScoreLabel.x = width * 0.5f;
		// Each label hangs off the one above, so moving overTitle moves the whole column. With height
		// 300 and a 40 high title, the rows land at 210, 140, 110, 60 and 30.
		finalScoreLabel.y = overTitle.y - 70;
		finalScoreLabel.color.clamp();
		finalScoreLabel.setText("Final Score", com.midavel.ag.graphics.g2d.BitmapFont.HAlignment.CENTER);

		scoreLabel = new com.midavel.ag.scene.actors.widgets.Label(Assets.font);
		scoreLabel.x = width * 0.5f;
		scoreLabel.y = finalScoreLabel.y - 30;
		scoreLabel.color.clamp();
		scoreText = new com.midavel.ag.common.NumberBuffer(8);

		bestScoreHeader = new com.midavel.ag.scene.actors.widgets.Label(Assets.font);
		bestScoreHeader.x = width * 0.5f;
		bestScoreHeader.y = scoreLabel.y - 50;
		bestScoreHeader.color.clamp();
		bestScoreHeader.setText("Best Score", com.midavel.ag.graphics.g2d.BitmapFont.HAlignment.CENTER);

		bestScoreLabel = new com.midavel.ag.scene.actors.widgets.Label(Assets.font);
		bestScoreLabel.x = width * 0.5f;
		bestScoreLabel.y = bestScoreHeader.y - 30;
		bestScoreLabel.color.clamp();
		bestScoreText = new com.midavel.ag.common.NumberBuffer(8);

		// A single relayout instance is shared with the retry listener and runs when the slide-off
		// move completes.
		GameOverRelayout relayout = new GameOverRelayout(this, game);

		retryButton = new com.midavel.ag.scene.actors.widgets.Button(null, Assets.btn_retry_up,
				Assets.btn_retry_down);
		retryButton.x = 20;
		retryButton.y = 50;
		retryButton.clickListener = new RetryListener(this, relayout, game);

		fbPostButton = new com.midavel.ag.scene.actors.widgets.Button(null, Assets.btn_fb_post);
		// The share button keeps a 27 margin from the right and bottom edges, whatever its size.
		fbPostButton.x = width - fbPostButton.width - 27;
		fbPostButton.y = 27;
		fbPostButton.clickListener = new FbPostListener(this);

		// add items to group.
		addActor(dialogPanel);
		addActor(finalScoreLabel);
		addActor(scoreLabel);
		addActor(bestScoreHeader);
		addActor(bestScoreLabel);
		addActor(retryButton);
		addActor(fbPostButton);
		// Both titles are added here. showScore calls remove() on each and adds back only the one for
		// the current mode.
		addActor(overTitle);
		addActor(timeUpTitle);
		addActor(newBestTitle);
	}

	public final void showScore(int score, int bestScore, boolean newBest) {
		// The score is submitted on every call, before anything is displayed.
		Game.submitScore(score);

		// Removing first means each call starts without the badge, so it appears only when newBest
		// is true.
		newBestTitle.remove();
		if (newBest) {
			addActor(newBestTitle);
		}
		// The buffer is filled before setText so the label receives the new digits.
		scoreText.setValue(score);
		scoreLabel.setText(scoreText, com.midavel.ag.graphics.g2d.BitmapFont.HAlignment.CENTER);
		bestScoreText.setValue(bestScore);
		bestScoreLabel.setText(bestScoreText, com.midavel.ag.graphics.g2d.BitmapFont.HAlignment.CENTER);

		timeUpTitle.remove();
		overTitle.remove();
		// Adventure shows the game-over title; any other mode shows the time-up title.
		if (GameState.mode == GameState.MODE_ADVENTURE) {
			addActor(overTitle);
		} else {
			addActor(timeUpTitle);
		}
	}

}
