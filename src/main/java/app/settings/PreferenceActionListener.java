/*
 * Serves as the change listener of the "Remember selected units" switch (mode 0) and as the click
 * listener of the translate entry (mode 1) and the privacy policy entry (mode 2), as
 * SettingsFragment attaches them. The change handler stores or clears the selected radio button
 * ids in the fragment's "USER_PREF" preferences. Clearing also drops the saved input numbers, so
 * remembered input never outlives remembered units. Both click actions check the network, start an
 * external activity and show a long toast when offline or when nothing can handle it.
 */
package app.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import androidx.preference.Preference;

import com.solridor.kwnaarpk.R;

public final class PreferenceActionListener implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

    /**
     * Only onPreferenceClick reads it; mode 1 is translate, and every other value opens the
     * privacy policy.
     */
    public final int mode;
    public final SettingsFragment fragment;

    public PreferenceActionListener(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // Listener for the units switch
    @Override
    public final void onPreferenceChange() {
        if (fragment.unitsSwitch.checked) {
            // If the switch is on then REMOVE saved Units and input numbers.
            SharedPreferences.Editor editor = fragment.prefs.edit();
            // Each removal is committed separately and synchronously, so the keys are gone before
            // the method returns.
            editor.remove("KEY_RADIOBUTTON_FROM");
            editor.commit();
            editor = fragment.prefs.edit();
            editor.remove("KEY_RADIOBUTTON_TO");
            editor.commit();
            editor = fragment.prefs.edit();
            // Input keys are cleared together with the units, matching the click handling that
            // disables and unchecks the input switch when units are not remembered.
            editor.remove("KEY_INPUT_FROM");
            editor.remove("KEY_INPUT_TO");
            editor.commit();
        } else {
            // If the switch is off then SAVE selected Units.
            SharedPreferences.Editor editor = fragment.prefs.edit();
            // radioIdFrom and radioIdTo are unboxed here; SettingsFragment attaches this listener
            // only after parsing both from its arguments, so they are set by then.
            editor.putInt("KEY_RADIOBUTTON_FROM", fragment.radioIdFrom);
            editor.commit();
            editor = fragment.prefs.edit();
            editor.putInt("KEY_RADIOBUTTON_TO", fragment.radioIdTo);
            editor.commit();
        }
    }

    @Override
    public final void onPreferenceClick(Preference preference) {
        switch (mode) {
            /*
             ****************************************************************
             * Listener attached to the "Translate in another language" button
             ****************************************************************
             */
            case 1 -> {
                Toast toast;
                if (fragment.isNetworkAvailable()) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Same mail form as the contact entry, with the translate subject string.
                        intent.setData(Uri.parse("mailto:?subject=" + fragment.getResources().getString(R.string.mailSubjectTranslate) + " " + fragment.getResources().getString(R.string.versionName) + "&to=" + fragment.getResources().getString(R.string.mailTo)));
                        fragment.startActivity(Intent.createChooser(intent, fragment.getResources().getString(R.string.sendWith)));
                        return;
                    } catch (ActivityNotFoundException e){
                        // Reached when no app accepts the chooser intent; the toast after the
                        // if-else then runs.
                        toast = Toast.makeText(fragment.getActivity().getApplicationContext(), R.string.handleRequest, Toast.LENGTH_LONG);
                    }
                } else {
                    toast = Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.networkAvailable), Toast.LENGTH_LONG);
                }
                toast.show();

            }
            /*
             ********************************************
             * Listener attached to the "Privacy policy"
             ********************************************
             */
            default -> {
                Toast toast;
                if (fragment.isNetworkAvailable()) {
                    try {
                        // Opens the policy page in whichever app handles viewing https links.
                        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example/privacy-policy/")));
                        return;
                    } catch (ActivityNotFoundException e) {
                        toast = Toast.makeText(fragment.getActivity().getApplicationContext(), R.string.handleRequest, Toast.LENGTH_LONG);
                    }
                } else {
                    // Offline, the page is not opened and only the networkAvailable message
                    // appears.
                    toast = Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.networkAvailable), Toast.LENGTH_LONG);
                }
                toast.show();
            }
        }
    }
}
