/*
 * Stand-in for the Apperhand ad SDK, which is the host's part and not rebuilt here. It does
 * nothing but log the call.
 */
package com.apperhand.device.android;

import android.app.Activity;
import android.util.Log;

public class AndroidSDKProvider {

	public static void initSDK(Activity activity) {
		Log.i("AndroidSDKProvider", "initSDK for " + activity.getClass().getSimpleName());
	}
}
