// Stand-in for AppCompat's ActionBar: the support action bar.
package support;

public abstract class ActionBar {
    /** Called when the bar is let go; nothing to release by default. */
    public void t() {
    }
}
