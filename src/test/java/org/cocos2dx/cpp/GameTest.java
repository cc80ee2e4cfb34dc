/*
 * Robolectric tests that drive SocialGPGS against the stubbed Analytics and Play services classes.
 * Signed-in state depends only on whether the shadow AccountManager holds a Google account.
 * Outcomes are read from GAv4 logs, from activities started for a result, and from the games_
 * preferences that the Games stub writes.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.cocos2dx.plugin.SocialGPGS;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

import java.util.Hashtable;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private final AppActivity activity = Robolectric.setupActivity(AppActivity.class);
	private final SocialGPGS social = new SocialGPGS(activity);

	/**
	 * Runs work posted to the main looper, such as PluginWrapper.runOnMainThread tasks, then pops
	 * the next activity started for a result, or null if there is none.
	 */
	private IntentForResult idle() {
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	private String broadcastReferrer(String referrer) {
		activity.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", referrer));
		idle();
		// Logs gather over the whole test, so later calls also see earlier entries.
		return ShadowLog.getLogsForTag("GAv4").toString();
	}

	private void addAccount() {
		shadowOf(AccountManager.get(activity)).addAccount(new Account("p@example.com", "com.google"));
	}

	@Test
	public void campaignIsSentThenIntentPassedOnEvenWithoutReferrer() {
		String logs = broadcastReferrer("utm_source=store&utm_medium=banner");
		assertTrue(logs, logs.contains("UA-00000000-0 on org.cocos2dx.cpp.AppActivity: {utm_medium=banner, utm_source=store}"));
		assertTrue(logs, logs.contains("campaign referrer: utm_source=store&utm_medium=banner"));
		// A null referrer only adds a receiver line, giving three GAv4 entries in all: one hit and
		// two referrer lines. So no second hit is sent.
		logs = broadcastReferrer(null);
		assertEquals(1, ShadowLog.getLogsForTag("Google Analytics").size());
		assertEquals(3, ShadowLog.getLogsForTag("GAv4").size());
		assertTrue(logs, logs.contains("campaign referrer: null"));
	}

	@Test
	public void signedOutScoreWaitsForSignInAndIsDroppedWhenItIsCancelled() {
		social.submitScore("board", 42);
		IntentForResult signIn = idle();
		// Cancelling makes GameHelper report failure, so the score 42 is never stored; otherwise
		// 42 would outrank 7 below.
		shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
		social.submitScore("board", 7);
		signIn = idle();
		// The account must exist before the OK result, because GameHelper's retry connects only
		// when a Google account is present.
		addAccount();
		shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, null);
		assertEquals(7, activity.getSharedPreferences("games_leaderboards", 0).getLong("board", 0));
	}

	@Test
	public void signedInLeaderboardOpensAndAchievementIsUnlockedAndShown() {
		addAccount();
		social.showLeaderboard("board");
		IntentForResult shown = idle();
		assertEquals(668, shown.requestCode);
		assertEquals("board", shown.intent.getStringExtra("leaderboardId"));
		Hashtable<String, String> achInfo = new Hashtable<String, String>();
		achInfo.put("achievementID", "first_candy");
		social.unlockAchievement(achInfo);
		social.showAchievements();
		assertEquals(669, idle().requestCode);
		assertTrue(activity.getSharedPreferences("games_achievements", 0).getBoolean("first_candy", false));
	}
}
