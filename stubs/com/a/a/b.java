// Stand-in for the Facebook SDK session (not available here): authorizes at once and records requests, no network.
package com.a.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class b {
	public final String appId;
	public boolean valid;
	public String[] permissions;
	public int authorizeCallbacks;
	public String lastGraphPath;
	public Bundle lastParams;
	public String lastMethod;
	public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

	public b(String appId) {
		this.appId = appId;
	}

	// Session valid.
	public boolean a() {
		return valid;
	}

	// Authorize: completes at once.
	public void a(Activity activity, String[] permissions, d listener) {
		valid = true;
		this.permissions = permissions;
		listener.a(new Bundle());
	}

	// Authorize callback.
	public void a(int requestCode, int resultCode, Intent data) {
		authorizeCallbacks++;
	}

	// Graph request: recorded only.
	public String a(String graphPath, Bundle params, String httpMethod) throws java.io.IOException {
		lastGraphPath = graphPath;
		lastParams = params;
		lastMethod = httpMethod;
		requests.add(graphPath);
		return "{}";
	}
}
