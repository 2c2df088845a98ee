/*
 * Shows a full-screen page of country facts (area, population, calling code, time zone, internet
 * domain) plus a tappable encyclopedia link, with a banner ad. Each fact comes from a static
 * semicolon-separated string that is split into parts and loaded into a Spinner whose first entry
 * is a label. Every spinner's listener snaps the selection back to entry 0, so opening the
 * dropdown only reveals the values. The ad view is built in onCreate and kept in a field so the
 * lifecycle methods can pause, resume and destroy it.
 */
package com.pelrolix.serbia_free;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public class FlagInfo extends Activity {

	/**
	 * Format is "km² figure (mi² figure);rank"; a rank of "-" or no ";" leaves the rank entry out
	 * of the spinner.
	 */
	private static String area = "88,361 (34,116);111";
	private static String population = "6,871,547;106";
	/**
	 * Format is "calling code;time zone"; without the second part the time zone spinner is hidden.
	 */
	private static String calling = "+381;UTC+01:00";
	private static String internetDomain = "rs";
	private static String wikiUrl = "https://wikipedia.org/wiki/Serbia";
	
	AdHelper adHelper;
    AdView adView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, since window features cannot be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);     //hides title bar
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	    		WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		setContentView(R.layout.flaginfo);

		// The returned AdView is stored so onPause, onResume and onDestroy can reach it; they
		// null-check it in case creation yields null.
		adHelper = new AdHelper(this);
        FrameLayout container = findViewById(R.id.ad_view_container);
        adView = adHelper.createAdView(container, this);
        adHelper.init(this);
        
		
		String callingTxt;

// placeholder info values fall back to the Zimbabwe data
if (area.startsWith("INFO_")) {
	// These are static fields, so the replacement values stay in place for later instances in the
	// same process.
	area = "390,757 (150,872);60";
	population = "15,790,716;72";
	calling = "+263;UTC+02:00";
	internetDomain = "zw";
	wikiUrl = "https://wikipedia.org/wiki/Zimbabwe";
}
  
		//---------- AREA -----------------------------------------------------------------
    String[] ara1 = area.split(";");
    // Example: "88,361 (34,116)" becomes "88,361 km² / 34,116 mi²", and the rank part "111"
    // becomes "111(" + rank label + ")".
    ara1[0]= ara1[0].replace("(", "km\u00B2 / ");
    ara1[0]= ara1[0].replace(")", " mi\u00B2");
    final Spinner area1 = findViewById(R.id.infoarea);
    String[] itemsArea ;
    // ara1.length is 1 when the string has no ";", so ara1[1] is only read when it exists.
    if (ara1.length == 1 || ara1[1].equals("-")) {
    	itemsArea  = new String[]{getString(R.string.info_area), ara1[0]};
    }
    else {
    	itemsArea = new String[]{getString(R.string.info_area), ara1[0], ara1[1]+"("+getString(R.string.info_rank)+")"};
    }
    ArrayAdapter<String> adapterArea = new ArrayAdapter<String>(FlagInfo.this, R.layout.myspinner, itemsArea);
    area1.setAdapter(adapterArea);
    
    area1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
 
      public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		// Resetting to 0 keeps the label as the visible item whatever the user picks.
		area1.setSelection(0);
      }
      public void onNothingSelected(AdapterView<?> parent) {
        // do nothing
      }

    });

    //---------- POPULATION -----------------------------------------------------------------
    String[] pop = population.split(";");
    final Spinner population1 = findViewById(R.id.infopopulation);
    
    String[] items1 = new String[]{getString(R.string.info_population), pop[0]};
    // Same rank rule as area: "6,871,547;106" gives three entries, "6,871,547" alone gives two.
    if (pop.length > 1 && !pop[1].equals("-")) {
    	items1 = new String[]{getString(R.string.info_population), pop[0], pop[1]+"("+getString(R.string.info_rank)+")"};
    }
    ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(FlagInfo.this, R.layout.myspinner, items1);
    population1.setAdapter(adapter1);
    
    population1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
 
      public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		population1.setSelection(0);
      }
      public void onNothingSelected(AdapterView<?> parent) {
        // do nothing
      }

    });
   
  //---------- CALLING -----------------------------------------------------------------
  callingTxt = calling;
  // callingTxt holds the static field's value, read before the local Spinner named calling shadows
  // it. Example: "+381;UTC+01:00" gives call[0] "+381" and call[1] "UTC+01:00".
  String[] call = callingTxt.split(";");
  
  final Spinner calling = findViewById(R.id.infocalling);
  
  String[] items ;
	  items = new String[]{getString(R.string.info_calling), call[0]};
  ArrayAdapter<String> adapter = new ArrayAdapter<String>(FlagInfo.this, R.layout.myspinner, items);
  calling.setAdapter(adapter);
  
  calling.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
 
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		calling.setSelection(0);
    }
    public void onNothingSelected(AdapterView<?> parent) {
      // do nothing
    }

  });
  
  //---------- TIMEZONE -----------------------------------------------------------------
  final Spinner time_zone = findViewById(R.id.infotimezone);
  
  // Only a second part after ";" gives a time zone; otherwise the spinner is removed from the
  // layout with GONE.
  if (call.length > 1) {
	  String[] itemst = new String[] {getString(R.string.info_timezone), call[1]};
	  ArrayAdapter<String> adaptert = new ArrayAdapter<String>(FlagInfo.this, R.layout.myspinner, itemst);
	  time_zone.setAdapter(adaptert);
	  time_zone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	 
	    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
			time_zone.setSelection(0);
	    }
	    public void onNothingSelected(AdapterView<?> parent) {
	      // do nothing
	    }
	
	  });
  }
  else time_zone.setVisibility(View.GONE);

  //----------  INTERNET -----------------------------------------------------------------
  
  final Spinner internet = findViewById(R.id.infointernet);
  
	  String[] itemsi = new String[]{getString(R.string.info_internet), internetDomain};
	  ArrayAdapter<String> adapteri = new ArrayAdapter<String>(FlagInfo.this, R.layout.myspinner, itemsi);
	  internet.setAdapter(adapteri);
  
  internet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
 
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		internet.setSelection(0);
    }
    public void onNothingSelected(AdapterView<?> parent) {
      // do nothing
    }

  });

  //---------- WIKI URL -----------------------------------------------------------------
  
  
  final SpannableString s = new SpannableString(wikiUrl);

  // Linkify scans the text and attaches URL spans to anything that looks like a link, such as the
  // wiki URL.
  Linkify.addLinks(s, Linkify.ALL ); 
  TextView infoTxt = findViewById(R.id.infotxt);
  infoTxt.setText(s);              //Without this line Hyperlink is not created 
  infoTxt.setMovementMethod(ScrollingMovementMethod.getInstance());
  // This replaces the scrolling method set just above; LinkMovementMethod makes the spans tappable
  // and, as a subclass of ScrollingMovementMethod, still scrolls.
  infoTxt.setMovementMethod(LinkMovementMethod.getInstance());
  
	}
	@Override
	public void onDestroy() {
      if (adView != null) {
        // Destroying the ad view releases it before the activity goes away.
        adView.destroy();
      }
      super.onDestroy();
  }

	@Override
	public void onPause() {
      if (adView != null) {
          // The ad is paused before super.onPause, while the activity is still in its resumed
          // state.
          adView.pause();
      }
      super.onPause();
  }
	
	@Override
	public void onResume() {
      super.onResume();
      if (adView != null) {
          // The ad resumes only after super.onResume has brought the activity back to the
          // foreground.
          adView.resume();
      }
  }
	
}
