/*
 * Help page whose stage holds either the back button or the skip button, both at the same spot;
 * callers pick one by clearing the stage first, as showSkipButton() does. When the game's
 * mergedOnce flag is set and the skip button is showing, show() jumps straight to the game scene.
 */
package com.midavel.bugs;

public final class HelpScreen extends BaseScreen
{
	com.midavel.ag.math.Vector2 tmpPoint = new com.midavel.ag.math.Vector2();
	
	com.midavel.ag.scene.actors.Stage stage;
	com.midavel.ag.scene.actors.widgets.Button backButton;
	com.midavel.ag.scene.actors.widgets.Button skipButton;
	
	public HelpScreen(Game game)
	{
		super(game);
		
		setBackground(Assets.help_background);
		stage = new com.midavel.ag.scene.actors.Stage(game.width, game.height);
		
		backButton = new com.midavel.ag.scene.actors.widgets.Button("button.back", Assets.btn_back_up, Assets.btn_back_down);
		// Back and skip share this spot, 85 in from the right edge and 85 up from the bottom.
		backButton.x = game.width - backButton.width - 85;
		backButton.y = 85;
		backButton.clickListener = new HelpBackListener(this, game);
		
		skipButton = new com.midavel.ag.scene.actors.widgets.Button("button.skip", Assets.btn_skip_up, Assets.btn_skip_down);
		skipButton.x = game.width - skipButton.width - 85;
		skipButton.y = 85;
		skipButton.clickListener = new SkipButtonListener(this, game);
	}
	
	public final void showSkipButton()
	{
		stage.clear();
		stage.addActor(skipButton);
	}
	
	public final void show()
	{
		super.show();
		
		if (game.mergedOnce)
		{
			if (stage.getActors().contains(skipButton)) game.setScreen(game.gameScene);
		}
	}

	public final void draw()
	{
		stage.draw();
	}

	public final void update(float delta)
	{
		stage.act(delta);
	}

	public final boolean touchDown(float x, float y, int pointer, int button)
	{
		// Screen coordinates go through toStageCoordinates into the shared tmpPoint and are
		// truncated to int before the stage hit-tests them.
		toStageCoordinates(x, y, this, tmpPoint);
		return stage.touchDown((int)tmpPoint.x, (int)tmpPoint.y, pointer, button);
	}
	
	public final boolean touchUp(float x, float y, int pointer, int button)
	{
		toStageCoordinates(x, y, this, tmpPoint);
		return stage.touchUp((int)tmpPoint.x, (int)tmpPoint.y, pointer, button);
	}

}
