/*
 * When an item's fade-out completes, sets the item's state to 5.
 */
package com.midavel.bugs;

final class ItemExpireListener implements com.midavel.ag.scene.actors.ActionCompletedListener
{
	final FallingItem item;

	ItemExpireListener(FallingItem item)
	{
		this.item = item;
	}
	
	public final void completed()
	{
		item.state = 5;
	}

}
