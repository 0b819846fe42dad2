// Stand-in for AppCompat's AppCompatActivity, on the framework's Activity and its fragment manager.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.fragment.app.FragmentController;
import androidx.fragment.app.FragmentHostCallback;

public class AppCompatActivity extends Activity {
    /** The fragments and their host. */
    public final FragmentController fragments = new FragmentController(new FragmentHostCallback(this));
    private AppCompatDelegateImpl delegate;

    /** The activity's delegate. */
    public AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new AppCompatDelegateImpl(this);
        }
        return delegate;
    }
}
