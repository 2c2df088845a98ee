// Stand-in for the Google Mobile Ads banner view (AdView under its shrunk name): it shows no ad and uses no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class i extends View {

	public boolean loaded, paused, destroyed;

	public i(Context context) {
		super(context);
	}

	public void a() {
		destroyed = true;
	}

	public void b() {
		loaded = true;
	}

	public void c() {
		paused = true;
	}

	public void d() {
		paused = false;
	}
}
