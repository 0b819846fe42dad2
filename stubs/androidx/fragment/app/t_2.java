// Stand-in for AndroidX's fragment host (shrunk name t_2): holds the activity's fragment manager.
package androidx.fragment.app;

import android.app.Activity;
import android.app.FragmentManager;

public final class t_2 {
    /** The activity's fragment manager. */
    public final FragmentManager O;

    public t_2(Activity activity) {
        O = activity.getFragmentManager();
    }
}
