// Stand-in for the Play install-referrer library's client: its state and its connection to the Play Store's service.
// The Play Store itself is a host program and is not rebuilt: without it the set-up reports the service unavailable.
package com.android.installreferrer.api;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class InstallReferrerClient {
    /** The tag of the client's log lines. */
    public static final String TAG = "InstallReferrerClient";
    /** State: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int state;
    /** The application context. */
    public final Context applicationContext;
    /** The bound service. */
    public IBinder service;
    /** The service connection. */
    public ServiceConnection serviceConnection;

    /**
     * The library's client is abstract and made by newBuilder(context).build().
     */
    public InstallReferrerClient(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
