// Stand-in for the OpenFeint SDK (not available here): the game feed alignment values.
package com.openfeint.gamefeed;

public final class GameFeedSettings {
	public static enum AlignmentType { TOP, BOTTOM }
}
