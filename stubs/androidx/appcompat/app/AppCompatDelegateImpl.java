// Stand-in for AppCompat's AppCompatDelegateImpl: the activity's action bar state, over the framework's action bar.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.MenuInflater;

public class AppCompatDelegateImpl extends AppCompatDelegate {
    /** The host activity. */
    public final Object host;
    /** The window callback. */
    public final AppCompatWindowCallback windowCallback;
    /** The support action bar. */
    public ActionBar actionBar;
    /** The menu inflater. */
    public MenuInflater menuInflater;
    /** The title, where the host is not an activity. */
    public CharSequence title;

    public AppCompatDelegateImpl(Activity activity) {
        host = activity;
        windowCallback = new AppCompatWindowCallback(activity);
    }

    /** Gives actionBar the window's own action bar where the theme has one. */
    public void initWindowDecorActionBar() {
        // AppCompat decides this from the theme's windowActionBar; this stub asks the framework's
        // action bar.
        if (actionBar == null && ((Activity) host).getActionBar() != null) {
            actionBar = new WindowDecorActionBar();
        }
    }

    /** Invalidates the options menu. */
    public void invalidateOptionsMenu() {
        ((Activity) host).invalidateOptionsMenu();
    }
}
