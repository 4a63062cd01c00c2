/*
 * Click listener for the help page's back button, holding the help screen and game it was built
 * with.
 */
package com.midavel.bugs;

final class HelpBackListener implements com.midavel.ag.scene.actors.widgets.ClickListener
{
	final HelpScreen helpScreen;
	final Game game;
	
	HelpBackListener(HelpScreen helpScreen, Game game)
	{
		this.helpScreen = helpScreen;
		this.game = game;
	}

	/**
	 * Plays the click, then returns to game.menuScreen.
	 */
	public final void clicked()
	{
		SoundManager.playEffect(SoundManager.buttonSound);
		game.setScreen(game.menuScreen);
	}

}
