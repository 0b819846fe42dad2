/*
 * Handles preference clicks for three actions chosen by the mode given at construction:
 * SettingsFragment passes 0 for the contact entry, 1 for the rate entry and 2 for the units
 * switch. The two outward actions first ask the fragment whether a network is connected, then
 * start an external activity. They fall back to a long toast when offline or when no app can
 * handle the intent. The units mode only changes the enabled and checked state of the fragment's
 * input switch.
 */
package app.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.preference.Preference;

import com.solridor.kwnaarpk.R;

public final class ContactPreferenceListener implements Preference.OnPreferenceClickListener {

    /**
     * Selects the branch in onPreferenceClick; any value other than 0 or 1 runs the units-switch
     * handling.
     */
    public final int mode;
    /**
     * Fragment that supplies resources, the network check, the host activity and both switches.
     */
    public final SettingsFragment fragment;

    public ContactPreferenceListener(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onPreferenceClick(Preference preference) {
        switch (mode) {
            /*
             ***************************************************
             * Listener attached to the "Contact developer" button
             ***************************************************
             */
            case 0 -> {
                Toast toast;
                // Offline, nothing is launched and only the networkAvailable message is shown.
                if (fragment.isNetworkAvailable()) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The mailto URI has no address before the query; the subject is the
                        // contact subject string, a space and the version name, and the recipient
                        // comes from the mailTo string.
                        intent.setData(Uri.parse("mailto:?subject=" + fragment.getResources().getString(R.string.mailSubjectContact) + " " + fragment.getResources().getString(R.string.versionName) + "&to=" + fragment.getResources().getString(R.string.mailTo)));
                        // A chooser lets the user pick the mail app; the return after a successful
                        // start skips the toast below.
                        fragment.startActivity(Intent.createChooser(intent, fragment.getResources().getString(R.string.sendWith)));
                        return;
                    } catch (ActivityNotFoundException e){
                        // Reached when no installed app accepts the intent; the toast is shown
                        // after the if-else, so both failure paths end there.
                        toast = Toast.makeText(fragment.getActivity().getApplicationContext(), R.string.handleRequest, Toast.LENGTH_LONG);
                    }
                } else {
                    toast = Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.networkAvailable), Toast.LENGTH_LONG);
                }
                toast.show();
            }
            /*
             ****************************************************
             * Listener attached to the "Rate app" button
             ****************************************************
             */
            case 1 -> {
                Toast toast;
                if (fragment.isNetworkAvailable()) {
                    try {
                        // The market scheme with this app's own package name targets its store
                        // listing; without an app for that scheme the handleRequest toast appears.
                        Uri uri = Uri.parse("market://details?id=" + fragment.getActivity().getPackageName());
                        fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        return;
                    } catch (ActivityNotFoundException e){
                        toast = Toast.makeText(fragment.getActivity().getApplicationContext(), R.string.handleRequest, Toast.LENGTH_LONG);
                    }
                } else {
                    toast = Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.networkAvailable), Toast.LENGTH_LONG);
                }
                toast.show();
            }
            /*
             ****************************************************************
             * Listener attached to the "Remember selected units" switch
             ****************************************************************
             */
            default -> {
                // Runs whenever the units switch is clicked, so the input switch cannot stay on
                // while units are not remembered.
                if (fragment.unitsSwitch.checked) {
                    // If units are remembered, the "Remember input" switch becomes available
                    fragment.inputSwitch.setEnabled(true);
                } else {
                    // Otherwise the "Remember input" switch is made unavailable and turned off
                    fragment.inputSwitch.setEnabled(false);
                    fragment.inputSwitch.setChecked(false);
                }
            }
        }
    }
}
