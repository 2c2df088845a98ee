/*
 * Puts a banner AdView into a given container and later asks it to load an ad; call createAdView
 * before init, because init uses the stored view.
 */
package com.pelrolix.serbia_free;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdHelper {

	private AdView adView;

	public AdHelper(Activity activity) {
	}

	public AdView createAdView(FrameLayout container, Activity activity) {
		adView = new AdView(activity);
		container.addView(adView);
		return adView;
	}

	public void init(Activity activity) {
		adView.loadAd(new AdRequest.Builder().build());
	}
}
