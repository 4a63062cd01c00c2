package com.midavel.bugs;

/**
 * Type 1. Once a loop catches it, it moves to (width - 50, height) and then
 * starts the freeze.
 */
public final class SlowItem extends FallingItem
{
	
	public SlowItem(Game game)
	{
		super(game);
		animation = new com.midavel.ag.graphics.g2d.Animation(0.06f, Assets.item_slow_1, Assets.item_slow_2);
		type = 1;
	}
	
	public final void onCaught()
	{
		super.onCaught();
		moveTo(game.width - 50, game.height);
	}
	
	public final void collect()
	{
		super.collect();
		game.gameScene.startFreeze();
	}

	/**
	 * The slow sound runs between show and hide, and onHide must stop it.
	 */
	public final void onShow()
	{
		SoundManager.playMusic(SoundManager.slowItemSound);
	}

	public final void onHide()
	{
		SoundManager.stopMusic(SoundManager.slowItemSound);
	}

}
