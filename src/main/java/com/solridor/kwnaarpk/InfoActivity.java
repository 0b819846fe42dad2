package com.solridor.kwnaarpk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

/**
 * Shows the about screen using the theme picked in settings.
 */
public class InfoActivity extends AppCompatActivity {
    /**
     *
     * Creates view for Info Activity
    */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // check shared preference for dark mode setting, start with specific theme
        SharedPreferences settingsPrefs = getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), Context.MODE_PRIVATE);
        Boolean themeSetting = settingsPrefs.getBoolean("switch_preference_dark_mode", false);
        // setTheme must run before super.onCreate and setContentView, or the layout inflates with
        // the default theme.
        if (themeSetting) setTheme(R.style.AppTheme_Dark);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
    }

    /**
     *
     * Overriding onBackPressed for correct behaviour on back button press
     */
    @Override
    public final void onBackPressed() {
        // Back opens MainActivity explicitly and then finishes, rather than relying on the back
        // stack.
        Intent startMainActivity = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(startMainActivity);
        finish();
    }
}
