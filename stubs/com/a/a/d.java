// Stand-in for the Facebook SDK dialog listener (not available here).
package com.a.a;

import android.os.Bundle;

public interface d {
	// Cancel.
	void a();

	void a(a error);

	void a(e error);

	// Complete.
	void a(Bundle values);
}
