package sec.sms.ringtones;

import android.os.Bundle;

/**
 * Prompt that asks to rate the app: OtherActivity's buttons on the rate layout, storing
 * rateshown and opening the app's market page.
 */
public class RateActivity extends OtherActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		layout = R.layout.rate;
		flag = "rateshown";
		page = "market://details?id=" + getApplicationContext().getPackageName();
		super.onCreate(savedInstanceState);
	}
}
