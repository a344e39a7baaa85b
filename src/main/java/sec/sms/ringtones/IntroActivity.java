/*
 * Shows a list of fifty bundled sounds, plays them, and copies a chosen one to external storage as
 * the device ringtone, notification or alarm sound. A timer dialog can also start a service with a
 * delay. updateUI drives setup: it starts the ad objects, binds the volume bar to the music
 * stream, advances two run counters in shared preferences, loads favorites, builds the Ringtones
 * array with FillData and adds one row per entry through FillList and FillItem. Each row's views
 * carry their Ringtone as a tag, and every menu path copies that tag into selectedRingtone, which
 * the Save methods and the timer dialog then read. Playback state in player, playing and paused is
 * shared by the play listeners of every row.
 */
package sec.sms.ringtones;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.MahXJ.MGYkk146323.Airpush;
import com.apperhand.device.android.AndroidSDKProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class IntroActivity extends Activity {
	/**
	 * Container that FillList clears and FillItem appends rows to. It must be assigned before
	 * updateUI runs, because FillItem inflates against its context.
	 */
	LinearLayout llItems;
	/**
	 * Slider whose range is set to the music stream's own volume steps, so its progress value is
	 * passed to the AudioManager unchanged.
	 */
	SeekBar volumebar;
	/**
	 * The one MediaPlayer shared by every row. It is null after completion, after a switch to
	 * another row, and after onDestroy.
	 */
	MediaPlayer player;
	/**
	 * View that last started playback. Clicks are compared to it by identity to decide between
	 * pause or resume and starting a new sound.
	 */
	View playing = null;
	Ringtone[] Ringtones; 
	/**
	 * paused is true only between a pause and the next click. While it is set, the existing player
	 * is resumed instead of recreated.
	 */
	boolean paused = false, showall = true;
	/**
	 * Both are assigned in updateUI. All later preference writes, including favorites, the timer
	 * values and the counters, go through editsettings, so updateUI must run first.
	 */
	SharedPreferences settings;
	SharedPreferences.Editor editsettings;
	/**
	 * Indices into Ringtones, rebuilt from the "poemfavs" preference by GetFavs.
	 */
	ArrayList<Integer> favs = new ArrayList<Integer>(); 
	/**
	 * Sound that the last menu was opened for. The Save methods and the timer dialog use it
	 * instead of any view tag.
	 */
	Ringtone selectedRingtone;
	/**
	 * Action ids shared by both QuickAction menus. Their onItemClick handlers treat any id other
	 * than 1, 2 or 4 as the alarm action.
	 */
	private static final int ID_RINGTONE 	= 1;
	private static final int ID_NOTIFICATION 	= 2;
	private static final int ID_ALARM 	= 3;
	private static final int ID_FAKE 	= 4;

	/**
	 * Sets up the screen and must run before any row exists. FillList needs Ringtones from
	 * FillData, and the favorites filter needs favs from GetFavs, so those calls come last and in
	 * this order.
	 */
	void updateUI() {
		// The same airpush instance is reused further down to show the wall ad.
		Airpush airpush = new Airpush(getApplicationContext());
		airpush.startPushNotification(false);	
		AndroidSDKProvider.initSDK(this);
		
		// The maximum and current values both come from STREAM_MUSIC, so the slider opens at the
		// device's present volume.
		AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		this.volumebar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		this.volumebar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		
		volumebar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			// Reads getProgress rather than the progress argument; both hold the same value here.
			// Flags 0 changes the volume without showing the system volume panel or playing a
			// sound.
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
	        	audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 
	        			volumebar.getProgress(), 0);

			}
		});
		settings = PreferenceManager.getDefaultSharedPreferences(this);
		editsettings = settings.edit();
		// Every fifth run offers the other-apps screen, every second run shows a wall ad
		int othCount = settings.getInt("othcount", 1);
		
		// Trace from the default of 1: runs read 1, 2, 3 and 4 and store 2, 3, 4 and 5. The fifth
		// run reads 5, stores 1 and opens OtherActivity, unless "othshown" is already true.
		if (othCount == 5) {
			othCount = 1;
			if (!settings.getBoolean("othshown", false)) {
				
				launchSubActivity(OtherActivity.class, null,null);
			}
		} else othCount++;
		int wallCount = settings.getInt("wallcount", 1);
		// wallcount alternates between 1 and 2. A run that reads 2 shows the wall ad and stores 1,
		// so the ad shows on every other run.
		if (wallCount == 2) {
			wallCount = 1;
			airpush.startSmartWallAd();
		} else { 
			wallCount++;
		}
		// commit writes synchronously, so both counters are saved before the list is built.
		editsettings.putInt("othcount", othCount);
		editsettings.commit();
		editsettings.putInt("wallcount", wallCount);
		editsettings.commit();
		GetFavs();
		
		FillData();
		
		FillList(false);
		
	}

