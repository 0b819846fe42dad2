// Stand-in for AppCompat's ToolbarActionBar: makes a Toolbar the activity's action bar through the framework.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarActionBar extends ActionBar {
    /** The framework's action bar over the toolbar, which routes the options menu. */
    public final android.app.ActionBar menuCallback;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, AppCompatWindowCallback callback) {
        toolbar.setTitle(title);
        // Unlike AppCompat, this stub hands the toolbar to the framework as its action bar.
        callback.activity.setActionBar(toolbar);
        menuCallback = callback.activity.getActionBar();
    }
}
