/*
 * Checks the rate and other-apps prompts: how often a start of the main screen offers other apps
 * and calls the ad wall, which prompt back opens for the stored flags, what each prompt button
 * stores and opens, and that the menu and the buttons open the two store pages. Preferences
 * persist between starts within one test, so counts and flags carry over.
 */
package sec.sms.ringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PromptsTest {
	static final Uri MARKET = Uri.parse("market://details?id=sec.sms.ringtones");
	static final Uri DEVELOPER = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio");

	SharedPreferences prefs;
	ShadowApplication app;

	@Before
	public void setUp() {
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		app = shadowOf(RuntimeEnvironment.getApplication());
	}

	/**
	 * Pops the next activity started from the application. An explicit Intent becomes its class
	 * name, any other Intent becomes its action and data joined by a space, and an empty queue
	 * gives null.
	 */
	String nextStarted() {
		Intent next = app.getNextStartedActivity();
		if (next == null) return null;
		return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction() + " " + next.getData();
	}

	@Test
	public void everyFifthStartOffersOtherAppsAndEverySecondCallsWallAd() {
		for (int run = 1; run <= 10; run++) {
			if (run == 6) prefs.edit().putBoolean("othshown", true).commit();
			MainScreenTest.start();
			String started = nextStarted();
			assertEquals(run == 5 ? OtherActivity.class.getName() : null, started);
			// The stored count runs 2, 3, 4, 5, 1 over each five starts; only run 5 opens
			// OtherActivity, because othshown is set before run 10 reaches the same count.
			assertEquals(run % 5 + 1, prefs.getInt("othcount", 0));
		}
		long walls = ShadowLog.getLogsForTag("Airpush").stream().filter(l -> l.msg.equals("startSmartWallAd")).count();
		// Five of the ten starts log a smart wall call.
		assertEquals(5, walls);
	}

	boolean back(Activity activity) {
		// Only the key-down event is sent; the result tells whether the activity has started
		// finishing.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return activity.isFinishing();
	}

	@Test
	public void backOffersRatingThenOtherAppsThenCloses() {
		// Three starts keep othcount below the value at which a start itself opens OtherActivity,
		// so nextStarted sees only what back launched.
		assertTrue(back(MainScreenTest.start()));
		assertEquals(RateActivity.class.getName(), nextStarted());

		prefs.edit().putBoolean("rateshown", true).commit();
		back(MainScreenTest.start());
		assertEquals(OtherActivity.class.getName(), nextStarted());

		prefs.edit().putBoolean("othshown", true).commit();
		assertTrue(back(MainScreenTest.start()));
		assertNull(nextStarted());
	}

	void checkPrompt(Class<? extends Activity> prompt, String flag, Uri page) {
		Activity activity = Robolectric.buildActivity(prompt).setup().get();
		// RateActivity's layout must carry the same btnOth ids, because the buttons are found by
		// them.
		activity.findViewById(R.id.btnOthNo).performClick();
		assertTrue(activity.isFinishing());
		assertFalse(prefs.contains(flag));
		assertNull(nextStarted());

		activity = Robolectric.buildActivity(prompt).setup().get();
		activity.findViewById(R.id.btnOthNever).performClick();
		assertTrue(activity.isFinishing());
		assertTrue(prefs.getBoolean(flag, false));
		assertNull(nextStarted());

		// Never has just set the flag; clearing it lets this step show that Yes writes the flag
		// itself.
		prefs.edit().clear().commit();
		activity = Robolectric.buildActivity(prompt).setup().get();
		activity.findViewById(R.id.btnOthYes).performClick();
		assertTrue(activity.isFinishing());
		assertTrue(prefs.getBoolean(flag, false));
		assertEquals(Intent.ACTION_VIEW + " " + page, nextStarted());
	}

	@Test
	public void ratePromptButtons() {
		checkPrompt(RateActivity.class, "rateshown", MARKET);
	}

	@Test
	public void otherAppsPromptButtons() {
		checkPrompt(OtherActivity.class, "othshown", DEVELOPER);
	}

	@Test
	public void menuAndButtonsOpenStorePages() {
		IntroActivity activity = MainScreenTest.start();
		shadowOf(activity).clickMenuItem(R.id.rateapp);
		assertEquals(Intent.ACTION_VIEW + " " + MARKET, nextStarted());
		shadowOf(activity).clickMenuItem(R.id.otherapp);
		assertEquals(Intent.ACTION_VIEW + " " + DEVELOPER, nextStarted());

		// The two buttons are found by position: the third child of the volume bar's parent, then
		// its first and second children, so reordering that layout breaks this lookup.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.volumebar).getParent()).getChildAt(2);
		buttons.getChildAt(0).performClick();
		assertEquals(Intent.ACTION_VIEW + " " + MARKET, nextStarted());
		buttons.getChildAt(1).performClick();
		assertEquals(Intent.ACTION_VIEW + " " + DEVELOPER, nextStarted());
	}
}
