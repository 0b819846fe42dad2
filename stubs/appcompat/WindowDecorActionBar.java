// Stand-in for AppCompat's WindowDecorActionBar: the action bar that the window's theme supplies.
package appcompat;

import support.ActionBar;

public final class WindowDecorActionBar extends ActionBar {
}
