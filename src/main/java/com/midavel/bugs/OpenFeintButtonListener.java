/*
 * Click handler that plays the button sound, logs an "/openfeint" page view through the menu's
 * tracker and opens the dashboard.
 */
package com.midavel.bugs;

import com.openfeint.api.ui.Dashboard;

final class OpenFeintButtonListener implements com.midavel.ag.scene.actors.widgets.ClickListener
{
	final MenuScreen menuScreen;
	
	OpenFeintButtonListener(MenuScreen menuScreen)
	{
		this.menuScreen = menuScreen;
	}
	
	public final void clicked()
	{
		SoundManager.playEffect(SoundManager.buttonSound);
		menuScreen.tracker.trackPageView("/openfeint");
		Dashboard.open();
	}

}
