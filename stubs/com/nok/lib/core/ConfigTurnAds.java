// Stand-in for the ads service: ads are not rebuilt, load and each show log one line.
package com.nok.lib.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class ConfigTurnAds {
	private final Context context;

	private ConfigTurnAds(Context context) {
		this.context = context;
	}

	public static ConfigTurnAds getInstance(Context context) {
		return new ConfigTurnAds(context);
	}

	public void load() {
		Log.i("ConfigTurnAds", "load");
	}

	public void showVideo() {
		Log.i("ConfigTurnAds", "show video");
	}

	public void showInterstitial() {
		Log.i("ConfigTurnAds", "show interstitial");
	}

	// Opens this app's page in the store.
	public void rateApp() {
		context.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + context.getPackageName())));
	}
}
