// Stand-in for AppCompat's AppCompatActivity, on the framework's Activity and its fragment manager.
package appcompat;

import android.app.Activity;

import androidx.fragment.app.FragmentController;
import androidx.fragment.app.FragmentHostCallback;

public class AppCompatActivity extends Activity {
    /** The fragments and their host. */
    public final FragmentController fragments = new FragmentController(new FragmentHostCallback(this));
    private AppCompatDelegateImpl delegate;

    /** The activity's delegate. */
    public AppCompatDelegate l() {
        if (delegate == null) {
            delegate = new AppCompatDelegateImpl(this);
            AppCompatDelegate.i.add(delegate);
        }
        return delegate;
    }

    @Override
    protected void onDestroy() {
        AppCompatDelegate.i.remove(delegate);
        super.onDestroy();
    }
}
