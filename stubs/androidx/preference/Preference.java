// Stand-in for AndroidX's Preference: key, title and summary from the XML, the listeners, and the row that shows it.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

public class Preference {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public final PreferenceManager manager;
    public final String key;
    public final CharSequence title, summary;
    public boolean enabled = true;
    /** The change listener, called before the value changes. */
    public OnPreferenceChangeListener onChangeListener;
    /** The click listener, called after the click has taken effect. */
    public OnPreferenceClickListener onClickListener;
    /** The row that shows it, while it is shown. */
    public CheckedTextView row;

    public Preference(PreferenceManager manager, Context context, AttributeSet attrs) {
        this.manager = manager;
        key = attrs.getAttributeValue(ANDROID, "key");
        title = text(context, attrs, "title");
        summary = text(context, attrs, "summary");
    }

    static CharSequence text(Context context, AttributeSet attrs, String name) {
        int id = attrs.getAttributeResourceValue(ANDROID, name, 0);
        return id != 0 ? context.getText(id) : attrs.getAttributeValue(ANDROID, name);
    }

    /** Enables or disables it: a disabled one ignores clicks. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (row != null) {
            row.setEnabled(enabled);
        }
    }

    /** A click: its own effect, then the click listener. */
    public final void performClick() {
        if (!enabled) {
            return;
        }
        onClick();
        if (onClickListener != null) {
            // AndroidX stops on a true result, else starts the preference's intent. Here the
            // listener returns nothing.
            onClickListener.onPreferenceClick(this);
        }
    }

    /** What a click does to the preference itself: a plain one only tells its listener. */
    protected void onClick() {
    }

    public CheckedTextView row(Context context) {
        row = new CheckedTextView(context);
        row.setText(summary == null ? title : title + "\n" + summary);
        row.setPadding(48, 32, 48, 32);
        row.setEnabled(enabled);
        row.setOnClickListener(view -> performClick());
        return row;
    }

    /** Told before the preference's value changes. */
    public interface OnPreferenceChangeListener {
        /**
         * AndroidX passes the preference and new value and can veto with false.
         */
        void onPreferenceChange();
    }

    /** Told after a click on the preference has taken effect. */
    public interface OnPreferenceClickListener {
        void onPreferenceClick(Preference preference);
    }
}
