// Stand-in for AndroidX's SwitchPreferenceCompat: a stored on/off preference that a click flips.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

public class SwitchPreferenceCompat extends Preference {
    /** Checked. */
    public boolean checked;

    public SwitchPreferenceCompat(PreferenceManager manager, Context context, AttributeSet attrs) {
        super(manager, context, attrs);
        SharedPreferences prefs = manager.getSharedPreferences();
        checked = prefs.getBoolean(key, attrs.getAttributeBooleanValue(ANDROID, "defaultValue", false));
        if (!prefs.contains(key)) {
            setChecked(checked);
        }
    }

    /** Sets and stores it. */
    public void setChecked(boolean checked) {
        this.checked = checked;
        manager.getSharedPreferences().edit().putBoolean(key, checked).apply();
        if (row != null) {
            row.setChecked(checked);
        }
    }

    @Override
    protected void onClick() {
        // Unlike AndroidX, where the change listener is given the new value and can refuse it,
        // here it gets no value and the switch always flips.
        if (onChangeListener != null) {
            onChangeListener.onPreferenceChange();
        }
        setChecked(!checked);
    }

    @Override
    public CheckedTextView row(Context context) {
        super.row(context);
        TypedArray indicator = context.obtainStyledAttributes(new int[] {android.R.attr.listChoiceIndicatorMultiple});
        row.setCheckMarkDrawable(indicator.getDrawable(0));
        indicator.recycle();
        row.setChecked(checked);
        return row;
    }
}
