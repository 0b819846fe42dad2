/*
 * Re-runs the activity's conversion on every edit of a watched text field; only onTextChanged
 * acts, the other two callbacks are empty.
 */
package app.settings;

import android.text.Editable;
import android.text.TextWatcher;

import com.solridor.kwnaarpk.MainActivity;

public final class InputTextWatcher implements TextWatcher {
    public final int mode;
    public final MainActivity activity;

    public InputTextWatcher(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {}

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both branches call convert, so every mode behaves the same on each changed character.
        switch(mode){
            case 0 -> activity.convert();
            default -> activity.convert();
        }
    }
}
