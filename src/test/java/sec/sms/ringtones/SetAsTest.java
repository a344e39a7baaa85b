/*
 * Checks the set-as actions. Three openers on a row show the same four-row QuickAction popup, and
 * its last row opens the timer dialog. The first three popup rows and the play button's context
 * menu each copy the row's raw sound to a file, insert it into the media store and make it the
 * default ringtone, notification or alarm. The arrays are indexed by that action position.
 */
package sec.sms.ringtones;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import media.LegacyMediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SetAsTest {
	static final String[] PREFIX = { "seringtone", "senotification", "sealarm" };
	static final String[] TITLE = { "Ringtone", "Notification", "Alarm" };
	static final int[] TYPE = { RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION,
			RingtoneManager.TYPE_ALARM };

	LegacyMediaStore store;
	IntroActivity activity;

	@Before
	public void start() {
		// The host's media store, as the older devices that take a file path have it.
		store = Robolectric.setupContentProvider(LegacyMediaStore.class, "media");
		activity = MainScreenTest.start();
	}

	/**
	 * Returns the row container of the latest popup, failing first if that popup is not showing.
	 */
	static LinearLayout popupRows() {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		return popup.getContentView().findViewById(R.id.tracks);
	}

	@Test
	public void putIconLongPressesOpenQuickActionAndFakeSmsOpensDialog() {
		View row = MainScreenTest.row(activity, 2);
		View[] openers = { row.findViewById(R.id.btnPut), row, row.findViewById(R.id.txtName) };
		for (View opener : openers) {
			// The put icon answers a tap; the row and its name answer a long press.
			if (opener.getId() == R.id.btnPut) opener.performClick(); else opener.performLongClick();
			LinearLayout rows = popupRows();
			assertEquals(4, rows.getChildCount());
			String[] titles = { "Set as Ringtone", "Set as Notification", "Set as Alarm", "Set Timer (Fake SMS)" };
			for (int i = 0; i < 4; i++)
				assertEquals(titles[i], ((TextView) rows.getChildAt(i).findViewById(R.id.tv_title)).getText());
		}
		popupRows().getChildAt(3).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertTrue(dialog.findViewById(R.id.spnDelay) != null);
	}

	@Test
	public void quickActionsSetRingtoneNotificationAndAlarm() throws Exception {
		for (int action = 0; action < 3; action++) {
			// Each action taps the put icon again, because tapping a popup row dismisses the
			// popup.
			MainScreenTest.row(activity, 48).findViewById(R.id.btnPut).performClick();
			popupRows().getChildAt(action).performClick();
			assertSaved(action, 48, "cartoon004", R.raw.cartoon004);
		}
	}

	@Test
	public void contextMenuOnPlayButtonSetsEachType() throws Exception {
		for (int action = 0; action < 3; action++) {
			MainScreenTest.row(activity, 7).findViewById(R.id.btnPlay).performLongClick();
			// The long press shows an alert dialog whose items are clicked by the same action
			// index.
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(action);
			assertSaved(action, 7, "sound8", R.raw.sound8);
		}
	}

	void assertSaved(int action, int id, String name, int raw) throws Exception {
		// For action 0 on row 48 this is /sdcard/aemedia2/ringtone/seringtone48.mp3, and the title
		// checked below is Sound Effects Ringtone 48.
		File file = new File("/sdcard/aemedia2/ringtone", PREFIX[action] + id + ".mp3");
		try (InputStream in = activity.getResources().openRawResource(raw)) {
			assertArrayEquals(in.readAllBytes(), Files.readAllBytes(file.toPath()));
		}
		// The newest inserted row is the one this action made; LegacyMediaStore returns the insert
		// Uri with rows.size() appended, and that must be the Uri stored as the default for this
		// type.
		ContentValues row = store.rows.get(store.rows.size() - 1);
		assertEquals(file.getAbsolutePath(), row.getAsString(MediaStore.MediaColumns.DATA));
		assertEquals("Sound Effects " + TITLE[action] + " " + id, row.getAsString(MediaStore.MediaColumns.TITLE));
		Uri expected = Uri.parse("content://media/internal/audio/media/" + store.rows.size());
		assertEquals(expected, RingtoneManager.getActualDefaultRingtoneUri(activity, TYPE[action]));
		// Deleting the file keeps it out of later actions and tests.
		file.delete();
	}
}