/**
 * Copies the optional bundle into the intent's extras and starts the activity for a result. The
 * request code is drawn at random, and the callback argument is not read in this body.
 */
public void launchSubActivity(Class subActivityClass, Bundle data, MetaActivity.ResultCallbackIF callback) {
	Intent i = new Intent(this, subActivityClass);
	if (data != null) i.putExtras(data);
	Random rand = new Random();
	int correlationId = Math.abs(rand.nextInt());
	startActivityForResult(i, correlationId);
}

	/**
	 * Rebuilds the list from scratch. With fav false every entry gets a row; with fav true only
	 * indices found in favs do, so an empty favs yields an empty list.
	 */
	private void FillList(boolean fav) {	
	
		llItems.removeAllViews();

		if (!fav) for (int i = 0; i < Ringtones.length; i++)
			FillItem(i);  
		else  
		{
			for (int i = 0; i < Ringtones.length; i++) {
				if (isFavorite(i)) FillItem(i);
			}
		}

	}

	/**
	 * Builds one row for Ringtones[index]. The row is inflated with attachToRoot false so it can
	 * be set up before addView at the end.
	 */
	private void FillItem(final int index) {
		LayoutInflater li = (LayoutInflater) llItems.getContext().getSystemService(	Context.LAYOUT_INFLATER_SERVICE);
		final View v = li.inflate(R.layout.accessories_item, llItems, false);
		TextView txtName = v.findViewById(R.id.txtName);
		final LinearLayout llItem = v.findViewById(R.id.llItem);
		
	
		final Button btnPlay = v.findViewById(R.id.btnPlay);
		final ImageView btnPut = v.findViewById(R.id.btnPut);
		
		
		
		
		// All five views get the same Ringtone tag, so a listener can recover the sound from
		// whichever view fired.
		btnPlay.setTag(Ringtones[index]);
		btnPut.setTag(Ringtones[index]);
		txtName.setTag(Ringtones[index]);
		llItem.setTag(Ringtones[index]);
		
		v.setTag(Ringtones[index]); 
		
		txtName.setText(Ringtones[index].getTitle());
		
		
		 	
		
		// One listener serves both the row layout and its title.
		View.OnLongClickListener ol = new View.OnLongClickListener() {
			

			public boolean onLongClick(View v) {
				
				// The menu actions and the fake-SMS dialog read selectedRingtone, not the tag, so it
				// must be set before the menu can fire.
				selectedRingtone = (Ringtone) v.getTag();
				
				// All four actions use the same drawable; only the id and label differ.
				ActionItem ringtoneItem 	= new ActionItem(ID_RINGTONE, "Set as Ringtone", getResources().getDrawable(R.drawable.menu_eraser));
				 	
								
				ActionItem notificationItem 	= new ActionItem(ID_NOTIFICATION, "Set as Notification", getResources().getDrawable(R.drawable.menu_eraser));
				
				ActionItem alarmItem 	= new ActionItem(ID_ALARM, "Set as Alarm", getResources().getDrawable(R.drawable.menu_eraser));
				
				ActionItem fakeItem 	= new ActionItem(ID_FAKE, "Set Timer (Fake SMS)", getResources().getDrawable(R.drawable.menu_eraser));
				
				// A new popup is built on every long press, so its listener captures the current
				// activity state.
				final QuickAction quickAction = new QuickAction(IntroActivity.this, LinearLayout.VERTICAL);
				
				quickAction.addActionItem(ringtoneItem);
				quickAction.addActionItem(notificationItem);	
				quickAction.addActionItem(alarmItem);
				quickAction.addActionItem(fakeItem);
				
				quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {			
					public void onItemClick(QuickAction source, int pos, int actionId) {				
						if (actionId == ID_RINGTONE) {
							SaveRingtone();
													
						} else if (actionId == ID_NOTIFICATION) {
							SaveNotify();
						} else if (actionId == ID_FAKE) {
							
							
							// Timer dialog. The chosen label is mapped to milliseconds before the
							// service starts.
							final Dialog dialog = new Dialog(IntroActivity.this);
							dialog.setContentView(R.layout.timer_dialog);
							dialog.setTitle("Set fake SMS delay");
							Button btnSet = dialog
									.findViewById(R.id.dialog_time_button);
							Button btnCancel = dialog
									.findViewById(R.id.dialog_cancel_button);

							final Spinner spnDelay = dialog
									.findViewById(R.id.spnDelay);

							btnSet.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									
										// Stores the sound's getRingtoneId value under "ringtone".
										// Each label maps to milliseconds; for example "30
										// minutes" gives 30 × 60 × 1000 = 1800000. A label that
										// matches none of these leaves the previously stored
										// "delay" in place.
										editsettings.putInt("ringtone", selectedRingtone.getRingtoneId());
										Log.e("SEND ID", String.valueOf(selectedRingtone.getRingtoneId()));
										String delay = spnDelay.getSelectedItem().toString();
										if (delay.equals("5 seconds"))
											editsettings.putInt("delay",5000);
										if (delay.equals("10 seconds"))
											editsettings.putInt("delay",10000);
										if (delay.equals("15 seconds"))
											editsettings.putInt("delay",15000);
										if (delay.equals("30 seconds"))
											editsettings.putInt("delay",30000);
										
										if (delay.equals("45 seconds"))
											editsettings.putInt("delay",45000);
										if (delay.equals("1 minute"))
											editsettings.putInt("delay",60000);
										
										if (delay.equals("5 minutes"))
											editsettings.putInt("delay",300000);
										if (delay.equals("10 minutes"))
											editsettings.putInt("delay",600000);
										if (delay.equals("15 minutes"))
											editsettings.putInt("delay",900000);
										if (delay.equals("30 minutes"))
											editsettings.putInt("delay",1800000);
										
										if (delay.equals("1 hour"))
											editsettings.putInt("delay",3600000);
										
										// Committing before startService means both values are
										// already on disk when the service begins.
										editsettings.commit();
										
										startService(new Intent(IntroActivity.this, brokenScreenService.class));
									
									dialog.dismiss();
								}
							});
							
							btnCancel.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									dialog.dismiss();
									
								}
							});
							dialog.show();
							
						} else {
							SaveAlarm();
						}
					}
				
				});
				
				// The popup is anchored on the parent of the pressed view.
				quickAction.show((View) v.getParent());
				
			
				// Returning false leaves the long press unconsumed, so lifting the finger can also
				// deliver the row's click and start playback.
				return false;
			}
		};
		llItem.setOnLongClickListener(ol);
		txtName.setOnLongClickListener(ol);
		
		
	// The assign button opens the same four-action popup as a long press, anchored on the button's
	// parent.
	btnPut.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View clicked) {
				
				selectedRingtone = (Ringtone) clicked.getTag();
				
				ActionItem ringtoneItem 	= new ActionItem(ID_RINGTONE, "Set as Ringtone", getResources().getDrawable(R.drawable.menu_eraser));
				 	
								
				ActionItem notificationItem 	= new ActionItem(ID_NOTIFICATION, "Set as Notification", getResources().getDrawable(R.drawable.menu_eraser));
				
				ActionItem alarmItem 	= new ActionItem(ID_ALARM, "Set as Alarm", getResources().getDrawable(R.drawable.menu_eraser));
				
				ActionItem fakeItem 	= new ActionItem(ID_FAKE, "Set Timer (Fake SMS)", getResources().getDrawable(R.drawable.menu_eraser));
				
				final QuickAction quickAction = new QuickAction(IntroActivity.this, LinearLayout.VERTICAL);
				
				quickAction.addActionItem(ringtoneItem);
				quickAction.addActionItem(notificationItem);	
				quickAction.addActionItem(alarmItem);
				quickAction.addActionItem(fakeItem);
				
				quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {			
					public void onItemClick(QuickAction source, int pos, int actionId) {				
						if (actionId == ID_RINGTONE) {
							SaveRingtone();
													
						} else if (actionId == ID_NOTIFICATION) {
							SaveNotify();
						} else if (actionId == ID_FAKE) {
							
							
							final Dialog dialog = new Dialog(IntroActivity.this);
							dialog.setContentView(R.layout.timer_dialog);
							dialog.setTitle("Set fake SMS delay");
							Button btnSet = dialog
									.findViewById(R.id.dialog_time_button);
							Button btnCancel = dialog
									.findViewById(R.id.dialog_cancel_button);

							final Spinner spnDelay = dialog
									.findViewById(R.id.spnDelay);

							btnSet.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									
										editsettings.putInt("ringtone", selectedRingtone.getRingtoneId());
										Log.e("SEND ID", String.valueOf(selectedRingtone.getRingtoneId()));
										String delay = spnDelay.getSelectedItem().toString();
										if (delay.equals("5 seconds"))
											editsettings.putInt("delay",5000);
										if (delay.equals("10 seconds"))
											editsettings.putInt("delay",10000);
										if (delay.equals("15 seconds"))
											editsettings.putInt("delay",15000);
										if (delay.equals("30 seconds"))
											editsettings.putInt("delay",30000);
										
										if (delay.equals("45 seconds"))
											editsettings.putInt("delay",45000);
										if (delay.equals("1 minute"))
											editsettings.putInt("delay",60000);
										
										if (delay.equals("5 minutes"))
											editsettings.putInt("delay",300000);
										if (delay.equals("10 minutes"))
											editsettings.putInt("delay",600000);
										if (delay.equals("15 minutes"))
											editsettings.putInt("delay",900000);
										if (delay.equals("30 minutes"))
											editsettings.putInt("delay",1800000);
										
										if (delay.equals("1 hour"))
											editsettings.putInt("delay",3600000);
										
										editsettings.commit();
										
										startService(new Intent(IntroActivity.this, brokenScreenService.class));
									
									dialog.dismiss();
								}
							});
							
							btnCancel.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									dialog.dismiss();
									
								}
							});
							dialog.show();
							
						} else {
							SaveAlarm();
						}
					}
				
				});
				
				quickAction.show((View) clicked.getParent());
				
				
								
			}
		});
		
	
		
		// Shared by the row, its title and its play button. A first click plays, a second click on
		// the same view pauses, and a third click resumes.
		View.OnClickListener ply = new View.OnClickListener() {
			public void onClick(View v) {
			
				Ringtone r = (Ringtone) v.getTag();
				
				// Same view again: if its sound is still running it is paused and the click ends
				// here. If it already finished, player is null, the thrown exception is swallowed,
				// and execution falls through to create a fresh player.
				if (v == playing){
					try {
					if (player.isPlaying()) {
						player.pause();
						paused = true;
						return;
					} 
					} catch(Exception e) {}
				} else { 	
				
				// A different view was clicked, so the old player is stopped and released and
				// paused is cleared. This forces a new player for the new sound.
				if (player != null) {
					try {
						player.stop();
					player.release();
					player = null;
					paused = false;
					} catch(Exception e) {}
				 } 
				
				}
				
				// Trace: click A plays; click A again pauses and sets paused; click A a third time
				// skips creation and start() resumes from the paused position.
				if (!paused) { 
					player = MediaPlayer.create(IntroActivity.this, r.getRingtoneId());
					
					if (r.getLooped()) 
					player.setLooping(true); 
				}
				
				 player.start(); 
				 paused = false;
				 // Releasing and nulling on completion makes the next click on any row build a new
				 // player. Looping sounds never reach this listener.
				 player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						
						@Override
						public void onCompletion(MediaPlayer mp) {
							player.stop();
							player.release();
							player = null;
							
						}
					});
				playing = v; 
			
				 
			}
		};
		llItem.setOnClickListener(ply);
		txtName.setOnClickListener(ply);
		btnPlay.setOnClickListener(ply);
		// A long press on the play button opens the R.menu.sound context menu, which
		// onCreateContextMenu prepares.
		registerForContextMenu(btnPlay);
		
		
		llItems.addView(v);

	}
	

	/*
	 * Creates the context menu for a sound item
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// selectedRingtone comes from the pressed view's tag, and the Save methods below read it.
		selectedRingtone = (Ringtone) v.getTag();
		
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.sound, menu);
		
	}
	
	

	/**
	 * Returns true for the three handled items and the superclass result for anything else.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean b = true;
		
		switch (item.getItemId()) {
		// Each Save method acts on selectedRingtone, which was set when the menu was built.
		case R.id.setringtone:
			SaveRingtone();
			break;
		case R.id.setnotification:
			SaveNotify();
			break;
		case R.id.setalarm:
			SaveAlarm();
			break;
			default:
			b = super.onContextItemSelected(item);
			break;
		}
		return b;
	}

	/**
	 * Linear search of the sorted index list, matched by Integer equality.
	 */
	private boolean isFavorite(int index) {
		return favs.contains(index);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {

		super.onResume();
	}

	/**
	 * Releases the shared player so its native resources do not outlive the activity.
	 */
	@Override
	protected void onDestroy() {
		if (player != null) {
			player.release();
			player = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.mainmenu, menu);
		return true;
	}

	/**
	 * Reports every item as handled, including ids not listed here.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case R.id.rateapp:
			startActivity(new Intent(Intent.ACTION_VIEW,
		            Uri.parse("market://details?id="+getApplicationContext().getPackageName())));
			break;
		case R.id.otherapp:
			startActivity(new Intent(Intent.ACTION_VIEW,
		            Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
			break;
		default:
			break;
		}

		return true;
	}

	/**
	 * Back key: the first press while "rateshown" is false opens RateActivity and finishes. After
	 * that, OtherActivity opens while "othshown" is false, and the activity finishes otherwise.
	 * All key events still reach the superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = false;
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:{
				if (!settings.getBoolean("rateshown", false)) {
				launchSubActivity(RateActivity.class, null,null);
				finish();
				} else {

					if (!settings.getBoolean("othshown", false)) {
						launchSubActivity(OtherActivity.class, null,null);
					}else 
					{
						finish();
					}
				} break;
			}
			}
			b = super.onKeyDown(keyCode, event);
		} else {
			b = super.onKeyDown(keyCode, event);
		}

		return b;
	}
	
	
	/**
	 * Parses the stored list, for example "3;7;" into [3, 7]. split drops the trailing empty
	 * piece, and an empty string leaves favs empty.
	 */
	void GetFavs() {
		favs.clear();
		String stored = settings.getString("poemfavs", "");
		if (!stored.equals("")) {
			String[] positions = stored.split(";");
			for (int i = 0; i < positions.length; i++) {
				favs.add(Integer.valueOf(positions[i]));
			}
			Log.e("GET", stored);

		}
		
	}

	/**
	 * Reloads first so the change is applied to the saved list and not to a stale copy. Trace:
	 * stored "7;" plus 3 gives [7, 3], which sorts to [3, 7] and is saved as "3;7;". A duplicate
	 * is not added again.
	 */
	void AddToFavs(int fav) {
		GetFavs();
		String stored = "";
		if (!favs.contains(fav)) {
			favs.add(fav);
			Collections.sort(favs);
		}
		for (int i = 0; i < favs.size(); i++) {
			stored += String.valueOf(favs.get(i)) + ";";
		}
		Log.e("ADD", stored);
		editsettings.putString("poemfavs", stored);
		editsettings.commit();
		// Reloads after saving so favs matches exactly what was written.
		GetFavs();
	}

	void RemoveFromFavs(int fav) {
		GetFavs();
		String stored = "";
		if (favs.contains(fav)) {
			// Removal goes by position found through indexOf, because remove with an int argument
			// would treat fav as an index and not as a value.
			favs.remove(favs.indexOf(fav));
			Collections.sort(favs);
		}
		for (int i = 0; i < favs.size(); i++) {
			stored += String.valueOf(favs.get(i)) + ";";
		}
		Log.e("REMOVE", stored);
		editsettings.putString("poemfavs", stored);
		editsettings.commit();
		GetFavs();
	}


	/**
	 * Copies the bundled raw sound to external storage, registers the copy with MediaStore and
	 * makes it the default ringtone. selectedRingtone must be set.
	 */
	private void SaveRingtone() {
		// The directory is created on every call; mkdirs does nothing if it already exists.
		File soundDir = new File("/sdcard/aemedia2",
				"ringtone");

		soundDir.mkdirs();

		// The file name depends on the sound's id, so setting the same sound twice overwrites one
		// file instead of adding another.
		File newSoundFile = new File("/sdcard/aemedia2/ringtone", "seringtone"
				+ String.valueOf(selectedRingtone.getId()) + ".mp3");

		// Addresses the bundled sound through the android.resource scheme using its resource name,
		// so the resolver can open it as a file descriptor.
		Uri mUri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/raw/"+selectedRingtone.getResName());
		ContentResolver mCr = getContentResolver();
		AssetFileDescriptor soundFile = null;
		try {
			soundFile = mCr.openAssetFileDescriptor(mUri, "r");
		} catch (FileNotFoundException e) {
			;
		}

		try {
			// Copies in 1024-byte chunks, writing only the count each read returned, until read
			// reports -1 at end of stream.
			byte[] readData = new byte[1024];
			FileInputStream fis = soundFile.createInputStream();
			FileOutputStream fos = new FileOutputStream(newSoundFile);
			int i = fis.read(readData);

			while (i != -1) {
				fos.write(readData, 0, i);
				i = fis.read(readData);
			}

			fos.close();
			fis.close();
		} catch (IOException io) {
			// On a copy failure the method returns before touching MediaStore, so no entry points
			// at a partial file.
			return;
		}

		// The entry is flagged as ringtone, notification and alarm at once, whichever Save method
		// created it, and as not music.
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, newSoundFile.getAbsolutePath());
		values.put(MediaStore.MediaColumns.TITLE, "Sound Effects Ringtone "+String.valueOf(selectedRingtone.getId()));
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
		values.put(MediaStore.MediaColumns.SIZE, newSoundFile.length());
		values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
		values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
		values.put(MediaStore.Audio.Media.IS_ALARM, true);
		values.put(MediaStore.Audio.Media.IS_MUSIC, false);

		// Insert it into the database
		Uri uri = MediaStore.Audio.Media.getContentUriForPath(newSoundFile.getAbsolutePath());
		// The insert returns the content URI of the new entry, which is then set as the default.
		Uri newUri = mCr.insert(uri, values);

		try {
			// Anything thrown while setting the default is logged and dropped. The copied file and
			// its MediaStore entry remain either way.
			RingtoneManager.setActualDefaultRingtoneUri(IntroActivity.this,
					RingtoneManager.TYPE_RINGTONE, newUri);
		}catch (Throwable t) {
			Log.d("LOL", "catch exception");
		}

	}

	/**
	 * Same steps as SaveRingtone, with a "senotification" file prefix, a Notification title and
	 * TYPE_NOTIFICATION as the default slot.
	 */
	private void SaveNotify() {
		File soundDir = new File("/sdcard/aemedia2",
				"ringtone");

		soundDir.mkdirs();

		File newSoundFile = new File("/sdcard/aemedia2/ringtone", "senotification"
				+ String.valueOf(selectedRingtone.getId()) + ".mp3");

		Uri mUri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/raw/"+selectedRingtone.getResName());
		ContentResolver mCr = getContentResolver();
		AssetFileDescriptor soundFile = null;
		try {
			soundFile = mCr.openAssetFileDescriptor(mUri, "r");
		} catch (FileNotFoundException e) {
			;
		}

		try {
			byte[] readData = new byte[1024];
			FileInputStream fis = soundFile.createInputStream();
			FileOutputStream fos = new FileOutputStream(newSoundFile);
			int i = fis.read(readData);

			while (i != -1) {
				fos.write(readData, 0, i);
				i = fis.read(readData);
			}

			fos.close();
			fis.close();
		} catch (IOException io) {
			return;
		}

		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, newSoundFile.getAbsolutePath());
		values.put(MediaStore.MediaColumns.TITLE, "Sound Effects Notification "+String.valueOf(selectedRingtone.getId()));
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
		values.put(MediaStore.MediaColumns.SIZE, newSoundFile.length());
		values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
		values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
		values.put(MediaStore.Audio.Media.IS_ALARM, true);
		values.put(MediaStore.Audio.Media.IS_MUSIC, false);

		// Insert it into the database
		Uri uri = MediaStore.Audio.Media.getContentUriForPath(newSoundFile.getAbsolutePath());
		Uri newUri = mCr.insert(uri, values);

		try {
			RingtoneManager.setActualDefaultRingtoneUri(IntroActivity.this,
					RingtoneManager.TYPE_NOTIFICATION, newUri);
		}catch (Throwable t) {
			Log.d("LOL", "catch exception");
		}

	}
	/**
	 * Same steps as SaveRingtone, with a "sealarm" file prefix, an Alarm title and TYPE_ALARM as
	 * the default slot.
	 */
	private void SaveAlarm() {
		File soundDir = new File("/sdcard/aemedia2",
				"ringtone");

		soundDir.mkdirs();

		File newSoundFile = new File("/sdcard/aemedia2/ringtone", "sealarm"
				+ String.valueOf(selectedRingtone.getId()) + ".mp3");

		Uri mUri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/raw/"+selectedRingtone.getResName());
		ContentResolver mCr = getContentResolver();
		AssetFileDescriptor soundFile = null;
		try {
			soundFile = mCr.openAssetFileDescriptor(mUri, "r");
		} catch (FileNotFoundException e) {
			;
		}

		try {
			byte[] readData = new byte[1024];
			FileInputStream fis = soundFile.createInputStream();
			FileOutputStream fos = new FileOutputStream(newSoundFile);
			int i = fis.read(readData);

			while (i != -1) {
				fos.write(readData, 0, i);
				i = fis.read(readData);
			}

			fos.close();
			fis.close();
		} catch (IOException io) {
			return;
		}

		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, newSoundFile.getAbsolutePath());
		values.put(MediaStore.MediaColumns.TITLE, "Sound Effects Alarm "+String.valueOf(selectedRingtone.getId()));
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
		values.put(MediaStore.MediaColumns.SIZE, newSoundFile.length());
		values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
		values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
		values.put(MediaStore.Audio.Media.IS_ALARM, true);
		values.put(MediaStore.Audio.Media.IS_MUSIC, false);

		// Insert it into the database
		Uri uri = MediaStore.Audio.Media.getContentUriForPath(newSoundFile.getAbsolutePath());
		Uri newUri = mCr.insert(uri, values);

		try {
			RingtoneManager.setActualDefaultRingtoneUri(IntroActivity.this,
					RingtoneManager.TYPE_ALARM, newUri);
		}catch (Throwable t) {
			Log.d("LOL", "catch exception");
		}

	}

	/**
	 * Public with a single View parameter, the form a layout onClick attribute calls. It opens the
	 * store page for this package, as the menu's rate item does.
	 */
	public void onClickRate(View v){
		startActivity(new Intent(Intent.ACTION_VIEW,
	            Uri.parse("market://details?id="+getApplicationContext().getPackageName())));
	}
	
	/**
	 * Public with a single View parameter, the form a layout onClick attribute calls. It opens the
	 * same store link as the menu's other-apps item.
	 */
	public void onClickMore(View v){
		startActivity(new Intent(Intent.ACTION_VIEW,
	            Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
	}
	
	/**
	 * Replaces the array on every call. The size 50 must match the entries: FillList iterates up
	 * to Ringtones.length and FillItem dereferences each slot, so an unfilled slot would fail.
	 */
	private void FillData(){
		Ringtones = new Ringtone[50];
	
	
		
		// The first argument runs from 0 to 49 in step with the array index.
		Ringtones[0] = new Ringtone(0,R.raw.sound1,0,"A Fun one", false,"sound1");
		Ringtones[1] = new Ringtone(1,R.raw.sound2,0,"Achtung SMS von der Ostfront",false,"sound2");
		Ringtones[2] = new Ringtone(2,R.raw.sound3,0,"Baby sms",false,"sound3");
		Ringtones[3] = new Ringtone(3,R.raw.sound4,0,"Boss",false,"sound4");
		Ringtones[4] = new Ringtone(4,R.raw.sound5,0,"Breaking glass",false,"sound5");
		Ringtones[5] = new Ringtone(5,R.raw.sound6,0,"Broken",false,"sound6");
		Ringtones[6] = new Ringtone(6,R.raw.sound7,0,"Buka sms",false,"sound7");
		Ringtones[7] = new Ringtone(7,R.raw.sound8,0,"Car Lock",false,"sound8");
		Ringtones[8] = new Ringtone(8,R.raw.sound9,0,"Cartooned",false,"sound9");
		Ringtones[9] = new Ringtone(9,R.raw.sound10,0,"Check your message",false,"sound10");
		Ringtones[10] = new Ringtone(10,R.raw.sound11,0,"Chicken mix",false,"sound11");
		Ringtones[11] = new Ringtone(11,R.raw.sound12,0,"Circus",false,"sound12");
		Ringtones[12] = new Ringtone(12,R.raw.sound13,0,"Counter pistol",false,"sound13");
		Ringtones[13] = new Ringtone(13,R.raw.sound14,0,"Cow",false,"sound14");
		Ringtones[14] = new Ringtone(14,R.raw.sound15,0,"Crazy sms",false,"sound15");
		Ringtones[15] = new Ringtone(15,R.raw.sound16,0,"Crazy woman",false,"sound16");
		Ringtones[16] = new Ringtone(16,R.raw.sound17,0,"Disculpe mi senor",false,"sound17");
		Ringtones[17] = new Ringtone(17,R.raw.sound18,0,"Eagle",false,"sound18");
		Ringtones[18] = new Ringtone(18,R.raw.sound19,0,"Electrifying",false,"sound19");
		Ringtones[19] = new Ringtone(19,R.raw.sound20,0,"Funny horn",false,"sound20");
		Ringtones[20] = new Ringtone(20,R.raw.sound21,0,"Funny voice",false,"sound21");
		Ringtones[21] = new Ringtone(21,R.raw.sound22,0,"Histeric laugh",false,"sound22");
		Ringtones[22] = new Ringtone(22,R.raw.sound23,0,"I see you",false,"sound23");
		Ringtones[23] = new Ringtone(23,R.raw.sound24,0,"Japanese little girl",false,"sound24");
		Ringtones[24] = new Ringtone(24,R.raw.sound25,0,"Jodel",false,"sound25"); 
		Ringtones[25] = new Ringtone(25,R.raw.sound26,0,"Jodlo",false,"sound26");
		Ringtones[26] = new Ringtone(26,R.raw.sound27,0,"Man from India",false,"sound27");
		Ringtones[27] = new Ringtone(27,R.raw.sound28,0,"Mensaje",false,"sound28");
		Ringtones[28] = new Ringtone(28,R.raw.sound29,0,"Message message",false,"sound29");
		Ringtones[29] = new Ringtone(29,R.raw.sound30,0,"Police radio",false,"sound30");
		Ringtones[30] = new Ringtone(30,R.raw.sound31,0,"Pssssst hey",false,"sound31"); 
		Ringtones[31] = new Ringtone(31,R.raw.sound32,0,"Retard",false,"sound32");
		Ringtones[32] = new Ringtone(32,R.raw.sound33,0,"Ringmo",false,"sound33");
		Ringtones[33] = new Ringtone(33,R.raw.sound34,0,"Sms sms",false,"sound34") ; 
		Ringtones[34] = new Ringtone(34,R.raw.sound35,0,"Sweety",false,"sound35");
		Ringtones[35] = new Ringtone(35,R.raw.sound36,0,"Text is coming",false,"sound36") ; 
		Ringtones[36] = new Ringtone(36,R.raw.sound37,0,"Text message received",false,"sound37");
		Ringtones[37] = new Ringtone(37,R.raw.sound38,0,"Toy",false,"sound38");
		Ringtones[38] = new Ringtone(38,R.raw.sound39,0,"Transformer",false,"sound39");
		Ringtones[39] = new Ringtone(39,R.raw.sound40,0,"Uiuiui",false,"sound40") ; 
		Ringtones[40] = new Ringtone(40,R.raw.sound41,0,"Whispering",false,"sound41") ; 
		Ringtones[41] = new Ringtone(41,R.raw.sound42,0,"Who is it",false,"sound42");
		Ringtones[42] = new Ringtone(42,R.raw.sound43,0,"Whooo",false,"sound43");
		Ringtones[43] = new Ringtone(43,R.raw.sound44,0,"You have one new message",false,"sound44");
		Ringtones[44] = new Ringtone(44,R.raw.sound45,0,"Your phone speaking",false,"sound45");
		Ringtones[45] = new Ringtone(45,R.raw.cartoon001,0,"Whirls ",false,"cartoon001");
		Ringtones[46] = new Ringtone(46,R.raw.cartoon002,0,"Drip ", false,"cartoon002");
		Ringtones[47] = new Ringtone(47,R.raw.cartoon003,0,"Kiss ", false,"cartoon003");
		Ringtones[48] = new Ringtone(48,R.raw.cartoon004,0,"Horn #1 ", false,"cartoon004");
		Ringtones[49] = new Ringtone(49,R.raw.cartoon005,0,"Horn #2 ", false,"cartoon005");
		
		
		
		
	}
	
	

	
}
