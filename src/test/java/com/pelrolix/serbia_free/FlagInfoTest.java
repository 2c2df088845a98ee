/*
 * Robolectric tests that start the FlagInfo activity and check its window flags, the facts shown
 * in its spinners, its Wikipedia link and how its banner follows the lifecycle. Some tests
 * overwrite FlagInfo's static data fields through reflection, so an after-test hook writes the
 * default values back. Each spinner's item 0 is its title and the later items are the facts.
 */
package com.pelrolix.serbia_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.style.URLSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FlagInfoTest {

	/**
	 * FIELDS and SERBIA are parallel: entry n of SERBIA is the default value of field n. Judging
	 * by the expected text, ";" splits a value from its rank or a calling code from its time zone.
	 */
	private static final String[] FIELDS = {"area", "population", "calling", "internetDomain", "wikiUrl"};
	private static final String[] SERBIA = {"88,361 (34,116);111", "6,871,547;106", "+381;UTC+01:00", "rs", "https://wikipedia.org/wiki/Serbia"};

	/**
	 * Static fields keep their values across tests in one run, so without this step a changed
	 * value would leak into later tests.
	 */
	@After
	public void restore() throws Exception {
		for (int n = 0; n < FIELDS.length; n++) {
			set(FIELDS[n], SERBIA[n]);
		}
	}

	/**
	 * Passing null to Field.set only works because each named field is static; setAccessible lets
	 * the test write a field that is not public.
	 */
	private static void set(String name, String value) throws Exception {
		Field field = FlagInfo.class.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	private static FlagInfo start() {
		// setup() takes the activity through create, start and resume, so its views are laid out
		// before any check.
		return Robolectric.buildActivity(FlagInfo.class).setup().get();
	}

	private static List<Object> items(FlagInfo activity, int id) {
		Spinner spinner = activity.findViewById(id);
		List<Object> items = new ArrayList<Object>();
		for (int n = 0; n < spinner.getCount(); n++) {
			items.add(spinner.getItemAtPosition(n));
		}
		return items;
	}

	@Test
	public void startsFullScreenWithEveryView() {
		FlagInfo activity = start();
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		for (int id : new int[]{R.id.infoarea, R.id.infopopulation, R.id.infocalling, R.id.infotimezone, R.id.infointernet, R.id.infotxt, R.id.ad_view_container}) {
			assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
		}
	}

	@Test
	public void showsSerbiasFacts() {
		FlagInfo activity = start();
		// "88,361 (34,116);111" is shown as the metric area, then the figure in brackets as square
		// miles, then 111 with "(rank)".
		assertEquals(Arrays.asList("Area", "88,361 km\u00B2 / 34,116 mi\u00B2", "111(rank)"), items(activity, R.id.infoarea));
		assertEquals(Arrays.asList("Population", "6,871,547", "106(rank)"), items(activity, R.id.infopopulation));
		assertEquals(Arrays.asList("Calling code", "+381"), items(activity, R.id.infocalling));
		assertEquals(Arrays.asList("Time zone", "UTC+01:00"), items(activity, R.id.infotimezone));
		assertEquals(Arrays.asList("Internet domain", "rs"), items(activity, R.id.infointernet));
	}

	@Test
	public void pickedItemSnapsBackToTitle() {
		FlagInfo activity = start();
		for (int id : new int[]{R.id.infoarea, R.id.infopopulation, R.id.infocalling, R.id.infotimezone, R.id.infointernet}) {
			Spinner spinner = activity.findViewById(id);
			spinner.setSelection(1);
			// Draining the main looper runs the selection listener, which resets the spinner;
			// without it, position 1 would still be selected.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(0, spinner.getSelectedItemPosition());
		}
	}

	@Test
	public void wikipediaLinkOpensInBrowser() {
		FlagInfo activity = start();
		TextView infoTxt = activity.findViewById(R.id.infotxt);
		URLSpan[] links = infoTxt.getUrls();
		assertEquals(1, links.length);
		links[0].onClick(infoTxt);
		// Robolectric records the started intent here instead of opening a browser.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://wikipedia.org/wiki/Serbia", intent.getDataString());
	}

	@Test
	public void missingRanksAndTimeZoneAreLeftOut() throws Exception {
		set("area", "1;-");
		set("calling", "+1");
		// A rank of "-" and no rank at all should both drop the rank item, and a calling code with
		// no ";" part should hide the time zone row.
		for (String population : new String[]{"5;-", "5"}) {
			set("population", population);
			FlagInfo activity = start();
			assertEquals(Arrays.asList("Area", "1"), items(activity, R.id.infoarea));
			assertEquals(Arrays.asList("Population", "5"), items(activity, R.id.infopopulation));
			assertEquals(View.GONE, activity.findViewById(R.id.infotimezone).getVisibility());
		}
	}

	@Test
	public void placeholderFallsBackToZimbabwe() throws Exception {
		set("area", "INFO_AREA");
		FlagInfo activity = start();
		assertEquals(Arrays.asList("Area", "390,757 km\u00B2 / 150,872 mi\u00B2", "60(rank)"), items(activity, R.id.infoarea));
		assertEquals(Arrays.asList("Internet domain", "zw"), items(activity, R.id.infointernet));
		assertEquals("https://wikipedia.org/wiki/Zimbabwe", ((TextView) activity.findViewById(R.id.infotxt)).getText().toString());
	}

	@Test
	public void adBannerFollowsLifecycle() {
		ActivityController<FlagInfo> controller = Robolectric.buildActivity(FlagInfo.class).setup();
		AdView ad = (AdView) ((FrameLayout) controller.get().findViewById(R.id.ad_view_container)).getChildAt(0);
		// AdView sets loaded, paused and destroyed in loadAd, pause, resume and destroy, so these
		// flags show which calls the activity made.
		assertTrue(ad.loaded);
		controller.pause();
		assertTrue(ad.paused);
		controller.resume();
		assertFalse(ad.paused);
		// Stepping through pause and stop before destroy follows the real lifecycle order.
		controller.pause().stop().destroy();
		assertTrue(ad.destroyed);
	}
}
