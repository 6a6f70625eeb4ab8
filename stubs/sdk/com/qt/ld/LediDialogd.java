package com.qt.ld;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the 44755 (Ledi) channel SDK's start, which no reachable registry serves: the call is logged. */
public final class LediDialogd {
    public static void quick(Activity activity, String gameId, String channelId) {
        Log.i("LediDialogd", "quick " + gameId + "," + channelId);
    }
}
