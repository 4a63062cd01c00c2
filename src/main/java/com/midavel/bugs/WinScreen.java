/*
 * Builds the win dialog that shows the final and best scores, with a next button and a share
 * button. It is laid out like the game-over dialog, but it has one title that always shows and no
 * mode-dependent title. showScore submits the score, fills the two number buffers and shows the
 * new-best badge when needed. NextListener removes this dialog and restarts the scene.
 * WinFbPostListener reads scoreText, so showScore must run first for the message to carry the
 * score.
 */
package com.midavel.bugs;

public final class WinScreen extends com.midavel.ag.scene.actors.Group {
	Game game;
	com.midavel.ag.scene.actors.widgets.Image dialogPanel, congratsTitle, newBestTitle;
	com.midavel.ag.scene.actors.widgets.Label finalScoreLabel, scoreLabel, bestScoreHeader, bestScoreLabel;
	com.midavel.ag.common.NumberBuffer scoreText, bestScoreText;
	com.midavel.ag.scene.actors.widgets.Button nextButton, fbPostButton;
	
	public WinScreen(Game game) {
		super(null);
		this.game = game;
		
		dialogPanel = new com.midavel.ag.scene.actors.widgets.Image(Assets.dialog);
		// Every child below is positioned inside this panel-sized group.
		width = dialogPanel.width;
		height = dialogPanel.height;
		// Centred like the other dialogs. game.height 800 and panel height 300 give y 250.
		x = game.width * 0.5f - width  * 0.5f  ;
		y = game.height * 0.5f - height  * 0.5f  ;
		
		congratsTitle = new com.midavel.ag.scene.actors.widgets.Image(Assets.title_congradulation);
		congratsTitle.x = width * 0.5f - congratsTitle.width  * 0.5f;
		// The title is centred horizontally, 50 below the panel top.
		congratsTitle.y = height - congratsTitle.height - 50;
		
		newBestTitle = new com.midavel.ag.scene.actors.widgets.Image(Assets.title_newbest);
		newBestTitle.x = width - newBestTitle.width * 0.7f;
		// The badge overhangs the top-right corner by 30% of its size.
		newBestTitle.y = height - newBestTitle.height * 0.7f;
		
		finalScoreLabel = new com.midavel.ag.scene.actors.widgets.Label(Assets.font);
		finalScoreLabel.x = width * 0.5f;
		// The score rows stack down from the title at gaps of 70, 30, 50 and 30, so moving the
		// title moves them all.
		finalScoreLabel.y = congratsTitle.y - 70;
		finalScoreLabel.color.clamp();
		finalScoreLabel.setText("Final Score", com.midavel.ag.graphics.g2d.BitmapFont.HAlignment.CENTER);
		
		scoreLabel = new com.midavel.ag.scene.actors.widgets.Label(Assets.font);
		scoreLabel.x = width * 0.5f;
		scoreLabel.y = finalScoreLabel.y - 30;
		scoreLabel.color.clamp();
		// Each number buffer holds up to 8 characters.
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
		
		nextButton = new com.midavel.ag.scene.actors.widgets.Button(null, Assets.btn_next_up, Assets.btn_next_down);
		// The next button sits at a fixed 20 from the left edge and 50 from the bottom.
		nextButton.x = 20;
		nextButton.y = 50;
		nextButton.clickListener = new NextListener(this, game);
		
		fbPostButton = new com.midavel.ag.scene.actors.widgets.Button(null, Assets.btn_fb_post);
		// Kept 27 from the right and bottom edges, whatever the button's width.
		fbPostButton.x = width - fbPostButton.width - 27;
		fbPostButton.y = 27;
		fbPostButton.clickListener = new WinFbPostListener(this);
		
		//add items to group.
		addActor(dialogPanel);
		addActor(congratsTitle);
		// newBestTitle is added here too. showScore calls its remove() and adds it back only for a new
		// best.
		addActor(newBestTitle);
		addActor(finalScoreLabel);
		addActor(scoreLabel);
		addActor(bestScoreHeader);
		addActor(bestScoreLabel);
		addActor(nextButton);
		addActor(fbPostButton);
	}
	
	public final void showScore(int score, int bestScore, boolean newBest) {
		// The score is submitted on every call, before anything is displayed.
		Game.submitScore(score);
		
		newBestTitle.remove();
		if (newBest) {
			addActor(newBestTitle);
		}
		// The buffer is filled before setText, so the label gets the current digits.
		scoreText.setValue(score);
		scoreLabel.setText(scoreText, com.midavel.ag.graphics.g2d.BitmapFont.HAlignment.CENTER);
		bestScoreText.setValue(bestScore);
		bestScoreLabel.setText(bestScoreText, com.midavel.ag.graphics.g2d.BitmapFont.HAlignment.CENTER);
		
	}
	
}
