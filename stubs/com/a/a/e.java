// Stand-in for a Facebook SDK dialog error (not available here).
package com.a.a;

public class e extends RuntimeException {
	public e(String message) {
		super(message);
	}
}
