// Stand-in for the shrunk logging helper lr0 of the ads SDK: the install-referrer client's log lines.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class lr0 {
    private static final String TAG = "InstallReferrerClient";

    /** An info line. */
    public static void N(String msg) {
        Log.i(TAG, msg);
    }

    /** A warning line. */
    public static void O(String msg) {
        Log.w(TAG, msg);
    }
}
