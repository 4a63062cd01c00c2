package com.midavel.bugs;

/**
 * Type 0. Once a loop catches it, it moves to (20, height), and collect() then calls
 * startBonusTimer.
 */
public final class DoubleItem extends FallingItem
{
	
	public DoubleItem(Game game)
	{
		super(game);
		animation = new com.midavel.ag.graphics.g2d.Animation(0.06f, Assets.item_double_1, Assets.item_double_2);
		type = 0;
	}

	public final void onCaught()
	{
		super.onCaught();
		moveTo(20, game.height);
	}

	public final void collect()
	{
		super.collect();
		game.gameScene.startBonusTimer();
	}
}
