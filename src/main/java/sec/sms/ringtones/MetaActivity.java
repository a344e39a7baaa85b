/*
 * Activity base that launches sub-activities for a result and sends each result to a callback
 * stored under the request code used for that launch. launchSubActivity records the callback, and
 * onActivityResult looks it up, calls it and drops the entry for OK or CANCELED results.
 */
package sec.sms.ringtones;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Random;

public class MetaActivity extends Activity {

    public interface ResultCallbackIF {
        void resultCancel(Intent data);
        void resultOk(Intent data);
    }

    protected HashMap<Integer, ResultCallbackIF> _callbackMap = new HashMap<Integer, ResultCallbackIF>();

    public void launchSubActivity(Class subActivityClass, Bundle data,
            ResultCallbackIF callback) {

        Intent i = new Intent(this, subActivityClass);
        if (data != null) {
            i.putExtras(data);
        }
        Random rand = new  Random();
        // A random code stands for this launch, so a result can be matched to its callback without
        // the caller choosing codes.
        int correlationId = Math.abs(rand.nextInt());
        _callbackMap.put(correlationId, callback);
        startActivityForResult(i, correlationId);
    }

    @Override
    protected void onActivityResult(int correlationId, int resultCode,
            Intent data) {
        try {
            // With no stored callback this is null, and the call below throws; the catch then
            // prints the stack trace.
            ResultCallbackIF callback = _callbackMap.get(correlationId);
            switch (resultCode) {
            case RESULT_OK:
                callback.resultOk(data);
                _callbackMap.remove(correlationId);
                break;
            case RESULT_CANCELED:
                callback.resultCancel(data);
                _callbackMap.remove(correlationId);
                break;
            // For any other result code the callback is not called and its entry stays in the map.
            default:
                Log.d("result", "no handler");
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
