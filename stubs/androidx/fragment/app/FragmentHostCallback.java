// Stand-in for AndroidX's fragment host: holds the activity's fragment manager.
package androidx.fragment.app;

import android.app.Activity;
import android.app.FragmentManager;

public final class FragmentHostCallback {
    /** The activity's fragment manager. */
    public final FragmentManager fragmentManager;

    public FragmentHostCallback(Activity activity) {
        fragmentManager = activity.getFragmentManager();
    }
}
