package de.sytevel.games.dice3d.admob;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.unity3d.player.UnityPlayer;

public class Admob {
	
	// Members
	private Activity  	oActivity;
	/**
	 * Null until the UI-thread task has run.
	 */
	private LinearLayout oLayout;
	private AdView    	oAdView;
	
	// INSERT HERE YOUR OWN USERNAME (UNDER THE PUBLISHER'S ID TAB, IN ADMOB SIDE) 
	private String 		oPubID = "YOUR_PUBLISHER_ID";
	
	
	/**
	 * Needs UnityPlayer.currentActivity to be set when constructed. The views are built on the UI
	 * thread, so the constructor returns before they exist.
	 */
	public Admob() {
		 
		// Get the current activity instance
		oActivity = UnityPlayer.currentActivity;
		 
		// Run on UI thread
		oActivity.runOnUiThread(new Runnable() {
			 
			@Override
			public void run() {
				
				// Create a LinearLayout
				oLayout = new LinearLayout(oActivity);
				oLayout.setOrientation(LinearLayout.VERTICAL);
				// The layout fills the whole screen, so bottom gravity pins the banner to the
				// bottom edge.
				oLayout.setGravity(Gravity.BOTTOM);
				
				// Add the content view view to the Activity
				oActivity.addContentView(oLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				
				// Create an ad
				oAdView = new AdView(oActivity, AdSize.SMART_BANNER, oPubID);
				
				// Create an ad request to load the ad with
				AdRequest adRequest = new AdRequest();
				
				// Start loading the ad
				oAdView.loadAd(adRequest);
				
				// Add the ad to the view
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				oLayout.addView(oAdView.getRootView(), params);
			 
			}
		});	
	}
}
