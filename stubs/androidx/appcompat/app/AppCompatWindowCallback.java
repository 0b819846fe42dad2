// Stand-in for AppCompat's window callback wrapper: the activity, and the action bar that shows its menu.
package androidx.appcompat.app;

import android.app.Activity;

public final class AppCompatWindowCallback {
    public final Activity activity;
    /** The action bar whose menu the window's callback fills. */
    public android.app.ActionBar actionBarCallback;

    public AppCompatWindowCallback(Activity activity) {
        this.activity = activity;
    }
}
