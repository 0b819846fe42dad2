// Stand-in for the Play install-referrer library's service connection.
package referrer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.internal.ads.lr0;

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
        lr0.N("Install Referrer service connected.");
        client.d = service;
        client.b = 2;
        listener.onSetupFinished(0);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        lr0.O("Install Referrer service disconnected.");
        client.d = null;
        client.b = 0;
    }
}
