/*
 * Service that, on each start, waits the number of milliseconds in the "delay" preference (1000 if
 * unset) and then plays the sound whose resource id is in the "ringtone" preference. It exposes no
 * binding, and a new player is created for each playback.
 */
package sec.sms.ringtones;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class brokenScreenService extends Service {

	SharedPreferences settings;
	SharedPreferences.Editor editor;

	private MediaPlayer media;
	private Timer timer = new Timer();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		settings = PreferenceManager
				.getDefaultSharedPreferences(brokenScreenService.this);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		
		settings = PreferenceManager
				.getDefaultSharedPreferences(brokenScreenService.this);

		// The thread only schedules the task; startSound runs later on the Timer's own thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Every start adds another task to the same Timer, so three starts play the sound
				// three times.
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						startSound();
					}
				}, settings.getInt("delay", 1000));
			}

		}).start();
	}

	public void startSound() {
		settings = PreferenceManager
				.getDefaultSharedPreferences(brokenScreenService.this);
				Log.e("RECEIVE ID", String.valueOf(settings.getInt(
				"ringtone", 0)));
		// The "ringtone" preference holds a resource id, which MediaPlayer.create loads.
		media = MediaPlayer.create(brokenScreenService.this, settings.getInt("ringtone", 0));
		media.start();
		// After playback the player is released, while the media field still refers to it.
		media.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		
	}

}
