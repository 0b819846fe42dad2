// Stand-in for the Play install-referrer library's client: its state and its connection to the Play Store's service.
// The Play Store itself is a host program and is not rebuilt: without it the set-up reports the service unavailable.
package referrer;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class InstallReferrerClient {
    /** State: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int b;
    /** The context. */
    public final Context c;
    /** The bound service. */
    public IBinder d;
    /** The service connection. */
    public ServiceConnection e;

    public InstallReferrerClient(Context context) {
        c = context.getApplicationContext();
    }
}
