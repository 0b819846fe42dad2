// Stand-in for AppCompat's AppCompatDelegate: holds the set of live delegates.
package appcompat;

import collection.ArraySet;

public abstract class AppCompatDelegate {
    /** The delegates of the activities that are alive. */
    public static final ArraySet<AppCompatDelegate> i = new ArraySet<>();
}
