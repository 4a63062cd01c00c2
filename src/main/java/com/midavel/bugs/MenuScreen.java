/*
 * Main menu screen: the constructor lays out play, more and help buttons stacked upward from the
 * bottom, with a dashboard button and sound toggle on either side, all on one stage. show()
 * restarts random music, shows the promotion and ads, logs "/menu" and reveals the game feed;
 * hide() hides the feed again and clears UnionApp.adsEnabled. draw() paints fish columns and the
 * title before the stage.
 */
package com.midavel.bugs;

import com.midavel.union.android.UnionApp;

public final class MenuScreen extends BaseScreen
{
	com.midavel.ag.math.Vector2 hitTestPoint = new com.midavel.ag.math.Vector2();
	com.midavel.ag.scene.actors.Stage stage;
	com.midavel.ag.scene.actors.widgets.Button helpButton;
	com.midavel.ag.scene.actors.widgets.Button moreButton;
	com.midavel.ag.scene.actors.widgets.Button playButton;
	com.midavel.ag.scene.actors.widgets.Button openFeintButton;
	
	public SoundToggle soundToggle;
	
	public MenuScreen(Game game)
	{
		super(game);
		
		setBackground(Assets.game_background);
		
		stage = new com.midavel.ag.scene.actors.Stage(game.width, game.height);
		
		helpButton = new com.midavel.ag.scene.actors.widgets.Button("button.help", Assets.btn_help_up, Assets.btn_help_down);
		// Stack from the bottom with 20 between buttons: help at y 70, more at 70 + h + 20, play
		// at 70 + 2h + 40 for button height h.
		helpButton.x = game.width * 0.5f - helpButton.width * 0.5f;
		helpButton.y = 70;
		helpButton.clickListener = new HelpButtonListener(this, game);
		
		moreButton = new com.midavel.ag.scene.actors.widgets.Button("button.scores", Assets.btn_more_up, Assets.btn_more_down);
		moreButton.x = helpButton.x;
		moreButton.y = helpButton.y + helpButton.height + 20;
		moreButton.clickListener = new ScoresButtonListener(this);
		
		playButton = new com.midavel.ag.scene.actors.widgets.Button("button.play", Assets.btn_play_up, Assets.btn_play_down);
		playButton.x = moreButton.x;
		playButton.y = moreButton.y + moreButton.height + 20;
		playButton.clickListener = new PlayButtonListener(this, game);
		
		openFeintButton = new com.midavel.ag.scene.actors.widgets.Button("button.openfeint", Assets.btn_openfeint);
		openFeintButton.x = game.width - openFeintButton.width - 40;
		openFeintButton.y = playButton.y + playButton.height + 12 - openFeintButton.height * 0.5f;
		openFeintButton.clickListener = new OpenFeintButtonListener(this);
		
		soundToggle = new SoundToggle(game);
		soundToggle.x = 40;
		soundToggle.y = playButton.y + playButton.height + 12 - soundToggle.height * 0.5f;
		
		stage.addActor(playButton);
		stage.addActor(moreButton);
		stage.addActor(helpButton);
		stage.addActor(openFeintButton);
		stage.addActor(soundToggle);
	}

	public final void show()
	{
		super.show();
		
		SoundManager.playRandomMusic();
		
		UnionApp.showPromotion();
		tracker.trackPageView("/menu");
		activity.showAds();
		GameFeed.setLayoutHidden(false);
		GameFeed.hideDelayed();
	}

	public final void hide()
	{
		super.hide();
		GameFeed.setLayoutHidden(true);
		UnionApp.adsEnabled = false;
	}
	
	public final void draw()
	{
		com.midavel.ag.graphics.g2d.TextureRegion redFish = Assets.fish_red_1;
		com.midavel.ag.graphics.g2d.TextureRegion yellowFish = Assets.fish_yellow_1;
		
		float fishWidth = redFish.regionWidth;
		float fishHeight = redFish.regionHeight;
		
		float originX = fishWidth * 0.5f;
		float originY = fishHeight * 0.5f;
		
		// two columns of fish along the left and right edges
		int rotation = 0;
		// Fish are spaced fishHeight * 0.7 apart from y -20; e.g. height 480 and fishHeight 100
		// give int(480 / 70 + 2) = 8 fish per side, reaching y 470.
		for (int i = 0, length = (int)(game.height / (fishHeight * 0.7f) + 2); i < length; i++)
		{
			// Alternating 100 and 80 degrees tilts neighbouring fish opposite ways.
			rotation = i % 2 == 0 ? 100 : 80;
			
			float y = i * fishHeight * 0.7f - 20;
			
			batch.draw(redFish, -55, y, originX, originY, fishWidth, fishHeight, 0.7f, 0.7f, rotation);
			batch.draw(yellowFish, game.width - 60, y, originX, originY, fishWidth, fishHeight, 0.7f, 0.7f, rotation);
		}
		
		com.midavel.ag.graphics.g2d.TextureRegion title = Assets.menu_title;
		// Title centered horizontally by originalWidth, its top 30 below the screen top.
		batch.draw(title, game.width * 0.5f - title.originalWidth * 0.5f, game.height - title.originalHeight - 30);
		
		// The batch is ended and begun again so the fish and title are finished before stage.draw
		// runs.
		batch.end();
		batch.begin();
		
		stage.draw();
	}

	public final void update(float delta)
	{
		stage.act(delta);
	}

	public final boolean touchDown(float x, float y, int pointer, int button)
	{
		// Converts into the shared hitTestPoint and truncates to int for the stage hit-test.
		toStageCoordinates(x, y, this, hitTestPoint);
		return stage.touchDown((int)hitTestPoint.x, (int)hitTestPoint.y, pointer, button);
	}
	
	public final boolean touchUp(float x, float y, int pointer, int button)
	{
		toStageCoordinates(x, y, this, hitTestPoint);
		return stage.touchUp((int)hitTestPoint.x, (int)hitTestPoint.y, pointer, button);
	}
	
}
