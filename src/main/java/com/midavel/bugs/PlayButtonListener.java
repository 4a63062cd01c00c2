/*
 * Click handler for the menu's play button: plays the button sound and logs a "/play" page view
 * through the menu's tracker before switching screens.
 */
package com.midavel.bugs;

/**
 * Play opens game.modeScreen, not the game scene directly.
 */
final class PlayButtonListener implements com.midavel.ag.scene.actors.widgets.ClickListener
{
	final MenuScreen menuScreen;
	final Game game;

	PlayButtonListener(MenuScreen menuScreen, Game game)
	{
		this.menuScreen = menuScreen;
		this.game = game;
	}
	
	public final void clicked()
	{
		SoundManager.playEffect(SoundManager.buttonSound);
		menuScreen.tracker.trackPageView("/play");
		game.setScreen(game.modeScreen);
	}

}
