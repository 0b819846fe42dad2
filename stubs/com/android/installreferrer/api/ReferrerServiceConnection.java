// Stand-in for the Play install-referrer library's service connection.
package com.android.installreferrer.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import support.ReferrerSetupListener;

public final class ReferrerServiceConnection implements ServiceConnection {
    private final InstallReferrerClient client;
    private final ReferrerSetupListener listener;

    public ReferrerServiceConnection(InstallReferrerClient client, ReferrerSetupListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Log.i(InstallReferrerClient.TAG, "Install Referrer service connected.");
        client.service = service;
        client.state = 2;
        listener.onSetupFinished(0);
    }

    /**
     * Unlike the library, which also tells its listener that the service disconnected, this stub
     * tells the listener nothing.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.w(InstallReferrerClient.TAG, "Install Referrer service disconnected.");
        client.service = null;
        client.state = 0;
    }
}
