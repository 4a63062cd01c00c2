package com.midavel.bugs;

/**
 * Result dialog with one fixed title. showScore only fills in the scores and the new-best badge.
 */
public final class WinScreen extends com.midavel.ag.d.a.e {
	Game game;
	com.midavel.ag.d.a.b.c dialogPanel, congratsTitle, newBestTitle;
	com.midavel.ag.d.a.b.d finalScoreLabel, scoreLabel, bestScoreHeader, bestScoreLabel;
	com.midavel.ag.common.k scoreText, bestScoreText;
	com.midavel.ag.d.a.b.a nextButton, fbPostButton;
	
	public WinScreen(Game game) {
		super(null);
		this.game = game;
		
		dialogPanel = new com.midavel.ag.d.a.b.c(Assets.dialog);
		f_2 = dialogPanel.f_2;
		g_2 = dialogPanel.g_2;
		// Centred like the other dialogs. game.f 800 and panel g_2 300 give e_2 250.
		d_3 = game.e * 0.5f - f_2  * 0.5f  ;
		e_2 = game.f * 0.5f - g_2  * 0.5f  ;
		
		congratsTitle = new com.midavel.ag.d.a.b.c(Assets.title_congradulation);
		congratsTitle.d_3 = f_2 * 0.5f - congratsTitle.f_2  * 0.5f;
		congratsTitle.e_2 = g_2 - congratsTitle.g_2 - 50;
		
		newBestTitle = new com.midavel.ag.d.a.b.c(Assets.title_newbest);
		// Inset by 70% of the badge's size, so 30% overhangs the panel corner.
		newBestTitle.d_3 = f_2 - newBestTitle.f_2 * 0.7f;
		newBestTitle.e_2 = g_2 - newBestTitle.g_2 * 0.7f;
		
		finalScoreLabel = new com.midavel.ag.d.a.b.d(Assets.font);
		finalScoreLabel.d_3 = f_2 * 0.5f;
		finalScoreLabel.e_2 = congratsTitle.e_2 - 70;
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
		
		nextButton = new com.midavel.ag.d.a.b.a(null, Assets.btn_next_up, Assets.btn_next_down);
		nextButton.d_3 = 20;
		nextButton.e_2 = 50;
		nextButton.q = new NextListener(this, game);
		
		fbPostButton = new com.midavel.ag.d.a.b.a(null, Assets.btn_fb_post);
		fbPostButton.d_3 = f_2 - fbPostButton.f_2 - 27;
		fbPostButton.e_2 = 27;
		fbPostButton.q = new WinFbPostListener(this);
		
		//add items to group.
		a(dialogPanel);
		a(congratsTitle);
		// newBestTitle is added here too. showScore calls its a() and adds it back only for a new
		// best.
		a(newBestTitle);
		a(finalScoreLabel);
		a(scoreLabel);
		a(bestScoreHeader);
		a(bestScoreLabel);
		a(nextButton);
		a(fbPostButton);
	}
	
	public final void showScore(int score, int bestScore, boolean newBest) {
		// Submits every score shown, new best or not.
		Game.submitScore(score);
		
		newBestTitle.a();
		if (newBest) {
			a(newBestTitle);
		}
		scoreText.a(score);
		scoreLabel.a(scoreText, com.midavel.ag.graphics.g2d.d.CENTER);
		bestScoreText.a(bestScore);
		bestScoreLabel.a(bestScoreText, com.midavel.ag.graphics.g2d.d.CENTER);
		
	}
	
}
