package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

/**
 * Settings screen. Values passed in from the main screen through arguments are kept in public
 * fields, which the listeners read and save.
 */
public class SettingsFragment extends PreferenceFragmentCompat {

    // Objects
    public SwitchPreferenceCompat unitsSwitch;
    public SwitchPreferenceCompat inputSwitch;
    public SwitchPreferenceCompat darkModeSwitch;
    public SharedPreferences prefs;
    // Integer values
    public Integer radioIdFrom, radioIdTo;
    // String values
    public String radioValueFrom, radioValueTo, inputFrom, inputTo;

    @Override
    public final void onCreatePreferences(String rootKey) {
        // preferenceManager is created in super.onCreate, so inflating before that cannot work and
        // fails at once.
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        } else {
            PreferenceScreen prefScreen = preferenceManager.inflateFromResource(preferencesResId);
            Preference rootPreference = prefScreen;
            // A non-null rootKey narrows the screen to the nested PreferenceScreen with that key.
            // Any other kind of preference is rejected.
            if (rootKey != null) {
                rootPreference = prefScreen.findPreference(rootKey);
                if (!(rootPreference instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
                }
            }

            PreferenceScreen preferenceScreen = (PreferenceScreen) rootPreference;
            boolean result = false;
            // The old screen is detached and the flag is set only when the screen actually
            // changes, so setting the same screen again posts nothing.
            if (preferenceScreen != preferenceManager.preferenceScreen) {
                if (preferenceManager.preferenceScreen != null) {
                    preferenceManager.preferenceScreen.onDetached();
                }

                preferenceManager.preferenceScreen = preferenceScreen;
                result = true;
            }

            if (result && preferenceScreen != null) {
                hasPreferences = true;
                // Message 1 is posted only once the view exists and none is already queued, so
                // repeated calls do not queue duplicates.
                if (viewCreated && !handler.hasMessages(1)) {
                    handler.obtainMessage(1).sendToTarget();
                }
            }
        }/*
         * Code for the preferences page with the settings starts here
         */
        // Link the switches to the .xml file
        unitsSwitch = preferenceManager.findPreference("switch_preference_units");
        // findPreference returns null for an unknown key. These keys must exist in the inflated
        // XML or the calls below throw NullPointerException.
        inputSwitch = preferenceManager.findPreference("switch_preference_input");
        darkModeSwitch = preferenceManager.findPreference("switch_preference_dark_mode");
        // By default, the switch that remembers your input is disabled
        inputSwitch.setEnabled(false);
        // Find if the additional switch setting is enabled
        Context context = getContext();
        context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE).getBoolean("switch_preference_units", false);
        // Shared preferences where the selected units and input values are kept
        prefs = getContext().getSharedPreferences("USER_PREF", Context.MODE_PRIVATE);
        // Retrieve the selected values passed in the fragment arguments
        Bundle args = getArguments();
        // Without arguments, the change listeners on both switches are never attached, and the
        // radio and input fields stay null.
        if (args != null) {
            radioValueFrom = args.getString("selectedRadioValueFrom");
            radioValueTo = args.getString("selectedRadioValueTo");
            inputFrom = args.getString("inputNumberFrom");
            inputTo = args.getString("inputNumberTo");
            // Parse the saved values and make them integers to use them for reference in the radio
            // buttons
            radioIdFrom = Integer.parseInt(radioValueFrom);
            // Both values must be decimal integer strings. Integer.parseInt throws
            // NumberFormatException on null or on any other text.
            radioIdTo = Integer.parseInt(radioValueTo);
            // Listener for the "Remember selected units" switch
            unitsSwitch.onChangeListener = new PreferenceActionListener(this, 0);
            // Listener for the "Remember input" switch
            inputSwitch.onChangeListener = new InputPreferenceListener(this, 0);
        }

        // Check the current state of the switch and enable the second one accordingly
        if (unitsSwitch.checked) {
            // This is the same rule ContactPreferenceListener applies on each click, applied here
            // to the stored state when the screen opens.
            inputSwitch.setEnabled(true);
        } else {
            inputSwitch.setEnabled(false);
            inputSwitch.setChecked(false);
        }

        // Listener for the preferences page
        preferenceManager.findPreference("preference_contact").onClickListener = new ContactPreferenceListener(this, 0);
        // Each mode number must match a case in its listener class. Contact is 0 and rate is 1 in
        // ContactPreferenceListener, translate is 1 and privacy is 2 in PreferenceActionListener,
        // and feedback is 1 and dark mode is 2 in InputPreferenceListener.
        preferenceManager.findPreference("preference_translate").onClickListener = new PreferenceActionListener(this, 1);
        preferenceManager.findPreference("preference_feedback").onClickListener = new InputPreferenceListener(this, 1);
        preferenceManager.findPreference("preference_rate").onClickListener = new ContactPreferenceListener(this, 1);
        preferenceManager.findPreference("preference_privacy_policy").onClickListener = new PreferenceActionListener(this, 2);
        darkModeSwitch.onClickListener = new InputPreferenceListener(this, 2);
        // The units switch has two listeners: a change listener that saves or removes units, and
        // this click listener that enables or disables the input switch.
        unitsSwitch.onClickListener = new ContactPreferenceListener(this, 2);
    }

    // Method for checking the internet connection
    public final boolean isNetworkAvailable() {
        // getActiveNetworkInfo returns null when there is no active network. The result only
        // reports a connection, not that a given server can be reached.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
