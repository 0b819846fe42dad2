// Stand-in for AndroidX's PreferenceManager as the settings screen uses it (shrunk name w0.z_2).
package w0;

import android.content.Context;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import preference.PreferenceManager;

public class z_2 extends PreferenceManager {
    /** The screen shown. */
    public PreferenceScreen h;

    public z_2(Context context) {
        super(context);
    }

    /** Inflates a preferences XML into a screen. */
    public PreferenceScreen f(int xml) {
        return inflate(context, xml);
    }

    /** The preference of the screen shown with that key. */
    public <T extends Preference> T a(String key) {
        return h == null ? null : h.z(key);
    }
}
