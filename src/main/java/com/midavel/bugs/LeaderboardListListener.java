/*
 * Callback that, on success, stores the fetched leaderboard list in the static
 * OpenFeintApplication.leaderboards field, replacing any earlier list.
 */
package com.midavel.bugs;

import com.openfeint.api.resource.Leaderboard;

import java.util.List;

final class LeaderboardListListener extends Leaderboard.ListCB
{
	final OpenFeintApplication app;
	
	LeaderboardListListener(OpenFeintApplication app)
    {
    	this.app = app;
    }
    public final void onSuccess(List leaderboards)
    {
        OpenFeintApplication.leaderboards = leaderboards;
    }
}
