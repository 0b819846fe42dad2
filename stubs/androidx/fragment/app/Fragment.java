// Stand-in for AndroidX's Fragment, on the framework's Fragment.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

public class Fragment extends android.app.Fragment {
    /** The arguments. */
    public Bundle n;

    /** Sets the arguments. */
    public void N(Bundle args) {
        n = args;
    }

    /** The activity. */
    public final Activity i() {
        return getActivity();
    }

    /** The resources. */
    public final Resources o() {
        return getResources();
    }

    /** Starts an activity. */
    public final void O(Intent intent) {
        startActivity(intent);
    }

    /** The context. */
    public final Context J() {
        return getContext();
    }
}
