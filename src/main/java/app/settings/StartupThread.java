package app.settings;

import com.solridor.kwnaarpk.MainActivity;
import com.solridor.kwnaarpk.R;

/**
 * Start-up work off the UI thread: loads the banner ad.
 */
public final class StartupThread extends Thread {
    public final MainActivity activity;

    public StartupThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Views may only be touched on the UI thread, so the lookup and load are posted back to
        // it.
        activity.runOnUiThread(() -> {
            activity.adView = activity.findViewById(R.id.adView);
            activity.adView.loadAd();
        });
    }
}
