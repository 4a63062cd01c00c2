/*
 * Shows the mode menu: a background, two columns of tilted fish along the side edges, the title,
 * and a stage holding the adventure, arcade and happy buttons. update advances the stage's actors.
 * Touches are converted to stage coordinates and passed to the stage, which hands them on to the
 * buttons.
 */
package com.midavel.bugs;

public final class MainMenuScreen extends BaseScreen {

	AdventureModeButton adventureButton;
	HappyModeButton happyButton;
	ArcadeModeButton arcadeButton;
	com.midavel.ag.scene.actors.Stage stage;
	com.midavel.ag.math.Vector2 touchPoint = new com.midavel.ag.math.Vector2();

	public MainMenuScreen(Game game) {
		super(game);
		setBackground(Assets.game_background);
		stage = new com.midavel.ag.scene.actors.Stage(game.width, game.height);
		// Each button is placed at x minus its image's original width, so all three share x as
		// their right side; width 480 and an original width of 200 give x = 340 and x = 140.
		float x = game.width * 0.5f + Assets.mode_adventure.originalWidth * 0.5f;
		adventureButton = new AdventureModeButton(game);
		adventureButton.x = x - Assets.mode_adventure.originalWidth;
		// The adventure button sits 250 plus the title's height below the top, and the happy
		// button at a fixed 100.
		adventureButton.y = game.height - Assets.mode_title.originalHeight - 250;
		happyButton = new HappyModeButton(game);
		happyButton.x = x - Assets.mode_happy.originalWidth;
		happyButton.y = 100;
		arcadeButton = new ArcadeModeButton(game);
		arcadeButton.x = x - Assets.mode_arcade.originalWidth;
		// The arcade button goes halfway between them; adventure at 400 and happy at 100 put it at
		// 250.
		arcadeButton.y = adventureButton.y * 0.5f
				+ happyButton.y * 0.5f;
		stage.addActor(adventureButton);
		stage.addActor(arcadeButton);
		stage.addActor(happyButton);
	}

	@Override
	public final void draw() {
		com.midavel.ag.graphics.g2d.TextureRegion redFish = Assets.fish_red_1;
		com.midavel.ag.graphics.g2d.TextureRegion yellowFish = Assets.fish_yellow_1;
		float fishWidth = redFish.regionWidth;
		float fishHeight = redFish.regionHeight;
		// Rows are 0.7 of a fish height apart, matching the 0.7 draw scale; a height of 800 and a
		// fish 100 tall give 800 / 70 + 2, truncated to 13 rows.
		int rowCount = (int) (game.height / (fishHeight * 0.7f) + 2);
		float originX = fishWidth * 0.5f;
		float originY = fishHeight * 0.5f;
		for (int i = 0; i < rowCount; i++) {
			int rotation = i % 2 == 0 ? 100 : 80;
			float y = i * fishHeight * 0.7f - 20;
			batch.draw(redFish, -55, y, originX,
					originY, fishWidth, fishHeight, 0.7f, 0.7f, rotation);
			batch.draw(yellowFish, game.width - 60, y, originX,
					originY, fishWidth, fishHeight, 0.7f, 0.7f, rotation);
		}
		com.midavel.ag.graphics.g2d.TextureRegion title = Assets.mode_title;
		float x = game.width * 0.5f - title.originalWidth * 0.5f;
		float y = game.height - title.originalHeight - 70;
		batch.draw(title, x, y);
		// Ending and restarting the batch flushes what it has drawn before the stage draws.
		batch.end();
		batch.begin();
		stage.draw();
	}

	@Override
	public final void update(float delta) {
		stage.act(delta);
	}

	@Override
	public final boolean touchDown(float x, float y, int pointer, int button) {
		// touchPoint is reused for every touch, and its coordinates are cut to whole numbers for
		// the stage.
		toStageCoordinates(x, y, this, touchPoint);
		return stage.touchDown((int) touchPoint.x, (int) touchPoint.y,
				pointer, button);
	}

	@Override
	public final boolean touchUp(float x, float y, int pointer, int button) {
		toStageCoordinates(x, y, this, touchPoint);
		return stage.touchUp((int) touchPoint.x, (int) touchPoint.y,
				pointer, button);
	}

}
