package com.midavel.bugs;

/**
 * Type 2. Once a loop catches it, it moves to (width - 50, height) and then
 * adds the time bonus.
 */
public final class TimeItem extends FallingItem
{

	public TimeItem(Game game)
	{
		super(game);
		animation = new com.midavel.ag.graphics.g2d.Animation(0.06f, Assets.item_time_1, Assets.item_time_2);
		type = 2;
	}

	public final void onCaught()
	{
		super.onCaught();
		moveTo(game.width - 50, game.height);
	}

	public final void collect()
	{
		super.collect();
		game.gameScene.collectBonus();
	}

	/**
	 * The time sound runs between show and hide, and onHide must stop it.
	 */
	public final void onShow()
	{
		SoundManager.playMusic(SoundManager.timeItemSound);
	}

	public final void onHide()
	{
		SoundManager.stopMusic(SoundManager.timeItemSound);
	}

}
