// Stand-in for AppCompat's AppCompatDelegateImpl: the activity's action bar state, over the framework's action bar.
package appcompat;

import android.app.Activity;
import android.view.MenuInflater;

import support.ActionBar;

public class AppCompatDelegateImpl extends AppCompatDelegate {
    /** The host activity. */
    public final Object k;
    /** The window callback. */
    public final AppCompatWindowCallback n;
    /** The support action bar. */
    public ActionBar p;
    /** The menu inflater. */
    public MenuInflater q;
    /** The title, where the host is not an activity. */
    public CharSequence r;

    public AppCompatDelegateImpl(Activity activity) {
        k = activity;
        n = new AppCompatWindowCallback(activity);
    }

    /** Gives p the window's own action bar where the theme has one. */
    public void A() {
        if (p == null && ((Activity) k).getActionBar() != null) {
            p = new WindowDecorActionBar();
        }
    }

    /** Invalidates the options menu. */
    public void c() {
        ((Activity) k).invalidateOptionsMenu();
    }
}
