package support;

import com.google.android.gms.internal.ads.lr0;

/**
 * Listener for the install referrer set-up: logs how it finished.
 */
public final class ReferrerSetupListener {
    public final Object activity;

    public ReferrerSetupListener(Object activity) {
        this.activity = activity;
    }

    /**
     * Response codes: 0 ok, 1 service unavailable, 2 feature not supported, 3 developer error.
     */
    public final void onSetupFinished(int responseCode) {
        switch (responseCode) {
            case 0 -> lr0.N("Install referrer set-up finished.");
            case 1 -> lr0.O("Install referrer service unavailable.");
            case 2 -> lr0.O("Install referrer not supported.");
            default -> lr0.O("Install referrer set-up failed: developer error.");
        }
    }
}
