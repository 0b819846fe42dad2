// Stand-in for AndroidX's PreferenceFragmentCompat, on the Fragment stand-in:
// its view lists the preferences of the screen shown as rows a user can click.
package androidx.preference;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.solridor.kwnaarpk.R;

public abstract class PreferenceFragmentCompat extends Fragment {
    /** The preference manager. */
    public PreferenceManager preferenceManager;
    /** The preferences XML. */
    public int preferencesResId = R.xml.preferences;
    /** It has preferences to show. */
    public boolean hasPreferences;
    /** Its view is made. */
    public boolean viewCreated;
    /** Message 1 shows the screen. */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                show();
            }
        }
    };
    private LinearLayout list;

    /** Sets the preferences up. */
    public abstract void onCreatePreferences(String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceManager = new PreferenceManager(getActivity());
        // The root key is always null in this stub; AndroidX also passes the saved state and reads
        // the root key from the fragment's arguments.
        onCreatePreferences(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView view = new ScrollView(getActivity());
        view.addView(list);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (hasPreferences) {
            show();
        }
        viewCreated = true;
    }

    private void show() {
        list.removeAllViews();
        for (Preference preference : preferenceManager.preferenceScreen.children) {
            list.addView(preference.row(getActivity()));
        }
    }
}
