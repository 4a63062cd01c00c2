package com.midavel.bugs;

/**
 * Plays the click, tracks "/more", then opens the activity's more view.
 */
final class ScoresButtonListener implements com.midavel.ag.d.a.b.b
{
	final MenuScreen menuScreen;
	
	ScoresButtonListener(MenuScreen menuScreen)
	{
		this.menuScreen = menuScreen;
	}

	public final void a()
	{
		SoundManager.playEffect(SoundManager.buttonSound);
		menuScreen.tracker.a("/more");
		menuScreen.activity.f();
	}

}
