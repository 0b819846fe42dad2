// Stand-in for AndroidX's Preference.OnPreferenceClickListener (shrunk name w0.o_2).
package w0;

import androidx.preference.Preference;

public interface o_2 {
    /** Called after a click on the preference has taken effect. */
    void b(Preference preference);
}
