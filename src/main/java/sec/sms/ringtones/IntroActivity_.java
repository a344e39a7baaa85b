/*
 * Wires the IntroActivity screen on creation: an empty pre-create hook runs, then the parent's
 * onCreate, then the sound layout is inflated, and only after that the llItems and volumebar views
 * are bound and updateUI is called. It also routes the Back key to onBackPressed on old SDKs.
 */
package sec.sms.ringtones;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import com.googlecode.androidannotations.api.SdkVersionHelper;

public final class IntroActivity_
    extends IntroActivity
{


    @Override
    public void onCreate(Bundle savedInstanceState) {
        beforeCreate_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sound);
        afterSetContentView_(savedInstanceState);
    }

    private void beforeCreate_(Bundle savedInstanceState) {
    }

    private void afterSetContentView_(Bundle savedInstanceState) {
        // The lookups work only after setContentView has inflated the layout, and updateUI runs
        // after both fields are set.
        llItems = findViewById(R.id.llItems);
        volumebar = findViewById(R.id.volumebar);
        updateUI();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Below ECLAIR the framework does not call onBackPressed itself, so the first,
        // non-repeated Back press calls it here; the event still goes on to super.
        if ((SdkVersionHelper.getSdkInt()<Build.VERSION_CODES.ECLAIR)&&(keyCode== KeyEvent.KEYCODE_BACK)&&event.getRepeatCount()== 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

}
