// Stand-in for AndroidX's PreferenceScreen: the group of preferences on the settings screen.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class PreferenceScreen extends Preference {
    public final List<Preference> children = new ArrayList<>();

    public PreferenceScreen(PreferenceManager manager, Context context, AttributeSet attrs) {
        super(manager, context, attrs);
    }

    /** The child with that key. */
    @SuppressWarnings("unchecked")
    public <T extends Preference> T findPreference(String key) {
        // Only direct children are searched in this stub; AndroidX also searches nested groups.
        for (Preference child : children) {
            if (key.equals(child.key)) {
                return (T) child;
            }
        }
        return null;
    }

    /** Detaches it: the children's rows are let go. */
    public void onDetached() {
        for (Preference child : children) {
            child.row = null;
        }
    }
}
