// Stand-in for AppCompat's ToolbarActionBar: makes a Toolbar the activity's action bar through the framework.
package appcompat;

import androidx.appcompat.widget.Toolbar;

import support.ActionBar;

public final class ToolbarActionBar extends ActionBar {
    /** The framework's action bar over the toolbar, which routes the options menu. */
    public final android.app.ActionBar l;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, AppCompatWindowCallback callback) {
        toolbar.setTitle(title);
        callback.activity.setActionBar(toolbar);
        l = callback.activity.getActionBar();
    }
}
