// Stand-in for AppCompat's WindowDecorActionBar: the action bar that the window's theme supplies.
package androidx.appcompat.app;

public final class WindowDecorActionBar extends ActionBar {
}
