package com.midavel.bugs;

/**
 * Play opens game.overlay, not the game scene directly.
 */
final class PlayButtonListener implements com.midavel.ag.d.a.b.b
{
	final MenuScreen menuScreen;
	final Game game;

	PlayButtonListener(MenuScreen menuScreen, Game game)
	{
		this.menuScreen = menuScreen;
		this.game = game;
	}
	
	public final void a()
	{
		SoundManager.playEffect(SoundManager.buttonSound);
		menuScreen.tracker.a("/play");
		game.setScreen(game.overlay);
	}

}
