// Stand-in for the ads SDK's banner view. Ads are a service that is not rebuilt: it keeps its state and fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    /** "new", "loaded", "paused", "resumed" or "destroyed". */
    public String state = "new";

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Destroys it. */
    public void destroy() {
        state = "destroyed";
    }

    /** Loads an ad. */
    public void loadAd() {
        // Unlike the ads SDK's loadAd, this takes no AdRequest.
        state = "loaded";
    }

    /** Pauses it. */
    public void pause() {
        state = "paused";
    }

    /** Resumes it. */
    public void resume() {
        state = "resumed";
    }
}
