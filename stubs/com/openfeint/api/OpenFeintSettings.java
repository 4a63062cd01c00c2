// Stand-in for the OpenFeint SDK (not available here): holds the settings values, no network.
package com.openfeint.api;

import java.util.Map;

public final class OpenFeintSettings {
	public final String name;
	public final String key;
	public final String secret;
	public final String id;
	public final Map options;

	public OpenFeintSettings(String name, String key, String secret, String id, Map options) {
		this.name = name;
		this.key = key;
		this.secret = secret;
		this.id = id;
		this.options = options;
	}
}
