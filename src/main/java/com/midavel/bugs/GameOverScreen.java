package com.midavel.bugs;

/**
 * Result dialog. showScore fills in both scores, shows the new-best badge when earned and picks
 * the title for the mode.
 */
public final class GameOverScreen extends com.midavel.ag.d.a.e {

	Game game;
	com.midavel.ag.d.a.b.c dialogPanel, overTitle, timeUpTitle,
			newBestTitle;
	com.midavel.ag.d.a.b.d finalScoreLabel, scoreLabel, bestScoreHeader,
			bestScoreLabel;
	com.midavel.ag.common.k scoreText, bestScoreText;
	com.midavel.ag.d.a.b.a retryButton, fbPostButton;

	public GameOverScreen(Game game) {
		super(null);
		this.game = game;

		dialogPanel = new com.midavel.ag.d.a.b.c(Assets.dialog);
		f_2 = dialogPanel.f_2;
		g_2 = dialogPanel.g_2;
		// Centres the group. With game.e 480 and a 400 wide panel, d_3 is 480*0.5 - 400*0.5 = 40.
		d_3 = game.e * 0.5f - f_2 * 0.5f;
		e_2 = game.f * 0.5f - g_2 * 0.5f;

		overTitle = new com.midavel.ag.d.a.b.c(Assets.title_over);
		overTitle.d_3 = f_2 * 0.5f - overTitle.f_2 * 0.5f;
		overTitle.e_2 = g_2 - overTitle.g_2 - 50;

		timeUpTitle = new com.midavel.ag.d.a.b.c(Assets.title_timeup);
		timeUpTitle.d_3 = f_2 * 0.5f - timeUpTitle.f_2 * 0.5f;
		timeUpTitle.e_2 = g_2 - timeUpTitle.g_2 - 50;

		newBestTitle = new com.midavel.ag.d.a.b.c(Assets.title_newbest);
		// Only 70% of the badge's size is inset, so 30% of it overhangs the panel corner.
		newBestTitle.d_3 = f_2 - newBestTitle.f_2 * 0.7f;
		newBestTitle.e_2 = g_2 - newBestTitle.g_2 * 0.7f;

		finalScoreLabel = new com.midavel.ag.d.a.b.d(Assets.font);
		finalScoreLabel.d_3 = f_2 * 0.5f;
		// Each label hangs off the one above, so moving overTitle moves the whole column. With g_2
		// 300 and a 40 high title, the rows land at 210, 140, 110, 60 and 30.
		finalScoreLabel.e_2 = overTitle.e_2 - 70;
		finalScoreLabel.m.a();
		finalScoreLabel.a("Final Score", com.midavel.ag.graphics.g2d.d.CENTER);

		scoreLabel = new com.midavel.ag.d.a.b.d(Assets.font);
		scoreLabel.d_3 = f_2 * 0.5f;
		scoreLabel.e_2 = finalScoreLabel.e_2 - 30;
		scoreLabel.m.a();
		scoreText = new com.midavel.ag.common.k(8);

		bestScoreHeader = new com.midavel.ag.d.a.b.d(Assets.font);
		bestScoreHeader.d_3 = f_2 * 0.5f;
		bestScoreHeader.e_2 = scoreLabel.e_2 - 50;
		bestScoreHeader.m.a();
		bestScoreHeader.a("Best Score", com.midavel.ag.graphics.g2d.d.CENTER);

		bestScoreLabel = new com.midavel.ag.d.a.b.d(Assets.font);
		bestScoreLabel.d_3 = f_2 * 0.5f;
		bestScoreLabel.e_2 = bestScoreHeader.e_2 - 30;
		bestScoreLabel.m.a();
		bestScoreText = new com.midavel.ag.common.k(8);

		GameOverRelayout relayout = new GameOverRelayout(this, game);

		retryButton = new com.midavel.ag.d.a.b.a(null, Assets.btn_retry_up,
				Assets.btn_retry_down);
		retryButton.d_3 = 20;
		retryButton.e_2 = 50;
		retryButton.q = new RetryListener(this, relayout, game);

		fbPostButton = new com.midavel.ag.d.a.b.a(null, Assets.btn_fb_post);
		fbPostButton.d_3 = f_2 - fbPostButton.f_2 - 27;
		fbPostButton.e_2 = 27;
		fbPostButton.q = new FbPostListener(this);

		// add items to group.
		a(dialogPanel);
		a(finalScoreLabel);
		a(scoreLabel);
		a(bestScoreHeader);
		a(bestScoreLabel);
		a(retryButton);
		a(fbPostButton);
		// Both titles are added here. showScore calls a() on each and adds back only the one for
		// the current mode.
		a(overTitle);
		a(timeUpTitle);
		a(newBestTitle);
	}

	public final void showScore(int score, int bestScore, boolean newBest) {
		// Submits the score on every call, whether or not it is a new best.
		Game.submitScore(score);

		newBestTitle.a();
		if (newBest) {
			a(newBestTitle);
		}
		scoreText.a(score);
		scoreLabel.a(scoreText, com.midavel.ag.graphics.g2d.d.CENTER);
		bestScoreText.a(bestScore);
		bestScoreLabel.a(bestScoreText, com.midavel.ag.graphics.g2d.d.CENTER);

		timeUpTitle.a();
		overTitle.a();
		// Mode 0 shows the game-over title; any other mode shows the time-up title.
		if (GameState.mode == 0) {
			a(overTitle);
		} else {
			a(timeUpTitle);
		}
	}

}
