package com.pelrolix.serbia_free;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.i;

public class AdHelper {

	private i adView;

	public AdHelper(Activity activity) {
	}

	public i createAdView(FrameLayout container, Activity activity) {
		adView = new i(activity);
		container.addView(adView);
		return adView;
	}

	public void init(Activity activity) {
		adView.b();
	}
}
