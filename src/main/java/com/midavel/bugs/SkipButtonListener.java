/*
 * Click handler that plays the button sound and goes straight to the game scene, leaving the help
 * page.
 */
package com.midavel.bugs;

final class SkipButtonListener implements com.midavel.ag.scene.actors.widgets.ClickListener
{
	final HelpScreen helpScreen;
	final Game game;
	
	SkipButtonListener(HelpScreen helpScreen, Game game)
	{
		this.helpScreen = helpScreen;
		this.game = game;
	}
	
	public final void clicked()
	{
		SoundManager.playEffect(SoundManager.buttonSound);
		game.setScreen(game.gameScene);
	}

}
