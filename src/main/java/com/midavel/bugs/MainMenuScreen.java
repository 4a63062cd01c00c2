package com.midavel.bugs;

public final class MainMenuScreen extends BaseScreen {

	AdventureModeButton adventureButton;
	HappyModeButton happyButton;
	ArcadeModeButton arcadeButton;
	com.midavel.ag.d.a.h stage;
	com.midavel.ag.math.h touchPoint = new com.midavel.ag.math.h();

	public MainMenuScreen(Game game) {
		super(game);
		setBackground(Assets.game_background);
		stage = new com.midavel.ag.d.a.h(game.width, game.height);
		// Each button is placed at x minus its image's g, so all three share x as their right
		// side; width 480 and g 200 give x = 340 and d_3 = 140.
		float x = game.width * 0.5f + Assets.mode_adventure.g * 0.5f;
		adventureButton = new AdventureModeButton(game);
		adventureButton.d_3 = x - Assets.mode_adventure.g;
		adventureButton.e_2 = game.height - Assets.mode_title.h - 250;
		happyButton = new HappyModeButton(game);
		happyButton.d_3 = x - Assets.mode_happy.g;
		happyButton.e_2 = 100;
		arcadeButton = new ArcadeModeButton(game);
		arcadeButton.d_3 = x - Assets.mode_arcade.g;
		// Arcade sits halfway between the other two: adventure at 400 and happy at 100 give 250.
		arcadeButton.e_2 = adventureButton.e_2 * 0.5f
				+ happyButton.e_2 * 0.5f;
		stage.a(adventureButton);
		stage.a(arcadeButton);
		stage.a(happyButton);
	}

	@Override
	public final void draw() {
		com.midavel.ag.graphics.g2d.v redFish = Assets.fish_red_1;
		com.midavel.ag.graphics.g2d.v yellowFish = Assets.fish_yellow_1;
		float fishWidth = redFish.e;
		float fishHeight = redFish.f;
		// Enough rows for the 0.7-scaled spacing plus two spare: height 480 and fish height 50
		// give 480 / 35 + 2 = 15 after the cast.
		int cnt = (int) (game.height / (fishHeight * 0.7f) + 2);
		float originX = fishWidth * 0.5f;
		float originY = fishHeight * 0.5f;
		for (int i = 0; i < cnt; i++) {
			// Alternating 100 and 80 tilts neighbouring fish opposite ways around 90.
			int rotation = i % 2 == 0 ? 100 : 80;
			float y = i * fishHeight * 0.7f - 20;
			batch.a(redFish, -55, y, originX,
					originY, fishWidth, fishHeight, 0.7f, 0.7f, rotation);
			batch.a(yellowFish, game.width - 60, y, originX,
					originY, fishWidth, fishHeight, 0.7f, 0.7f, rotation);
		}
		com.midavel.ag.graphics.g2d.v t = Assets.mode_title;
		float x = game.width * 0.5f - t.g * 0.5f;
		float y = game.height - t.h - 70;
		batch.a(t, x, y);
		batch.b();
		batch.a();
		// The stage draws last, so the buttons appear over the fish and the title.
		stage.b();
	}

	@Override
	public final void update(float delta) {
		stage.a(delta);
	}

	@Override
	public final boolean touchDown(float x, float y, int pointer, int button) {
		// Touches are unprojected into this screen's space before the stage hit-tests them; the
		// int cast drops fractions, and touchPoint is reused on every touch.
		unproject(x, y, this, touchPoint);
		return stage.a((int) touchPoint.a, (int) touchPoint.b,
				pointer, button);
	}

	@Override
	public final boolean touchUp(float x, float y, int pointer, int button) {
		unproject(x, y, this, touchPoint);
		return stage.b((int) touchPoint.a, (int) touchPoint.b,
				pointer, button);
	}

}
