/*
 * Delegate subclass that keeps a reference to the application and overrides nothing.
 */
package com.midavel.bugs;

import com.openfeint.api.OpenFeintDelegate;

final class OpenFeintAppDelegate extends OpenFeintDelegate
{
	final OpenFeintApplication app;
	
	OpenFeintAppDelegate(OpenFeintApplication app)
    {
    	this.app = app;
    }

}
