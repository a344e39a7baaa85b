/*
 * Stand-in for the Airpush ad SDK, which is the host's part and not rebuilt here. It shows no
 * ads: each call only logs what it was asked to do.
 */
package com.MahXJ.MGYkk146323;

import android.content.Context;
import android.util.Log;

public class Airpush {

	private static final String TAG = "Airpush";

	public Airpush(Context context) {
		Log.i(TAG, "created for " + context.getPackageName());
	}

	public void startPushNotification(boolean test) {
		Log.i(TAG, "startPushNotification test=" + test);
	}

	public void startSmartWallAd() {
		Log.i(TAG, "startSmartWallAd");
	}
}
