/*
 * Drives the fake SMS timer under Robolectric. The fourth QuickAction row opens a dialog: its
 * cancel button stores and starts nothing, and its time button stores the chosen sound and delay
 * and starts brokenScreenService. The service, built on its own, reads those two preferences,
 * waits, then plays the sound and releases it.
 */
package sec.sms.ringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FakeSmsTest {
	SharedPreferences prefs;

	@Before
	public void setUp() {
		// Every source gets a 1000 ms length and no preparation delay, which ShadowMediaPlayer
		// needs before a player can prepare.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/**
	 * Taps the row's put icon, then the fourth popup row (the timer entry), and returns the dialog
	 * that this opens.
	 */
	static Dialog openTimerDialog(IntroActivity activity, int row) {
		MainScreenTest.row(activity, row).findViewById(R.id.btnPut).performClick();
		SetAsTest.popupRows().getChildAt(3).performClick();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void dialogCancelStoresNothingAndSetStartsService() {
		IntroActivity activity = MainScreenTest.start();
		Dialog dialog = openTimerDialog(activity, 4);
		dialog.findViewById(R.id.dialog_cancel_button).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(prefs.contains("ringtone") || prefs.contains("delay"));
		assertNull(shadowOf(activity).getNextStartedService());

		dialog = openTimerDialog(activity, 4);
		Spinner delay = dialog.findViewById(R.id.spnDelay);
		assertEquals(11, delay.getCount());
		// Index 9 of the 11 entries is expected to store 1800000 ms, thirty minutes; row 4 stores
		// sound5 because row indexes count from zero.
		delay.setSelection(9);
		dialog.findViewById(R.id.dialog_time_button).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(R.raw.sound5, prefs.getInt("ringtone", 0));
		assertEquals(1800000, prefs.getInt("delay", 0));
		Intent started = shadowOf(activity).getNextStartedService();
		assertEquals(brokenScreenService.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void servicePlaysStoredSoundAfterStoredDelay() throws Exception {
		prefs.edit().putInt("ringtone", R.raw.cartoon002).putInt("delay", 600).commit();
		brokenScreenService service = Robolectric.buildService(brokenScreenService.class).create().startCommand(0, 1).get();
		// At 200 ms the stored 600 ms delay has not yet passed, so no player exists; the loop then
		// polls every 50 ms for up to 5 s.
		Thread.sleep(200);
		assertNull(ReflectionHelpers.getField(service, "media"));
		MediaPlayer media = null;
		for (int i = 0; i < 100 && media == null; i++) {
			Thread.sleep(50);
			media = ReflectionHelpers.getField(service, "media");
		}
		assertEquals(R.raw.cartoon002, shadowOf(media).getSourceResId());
		assertTrue(media.isPlaying());
		shadowOf(media).invokeCompletionListener();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(media).getState());
	}
}
