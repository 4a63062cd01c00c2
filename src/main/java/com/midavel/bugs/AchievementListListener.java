/*
 * Callback that, on success, stores the fetched achievement list in the static
 * OpenFeintApplication.achievements field, replacing any earlier list.
 */
package com.midavel.bugs;

import com.openfeint.api.resource.Achievement;

import java.util.List;

final class AchievementListListener extends Achievement.ListCB
{
	final OpenFeintApplication app;
	
	AchievementListListener(OpenFeintApplication app)
    {
    	this.app = app;
    }
	
	public final void onSuccess(List achievements)
    {
        OpenFeintApplication.achievements = achievements;
    }
}
