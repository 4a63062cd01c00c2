/*
 * When an item's move completes, runs the item's own collect() override.
 */
package com.midavel.bugs;

final class ItemFinishListener implements com.midavel.ag.scene.actors.ActionCompletedListener
{
	final FallingItem item;
	
	ItemFinishListener(FallingItem item)
	{
		this.item = item;
	}

	public final void completed()
	{
		item.collect();
	}

}
