/*
 * Bomb item of type 4, animating between its two bug-bomb frames every 0.06.
 */
package com.midavel.bugs;

public final class BombBugsItem extends BombItem
{

	public BombBugsItem(Game game)
	{
		super(game);
		type = 4;
		animation = new com.midavel.ag.graphics.g2d.Animation(0.06f, Assets.item_bomb_bugs_1, Assets.item_bomb_bugs_2);
	}

}
