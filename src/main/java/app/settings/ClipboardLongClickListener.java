/*
 * Copies the text of the activity's to-field to the system clipboard on a long press and shows a
 * toast saying whether anything was copied.
 */
package app.settings;

import android.content.ClipData;
import android.view.View;
import android.widget.Toast;

import com.solridor.kwnaarpk.MainActivity;
import com.solridor.kwnaarpk.R;

public final class ClipboardLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;

    public ClipboardLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The plain-text clip labelled "editTextToString" is also kept on the activity before
        // becoming the primary clip, so an empty field still replaces the clipboard content with
        // an empty string.
        activity.clipData = ClipData.newPlainText("editTextToString", activity.toEditText.getText().toString());
        activity.clipboardManager.setPrimaryClip(activity.clipData);

        // Emptiness is checked after copying and only picks the toast text: R.string.nocopy for ""
        // and R.string.copy otherwise.
        final boolean isEmpty = activity.toEditText.getText().toString().isEmpty();
        final int messageRes = isEmpty ? R.string.nocopy : R.string.copy;
        Toast.makeText(activity.getApplicationContext(), messageRes, Toast.LENGTH_SHORT).show();

        // Returning true marks the long press as consumed, so no further long-click handling runs
        // for it.
        return true;
    }
}
