/*
 * Bomb item of type 5, animating between its two dead-bomb frames every 0.06.
 */
package com.midavel.bugs;

public final class BombDeadItem extends BombItem
{

	public BombDeadItem(Game game)
	{
		super(game);
		type = 5;
		animation = new com.midavel.ag.graphics.g2d.Animation(0.06f, Assets.item_bomb_dead_1, Assets.item_bomb_dead_2);
	}

}
