/*
 * Bomb item of type 3, animating between its two score-bomb frames every 0.06.
 */
package com.midavel.bugs;

public final class BombScoreItem extends BombItem
{
	
	public BombScoreItem(Game game)
	{
		super(game);
		type = 3;
		animation = new com.midavel.ag.graphics.g2d.Animation(0.06f, Assets.item_bomb_score_1, Assets.item_bomb_score_2);
	}

}
