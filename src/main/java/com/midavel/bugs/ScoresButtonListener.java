/*
 * Click handler that plays the button sound, logs a "/more" page view and asks the menu's activity
 * to show more games.
 */
package com.midavel.bugs;

final class ScoresButtonListener implements com.midavel.ag.scene.actors.widgets.ClickListener
{
	final MenuScreen menuScreen;
	
	ScoresButtonListener(MenuScreen menuScreen)
	{
		this.menuScreen = menuScreen;
	}

	public final void clicked()
	{
		SoundManager.playEffect(SoundManager.buttonSound);
		menuScreen.tracker.trackPageView("/more");
		menuScreen.activity.showMoreGames();
	}

}
