/*
 * Poolball is the game's main activity: on create it initializes the SDK and ad config, then
 * starts a self-rescheduling timer that shows a randomly chosen video or interstitial ad. Most
 * AbsSDK callbacks are empty, while onShowMore and message codes in myHandle route to rateApp.
 * showBuyForGift asks on the UI thread whether to watch a video and ends in onWatchToBuy or
 * onNoBuy, depending on the answer and on connectivity. Exceptions are swallowed throughout.
 */
package com.brivoro.ballpool.bidaonline.bidapro.billiardssnooker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.forthblue.pool.Main;
import com.gamemenu.engine.AbsSDK;
import com.gamemenu.engine.SDK;
import com.nok.lib.core.ConfigTurnAds;

import java.util.Random;

public class Poolball extends Main implements AbsSDK {
	int inter = 0;
	CountDownTimer timer;

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the ad timer so it doesn't outlive the activity.
		if (timer != null) {
			timer.cancel();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An exception from SDK init, config load or the first ad is swallowed; if it occurs
		// before the timer is assigned, no repeat is scheduled, and onDestroy's null check covers
		// that case.
		try {
			SDK.init(this);
			ConfigTurnAds.getInstance(this).load();
			showAdsRepeat();
		} catch (Exception e) {
		}
	}

	// Shows an ad now and schedules the next one in 2 to 3 minutes.
	private void showAdsRepeat() {
		showAds();
		// nextInt yields 0 to 59999, so the delay runs from 120000 to 179999 ms, e.g. 120000 +
		// 30000 = 150000 ms.
		int time = 120000 + new Random().nextInt(60000);
		// The tick interval equals the total time, so only onFinish does any work. Each finish
		// starts a new timer, and onDestroy cancels the current one.
		timer = new CountDownTimer(time, time) {
			@Override
			public void onTick(long millisUntilFinished) {
			}

			@Override
			public void onFinish() {
				showAdsRepeat();
			}
		}.start();
	}

	private void showAds() {
		// Each call chooses video or interstitial with about even odds, independent of earlier
		// choices.
		if (new Random().nextBoolean()) {
			ConfigTurnAds.getInstance(this).showVideo();
		} else {
			ConfigTurnAds.getInstance(this).showInterstitial();
		}
	}

	public void openURLLink(Context context, String url_link) {
		try {
			// A null context or a null or empty link returns quietly, and a failure to start the
			// activity, such as no app handling the URI, is swallowed.
			if (context == null || TextUtils.isEmpty(url_link)) {
				return;
			}
			// Anything that is not a web link is treated as a store package id.
			if (!url_link.contains("http")) {
				url_link = "market://details?id=" + url_link;
			}
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url_link)));
		} catch (Exception e) {
		}
	}

	@Override
	public void onExit() {
	}

	@Override
	public void onRate() {
	}

	@Override
	public void onShare() {
	}

	@Override
	public void onGameOver() {
	}

	@Override
	public void onGamePause() {
	}

	@Override
	public void onGameResume() {
	}

	@Override
	public void onGameNextLevel() {
	}

	@Override
	public void onShowInteristitial() {
	}

	@Override
	public void onShowBanner(int gravity) {
	}

	@Override
	public void onShowBanner() {
	}

	@Override
	public void onHideBanner() {
	}

	@Override
	public void onShowMore() {
		// The more-apps request is served by the same rate action that myHandle uses.
		ConfigTurnAds.getInstance(this).rateApp();
	}

	@Override
	public void onShowAd(String provider) {
	}

	public boolean isOnline() {
		// Starts false, so a missing service, no active network or any exception reports offline.
		boolean connected = false;
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
					Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			// A network that is still connecting already counts as online.
			if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
				connected = true;
			}
		} catch (Exception e) {
		}
		return connected;
	}

	/**
	 * Empty hooks here; every outcome of showBuyForGift lands in one of these two.
	 */
	public void onWatchToBuy() {
	}

	public void onNoBuy() {
	}

	public void showBuyForGift(Activity activity) {
		try {
			// Building and showing the dialog is posted to the UI thread, so this method can be
			// called from other threads.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						// The dialog can't be dismissed without a choice, so each path ends in one
						// of the two hooks.
						builder.setCancelable(false);
						builder.setTitle("Are You Watch Video To Buy Item Game ?");
						builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Yes leads to onWatchToBuy only with a network; offline it falls
								// back to onNoBuy.
								if (isOnline()) {
									onWatchToBuy();
								} else {
									onNoBuy();
								}
							}
						});
						builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								onNoBuy();
							}
						});
						builder.show();
					} catch (Exception e) {
						// A failure while building or showing the dialog still reports onNoBuy, so
						// the caller always gets an answer.
						onNoBuy();
					}
				}
			});
		} catch (Exception e) {
			onNoBuy();
		}
	}

	@Override
	public void myHandle(int message) {
		// Message codes 100 and 103 open the rate page.
		if (message == 100 || message == 103) {
			ConfigTurnAds.getInstance(this).rateApp();
		}
	}

	@Override
	public void onGameMenuHome() {
	}

	@Override
	public void onBuy(String item) {
	}

	@Override
	public void onBuy(int what) {
	}

	@Override
	public void onShowVideo(int product) {
	}

	@Override
	public void onShowVideo(String category) {
	}

	@Override
	public void onShowVideo() {
	}
}
