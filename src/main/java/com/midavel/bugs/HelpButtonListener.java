package com.midavel.bugs;

/**
 * Listener for the help button.
 */
final class HelpButtonListener implements com.midavel.ag.scene.actors.widgets.ClickListener
{
	final MenuScreen menuScreen;
	final Game game;
	
	HelpButtonListener(MenuScreen menuScreen, Game game)
	{
		this.menuScreen = menuScreen;
		this.game = game;
	}
	
	public final void clicked()
	{
		SoundManager.playEffect(SoundManager.buttonSound);
		menuScreen.tracker.trackPageView("/help");
		
		// Puts only the back button on the help stage first, so the skip check in HelpScreen.show()
		// does not fire.
		HelpScreen helpScreen = game.helpScreen;
		helpScreen.stage.clear();
		helpScreen.stage.addActor(helpScreen.backButton);
		game.setScreen(helpScreen);
	}

}
