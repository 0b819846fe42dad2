package com.solridor.kwnaarpk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.VectorEnabledTintResources;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import app.settings.SettingsFragment;

/**
 * Hosts SettingsFragment and passes it the current selections and inputs from MainActivity.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // enable the compat resources flag
        VectorEnabledTintResources.compatVectorFromResourcesEnabled = true;

        // get start values for conversion from intent
        String inputValueFromRadio = getIntent().getStringExtra("selectedRadioValueFrom");
        String inputValueToRadio = getIntent().getStringExtra("selectedRadioValueTo");
        String inputNumberFrom = getIntent().getStringExtra("inputNumberFrom");
        // Any of these is null if MainActivity didn't send the extra. The nulls are passed on to
        // the fragment unchanged.
        String inputNumberTo = getIntent().getStringExtra("inputNumberTo");

        // prepare initial values for fragment
        Bundle initialBundle = new Bundle();
        // adding values to bundle
        initialBundle.putString("selectedRadioValueFrom", inputValueFromRadio);
        // The bundle keys match the intent extra names, so the fragment reads the same names
        // MainActivity writes.
        initialBundle.putString("selectedRadioValueTo", inputValueToRadio);
        initialBundle.putString("inputNumberFrom", inputNumberFrom);
        initialBundle.putString("inputNumberTo", inputNumberTo);

        // setting bundle of initial values to generate fragment
        Fragment prefFragment = new SettingsFragment();
        // Arguments must be set before the fragment is added in the transaction below.
        prefFragment.setArguments(initialBundle);

        // begin a transaction on the fragment manager
        BackStackRecord transaction = new BackStackRecord(
                fragments.host.fragmentManager);
        // replace fragment
        transaction.addOp(android.R.id.content, prefFragment, null, 2);
        // commit the transaction
        transaction.commit(false);

        // check dark mode setting and define theme
        SharedPreferences settingsPrefs = getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), Context.MODE_PRIVATE);
        Boolean themeSetting = settingsPrefs.getBoolean("switch_preference_dark_mode", false);
        if (themeSetting) setTheme(R.style.AppTheme_Dark);
    }

    /**
     *
     * Overriding onBackPressed for correct behaviour on back button press
     */
    @Override
    public final void onBackPressed() {
        // Back opens MainActivity explicitly and finishes, the same as in InfoActivity.
        Intent startMainActivity = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(startMainActivity);
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the fragment in android.R.id.content, the one added in onCreate.
        fragments.host.fragmentManager.findFragmentById(android.R.id.content).onActivityResult(requestCode, resultCode, data);
    }
}
