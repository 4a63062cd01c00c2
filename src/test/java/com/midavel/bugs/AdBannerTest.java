/*
 * Restarts the activity with a chosen stored promo string, then reads the id that the banner's
 * AdView ends up with.
 */
package com.midavel.bugs;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.google.ads.AdView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The banner's ad id: the default unless the stored promo config weights an admob entry in. */
public class AdBannerTest extends GameRun {

	String adIdWith(String promo) {
		// Any previous activity is destroyed so that a fresh one reads the new preference.
		if (controller != null) {
			controller.pause().stop().destroy();
			controller = null;
		}
		// commit writes synchronously, so the value is stored before start runs.
		RuntimeEnvironment.getApplication().getSharedPreferences("com.midavel.bugs.christmas", 0).edit()
				.putString("KEY_PROMO", promo).commit();
		start();
		return ((AdView) ((ViewGroup) activity.adBanner.getView()).getChildAt(0)).adId;
	}

	@Test
	public void adIdIsTheDefaultWithoutAWeightedAdmobEntry() {
		assertEquals("YOUR_AD_PUBLISHER_ID", adIdWith(null));
		assertEquals("YOUR_AD_PUBLISHER_ID", adIdWith("{\"other\":1}"));
		// Malformed JSON falls back to the default, as does a string with no ads key.
		assertEquals("YOUR_AD_PUBLISHER_ID", adIdWith("{bad"));
		// A weighted entry whose name is not admob also leaves the default.
		assertEquals("YOUR_AD_PUBLISHER_ID", adIdWith("{\"ads\":[{\"name\":\"other\",\"id\":\"x\",\"percent\":100}]}"));
	}

	@Test
	public void adIdFollowsTheAdmobWeights() {
		// Null entries and other names are skipped, and an admob entry with weight 0 loses to one
		// with 100.
		assertEquals("full", adIdWith("{\"ads\":[null,{\"name\":\"other\",\"id\":\"x\",\"percent\":100},"
				+ "{\"name\":\"admob\",\"id\":\"zero\",\"percent\":0},{\"name\":\"admob\",\"id\":\"full\",\"percent\":100}]}"));
	}
}
