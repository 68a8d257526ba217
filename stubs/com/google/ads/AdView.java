// Stand-in for the old AdMob SDK's banner view, which no registry serves. It is a plain view that
// keeps the request it was asked to load; no ad is fetched or shown.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	private AdRequest oRequest;

	public AdView(Activity pActivity, AdSize pSize, String pPublisherId) {
		super(pActivity);
	}

	public void loadAd(AdRequest pRequest) {
		oRequest = pRequest;
	}

	/** The request of the last loadAd call, null before it. */
	public AdRequest getRequest() {
		return oRequest;
	}
}
