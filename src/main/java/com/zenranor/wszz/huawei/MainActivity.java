/*
 * Starts the AFSDK bridge in onCreate and passes resume, pause and destroy on to it as function
 * names, each after the superclass call.
 */
package com.zenranor.wszz.huawei;

import android.app.Activity;
import android.os.Bundle;

import com.zenvenor.library.AFSDK;

/** The launcher activity: hands itself to AFSDK and passes its lifecycle on to the channel. */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run before the callFunction calls below, because callFunction posts through
        // the activity stored here; a name with no registered method is only logged.
        AFSDK.getInstance().init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AFSDK.getInstance().callFunction("Fun_Android_On_Resume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        AFSDK.getInstance().callFunction("Fun_Android_On_Pause");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AFSDK.getInstance().callFunction("Fun_Android_On_Destroy");
    }
}
