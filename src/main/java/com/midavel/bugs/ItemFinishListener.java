package com.midavel.bugs;

/**
 * Action listener that calls collect() when the move action finishes.
 */
final class ItemFinishListener implements com.midavel.ag.d.a.g
{
	final FallingItem item;
	
	ItemFinishListener(FallingItem item)
	{
		this.item = item;
	}

	public final void a()
	{
		item.collect();
	}

}
