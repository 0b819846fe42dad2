// Stand-in for AndroidX's PreferenceFragmentCompat (shrunk name w0.r_2), on the Fragment stand-in:
// its view lists the preferences of the screen shown as rows a user can click.
package w0;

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
import androidx.preference.Preference;

import com.solridor.kwnaarpk.R;

public abstract class r_2 extends Fragment {
    /** The preference manager. */
    public z_2 a0;
    /** The preferences XML. */
    public int e0 = R.xml.preferences;
    /** It has preferences to show. */
    public boolean c0;
    /** Its view is made. */
    public boolean d0;
    /** Message 1 shows the screen. */
    public final Handler h0 = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                show();
            }
        }
    };
    private LinearLayout list;

    /** Sets the preferences up. */
    public abstract void P(String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a0 = new z_2(getActivity());
        P(null);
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
        if (c0) {
            show();
        }
        d0 = true;
    }

    private void show() {
        list.removeAllViews();
        for (Preference preference : a0.h.children) {
            list.addView(preference.row(getActivity()));
        }
    }
}
