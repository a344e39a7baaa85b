package sec.sms.ringtones;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

/**
 * Prompt that offers the developer's other apps. Yes opens the store page and stores the flag,
 * Never only stores it, No just closes. RateActivity reuses it with its own layout, flag and page.
 */
public class OtherActivity extends Activity {
	SharedPreferences settings;
	SharedPreferences.Editor editsettings;
	int layout = R.layout.oth;
	String flag = "othshown";
	String page = "https://play.google.com/store/apps/developer?id=Sample+Studio";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);
		settings = PreferenceManager.getDefaultSharedPreferences(this);
		editsettings = settings.edit();

		Button btnYes = findViewById(R.id.btnOthYes);
		Button btnNo = findViewById(R.id.btnOthNo);
		Button btnNever = findViewById(R.id.btnOthNever);

		btnYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(page)));
				editsettings.putBoolean(flag, true);
				editsettings.commit();
				finish();
			}
		});
		btnNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		btnNever.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				editsettings.putBoolean(flag, true);
				editsettings.commit();
				finish();
			}
		});
	}
}
