package com.midavel.bugs;

final class HelpBackListener implements com.midavel.ag.d.a.b.b
{
	final HelpScreen helpScreen;
	final Game game;
	
	HelpBackListener(HelpScreen helpScreen, Game game)
	{
		this.helpScreen = helpScreen;
		this.game = game;
	}

	/**
	 * Plays the click, then returns to game.screen.
	 */
	public final void a()
	{
		SoundManager.playEffect(SoundManager.buttonSound);
		game.setScreen(game.screen);
	}

}
