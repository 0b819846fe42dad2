// Stand-in for AndroidX's ListPreference: a click offers the entries, and the value chosen is stored.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

public class ListPreference extends Preference {
    public final CharSequence[] entries, entryValues;

    public ListPreference(PreferenceManager manager, Context context, AttributeSet attrs) {
        super(manager, context, attrs);
        entries = context.getResources().getTextArray(attrs.getAttributeResourceValue(ANDROID, "entries", 0));
        entryValues = context.getResources().getTextArray(attrs.getAttributeResourceValue(ANDROID, "entryValues", 0));
        SharedPreferences prefs = manager.getSharedPreferences();
        if (!prefs.contains(key)) {
            prefs.edit().putString(key, String.valueOf(text(context, attrs, "defaultValue"))).apply();
        }
    }

    @Override
    protected void onClick() {
        // The chosen value is stored without calling the change listener, unlike AndroidX, where
        // it is asked first and can refuse.
        new AlertDialog.Builder(manager.context)
                .setTitle(title)
                .setItems(entries, (dialog, which) ->
                        manager.getSharedPreferences().edit().putString(key, entryValues[which].toString()).apply())
                .show();
    }
}
