// Stand-in for the Google Mobile Ads banner view: it shows no ad and uses no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public boolean loaded, paused, destroyed;

	public AdView(Context context) {
		super(context);
	}

	public void destroy() {
		destroyed = true;
	}

	/**
	 * Only sets a flag; the real banner requests an ad.
	 */
	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}
}
