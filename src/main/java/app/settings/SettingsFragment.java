package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import w0.r_2;
import w0.z_2;

public class SettingsFragment extends r_2 {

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
    public final void P(String rootKey) {
        if (a0 == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        } else {
            PreferenceScreen prefScreen = a0.f(e0);
            Preference prefPath = prefScreen;
            if (rootKey != null) {
                prefPath = prefScreen.z(rootKey);
                if (!(prefPath instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException(androidx.activity.result.c_2.s("Preference object with key ", rootKey, " is not a PreferenceScreen"));
                }
            }

            PreferenceScreen preferenceScreen = (PreferenceScreen) prefPath;
            boolean result = false;
            z_2 prefManager = a0;
            if (preferenceScreen != prefManager.h) {
                if (prefManager.h != null) {
                    prefManager.h.n();
                }

                prefManager.h = preferenceScreen;
                result = true;
            }

            if (result && preferenceScreen != null) {
                c0 = true;
                if (d0 && !h0.hasMessages(1)) {
                    h0.obtainMessage(1).sendToTarget();
                }
            }
        }/*
         * Code for the preferences page with the settings starts here
         */
        // Link the switches to the .xml file
        unitsSwitch = a0.a("switch_preference_units");
        inputSwitch = a0.a("switch_preference_input");
        darkModeSwitch = a0.a("switch_preference_dark_mode");
        // By default, the switch that remembers your input is disabled
        inputSwitch.v(false);
        // Find if the additional switch setting is enabled
        Context prefManager = J();
        prefManager.getSharedPreferences(z_2.b(prefManager), 0).getBoolean("switch_preference_units", false);
        // Shared preferences where the selected units and input values are kept
        prefs = J().getSharedPreferences("USER_PREF", Context.MODE_PRIVATE);
        // Retrieve the selected values passed in the fragment arguments
        Bundle args = n;
        if (n != null) {
            radioValueFrom = args.getString("selectedRadioValueFrom");
            radioValueTo = args.getString("selectedRadioValueTo");
            inputFrom = args.getString("inputNumberFrom");
            inputTo = args.getString("inputNumberTo");
            // Parse the saved values and make them integers to use them for reference in the radio
            // buttons
            radioIdFrom = Integer.parseInt(radioValueFrom);
            radioIdTo = Integer.parseInt(radioValueTo);
            // Listener for the "Remember selected units" switch
            unitsSwitch.m = new PreferenceActionListener(this, 0);
            // Listener for the "Remember input" switch
            inputSwitch.m = new InputPreferenceListener(this, 0);
        }

        // Check the current state of the switch and enable the second one accordingly
        if (unitsSwitch.U) {
            inputSwitch.v(true);
        } else {
            inputSwitch.v(false);
            inputSwitch.z(false);
        }

        // Listener for the preferences page
        a0.a("preference_contact").n = new ContactPreferenceListener(this, 0);
        a0.a("preference_translate").n = new PreferenceActionListener(this, 1);
        a0.a("preference_feedback").n = new InputPreferenceListener(this, 1);
        a0.a("preference_rate").n = new ContactPreferenceListener(this, 1);
        a0.a("preference_privacy_policy").n = new PreferenceActionListener(this, 2);
        darkModeSwitch.n = new InputPreferenceListener(this, 2);
        unitsSwitch.n = new ContactPreferenceListener(this, 2);
    }

    // Method for checking the internet connection
    public final boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) i()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
