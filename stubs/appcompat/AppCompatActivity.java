// Stand-in for AppCompat's AppCompatActivity, on the framework's Activity and its fragment manager.
package appcompat;

import android.app.Activity;

import androidx.fragment.app.FragmentController;
import androidx.fragment.app.t_2;

public class AppCompatActivity extends Activity {
    /** The fragments, whose j is the host. */
    public final FragmentController v = new FragmentController(new t_2(this));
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
