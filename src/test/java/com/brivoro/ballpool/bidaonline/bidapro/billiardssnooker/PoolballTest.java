/*
 * Robolectric tests of the Poolball activity: each test starts it the way a launcher does or
 * builds it directly, then checks what it did through Android shadows. Ad calls are counted from
 * the ConfigTurnAds log tag, and store and web opens are read from the activity's queue of started
 * intents. Connectivity is cut by clearing the active network. The buy dialog is checked through
 * the Buyer subclass, which records which callback a button press reached.
 */
package com.brivoro.ballpool.bidaonline.bidapro.billiardssnooker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PoolballTest {
	/**
	 * Store link in the same form that the ConfigTurnAds stub's rateApp builds from this app's
	 * package name.
	 */
	static final String PAGE = "market://details?id=com.brivoro.ballpool.bidaonline.bidapro.billiardssnooker";

	// Watches the buy outcome.
	public static class Buyer extends Poolball {
		/**
		 * Stays null until one of the two callbacks runs, so a press that reaches neither fails
		 * the comparison in buyDialogReportsChoice.
		 */
		String outcome;

		@Override
		public void onWatchToBuy() {
			outcome = "watch";
		}

		@Override
		public void onNoBuy() {
			outcome = "no";
		}
	}

	// Starts the launcher activity from the package manager's intent, as a launcher does.
	static Activity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Resolves the launcher component's class by name, so the first test shows that the
		// manifest's launcher entry is Poolball; setup runs create, start and resume.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static long logged(String prefix) {
		// The prefix "show" counts both the "show video" and "show interstitial" lines of the
		// stub.
		return ShadowLog.getLogsForTag("ConfigTurnAds").stream().filter(log -> log.msg.startsWith(prefix)).count();
	}

	static String opened(Activity activity) {
		// Takes the intent off the queue, so each call sees only what was started since the
		// previous call, and gets null when nothing was.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getDataString();
	}

	static void offline(Activity activity) {
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	@Test
	public void startsFromLauncherWithAds() throws Exception {
		assertEquals(Poolball.class, launch().getClass());
		assertEquals(1, logged("load"));
		assertEquals(1, logged("show"));
	}

	@Test
	public void adsRepeatEveryTwoToThreeMinutesUntilDestroyed() throws Exception {
		launch();
		// 119 seconds is just under the two-minute low end, so only the launch show is logged; 61
		// more seconds reach 180, the three-minute high end, so a second show must have come.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119));
		assertEquals(1, logged("show"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertEquals(2, logged("show"));
		// A destroyed game shows no more ads; the launched one shows one more.
		Robolectric.buildActivity(Poolball.class).setup().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180));
		// 2 so far, plus 1 from the second game's own setup, plus 1 more from the launched game
		// makes 4.
		assertEquals(4, logged("show"));
	}

	@Test
	public void rateCodesAndShowMoreOpenStorePage() throws Exception {
		Poolball game = (Poolball) launch();
		game.myHandle(101);
		assertNull(opened(game));
		game.myHandle(100);
		assertEquals(PAGE, opened(game));
		game.myHandle(103);
		assertEquals(PAGE, opened(game));
		game.onShowMore();
		assertEquals(PAGE, opened(game));
	}

	@Test
	public void openURLLinkOpensWebLinksAndPackageIds() throws Exception {
		Poolball game = (Poolball) launch();
		game.openURLLink(game, "https://example.org/pool");
		assertEquals("https://example.org/pool", opened(game));
		game.openURLLink(game, "com.example.snooker");
		assertEquals("market://details?id=com.example.snooker", opened(game));
		game.openURLLink(null, "com.example.snooker");
		game.openURLLink(game, "");
		// This null covers both calls above, because the previous check emptied the queue: neither
		// a null context nor an empty link started anything.
		assertNull(opened(game));
	}

	@Test
	public void isOnlineFollowsActiveNetwork() throws Exception {
		Poolball game = (Poolball) launch();
		assertTrue(game.isOnline());
		offline(game);
		assertFalse(game.isOnline());
	}

	@Test
	public void buyDialogReportsChoice() {
		assertEquals("watch", choose(DialogInterface.BUTTON_POSITIVE, true));
		assertEquals("no", choose(DialogInterface.BUTTON_POSITIVE, false));
		assertEquals("no", choose(DialogInterface.BUTTON_NEGATIVE, true));
	}

	static String choose(int button, boolean online) {
		Buyer buyer = Robolectric.buildActivity(Buyer.class).setup().get();
		if (!online) {
			offline(buyer);
		}
		buyer.showBuyForGift(buyer);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are You Watch Video To Buy Item Game ?", shadowOf(dialog).getTitle());
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(button).performClick();
		// Runs the work the click posted to the main looper, so the callback has set outcome
		// before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		return buyer.outcome;
	}
}
