package com.midavel.bugs;

/**
 * Help screen. The back and skip buttons share one position, and only one of them is on the stage
 * at a time.
 */
public final class HelpScreen extends BaseScreen
{
	com.midavel.ag.math.h tmpPoint = new com.midavel.ag.math.h();
	
	com.midavel.ag.d.a.h stage;
	com.midavel.ag.d.a.b.a backButton;
	com.midavel.ag.d.a.b.a skipButton;
	
	public HelpScreen(Game game)
	{
		super(game);
		
		a(Assets.help_background);
		stage = new com.midavel.ag.d.a.h(game.width, game.height);
		
		backButton = new com.midavel.ag.d.a.b.a("button.back", Assets.btn_back_up, Assets.btn_back_down);
		// Right-aligned with an 85-unit margin. For a width of 480 and a button 100 wide, x = 480
		// - 100 - 85 = 295.
		backButton.d_3 = game.width - backButton.f_2 - 85;
		backButton.e_2 = 85;
		backButton.q = new HelpBackListener(this, game);
		
		skipButton = new com.midavel.ag.d.a.b.a("button.skip", Assets.btn_skip_up, Assets.btn_skip_down);
		skipButton.d_3 = game.width - skipButton.f_2 - 85;
		skipButton.e_2 = 85;
		skipButton.q = new SkipButtonListener(this, game);
	}
	
	/**
	 * Clears the stage before adding, so the back button is removed and only skip remains.
	 */
	public final void showSkipButton()
	{
		stage.e();
		stage.a(skipButton);
	}
	
	public final void c()
	{
		super.c();
		
		// When the screen is shown with skip on the stage and mergedOnce set, it jumps straight to
		// the game scene.
		if (game.mergedOnce)
		{
			if (stage.a().contains(skipButton)) game.setScreen(game.gameScene);
		}
	}

	public final void d()
	{
		stage.b();
	}

	public final void b(float delta)
	{
		stage.a(delta);
	}

	public final boolean a(float x, float y, int pointer, int button)
	{
		// Converts the touch into this screen's coordinates before the stage hit test, which takes
		// ints.
		a(x, y, this, tmpPoint);
		return stage.a((int)tmpPoint.a, (int)tmpPoint.b, pointer, button);
	}
	
	public final boolean b(float x, float y, int pointer, int button)
	{
		a(x, y, this, tmpPoint);
		return stage.b((int)tmpPoint.a, (int)tmpPoint.b, pointer, button);
	}

}
