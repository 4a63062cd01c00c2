// Stand-in for the OpenFeint SDK (not available here): an empty view that only shows and hides, no network.
package com.openfeint.gamefeed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

public class GameFeedView extends FrameLayout {
	public final Map settings;

	public GameFeedView(Context context, Map settings) {
		super(context);
		this.settings = settings;
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		setVisibility(View.GONE);
	}
}
