/*
 * Checks that MetaActivity routes each sub-activity result to the callback given when that
 * sub-activity was launched. RESULT_OK calls resultOk with the result Intent, RESULT_CANCELED
 * calls resultCancel, and the callback is then forgotten.
 */
package sec.sms.ringtones;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MetaActivityTest {

	public static class Host extends MetaActivity {
	}

	@Test
	public void resultReachesTheCallbackGivenAtLaunch() {
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		final StringBuilder calls = new StringBuilder();
		MetaActivity.ResultCallbackIF callback = new MetaActivity.ResultCallbackIF() {
			public void resultOk(Intent data) {
				calls.append("ok:").append(data.getStringExtra("v")).append(' ');
			}

			public void resultCancel(Intent data) {
				calls.append("cancel ");
			}
		};
		host.launchSubActivity(RateActivity.class, null, callback);
		Intent launched = shadowOf(host).getNextStartedActivity();
		// receiveResult answers the launched Intent, so the result comes back under the request
		// code that this launch used.
		shadowOf(host).receiveResult(launched, Activity.RESULT_OK, new Intent().putExtra("v", "1"));
		host.launchSubActivity(OtherActivity.class, null, callback);
		launched = shadowOf(host).getNextStartedActivity();
		shadowOf(host).receiveResult(launched, Activity.RESULT_CANCELED, null);
		assertEquals("ok:1 cancel ", calls.toString());
		// Both entries are gone once their results have been delivered.
		assertEquals(0, host._callbackMap.size());
	}
}
