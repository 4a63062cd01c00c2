package com.midavel.bugs;

import com.openfeint.api.ui.Dashboard;

/**
 * Plays the click, tracks "/openfeint", and opens the OpenFeint dashboard.
 */
final class OpenFeintButtonListener implements com.midavel.ag.d.a.b.b
{
	final MenuScreen menuScreen;
	
	OpenFeintButtonListener(MenuScreen menuScreen)
	{
		this.menuScreen = menuScreen;
	}
	
	public final void a()
	{
		SoundManager.playEffect(SoundManager.buttonSound);
		menuScreen.tracker.a("/openfeint");
		Dashboard.open();
	}

}
