/*
 * Checks the main list under Robolectric. It shows fifty named rows, and a tap plays, pauses,
 * resumes or switches the row's sound through one shared player. Favourites are kept as an id
 * string in settings, and the volume bar mirrors the music stream in both directions. The static
 * start and row helpers are reused by the other test classes.
 */
package sec.sms.ringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Before
	public void mediaInfo() {
		// The host gives every sound a length; ShadowMediaPlayer needs it to prepare a player.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/**
	 * Builds the activity through IntroActivity_ and runs it through setup, so it is created,
	 * started and resumed before any test touches a view.
	 */
	static IntroActivity start() {
		return Robolectric.buildActivity(IntroActivity_.class).setup().get();
	}

	static View row(IntroActivity activity, int index) {
		return ((LinearLayout) activity.findViewById(R.id.llItems)).getChildAt(index);
	}

	@Test
	public void startListsFiftySoundsInOrder() {
		IntroActivity activity = start();
		LinearLayout list = activity.findViewById(R.id.llItems);
		assertEquals(50, list.getChildCount());
		assertEquals("A Fun one", ((TextView) row(activity, 0).findViewById(R.id.txtName)).getText());
		// The last name keeps its trailing space, so the match is exact.
		assertEquals("Horn #2 ", ((TextView) row(activity, 49).findViewById(R.id.txtName)).getText());
	}

	@Test
	public void tapPlaysPausesResumesAndSwitches() {
		IntroActivity activity = start();
		View first = row(activity, 0);
		first.performClick();
		MediaPlayer player = activity.player;
		assertEquals(R.raw.sound1, shadowOf(player).getSourceResId());
		assertTrue(player.isPlaying());

		// A second tap on the same row pauses, and a third resumes the very same player instead of
		// making a new one.
		first.performClick();
		assertEquals(State.PAUSED, shadowOf(player).getState());
		first.performClick();
		assertSame(player, activity.player);
		assertTrue(player.isPlaying());

		// Tapping another row's name releases the old player, which leaves its shadow in END, and
		// plays that row's sound on a new player.
		row(activity, 1).findViewById(R.id.txtName).performClick();
		assertEquals(State.END, shadowOf(player).getState());
		assertNotSame(player, activity.player);
		assertEquals(R.raw.sound2, shadowOf(activity.player).getSourceResId());
		assertTrue(activity.player.isPlaying());
	}

	@Test
	public void favouritesSurviveRepeatedAddAndRemovingANonFavourite() {
		IntroActivity activity = start();
		activity.AddToFavs(7);
		activity.AddToFavs(3);
		// 7 is added twice and 5 was never added; the expected string holds each id once, with 3
		// before 7 although 7 came first.
		activity.AddToFavs(7);
		activity.RemoveFromFavs(5);
		assertEquals("3;7;", activity.settings.getString("poemfavs", ""));
		activity.RemoveFromFavs(3);
		assertEquals("7;", activity.settings.getString("poemfavs", ""));
	}

	@Test
	public void volumeBarFollowsAndSetsMusicStream() {
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		// This is set before start, so the bar's first progress must come from the stream;
		// setProgress below is not a user drag, yet it still changes the stream.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
		IntroActivity activity = start();
		SeekBar bar = activity.findViewById(R.id.volumebar);
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
		assertEquals(3, bar.getProgress());
		bar.setProgress(5);
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}
}
