// Stand-in for AppCompat's AppCompatDelegate: the base of the activity's delegate.
package androidx.appcompat.app;

public abstract class AppCompatDelegate {
}
