// Stand-in for a Facebook SDK error (not available here).
package com.a.a;

public class a extends RuntimeException {
	public a(String message) {
		super(message);
	}
}
