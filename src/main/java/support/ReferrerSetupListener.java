package support;

import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;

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
        // Codes other than 0, 1 and 2 all fall to the default and are logged as a developer error.
        switch (responseCode) {
            case 0 -> Log.i(InstallReferrerClient.TAG, "Install referrer set-up finished.");
            case 1 -> Log.w(InstallReferrerClient.TAG, "Install referrer service unavailable.");
            case 2 -> Log.w(InstallReferrerClient.TAG, "Install referrer not supported.");
            default -> Log.w(InstallReferrerClient.TAG, "Install referrer set-up failed: developer error.");
        }
    }
}
