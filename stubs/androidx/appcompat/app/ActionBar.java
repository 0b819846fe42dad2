// Stand-in for AppCompat's ActionBar: the support action bar.
package androidx.appcompat.app;

public abstract class ActionBar {
    /** Called when the bar is let go; nothing to release by default. */
    public void onDestroy() {
    }
}
