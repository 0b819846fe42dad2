// Stand-in for AndroidX's Preference.OnPreferenceChangeListener (shrunk name w0.n_2).
package w0;

public interface n_2 {
    /** Called before the preference's value changes. */
    void a();
}
