/*
 * Robolectric tests that reach SettingsActivity the way a user does, from the main screen's menu,
 * and click its rows one at a time. Each row is a CheckedTextView whose click runs
 * Preference.performClick, so a disabled preference ignores clicks. Values are read back from two
 * files: the default settings, and USER_PREF, where the remembered unit ids and inputs are kept.
 * The constants give each row's position on the screen, in the order the titles test lists them.
 */
package com.solridor.kwnaarpk;

import static com.solridor.kwnaarpk.MainActivityTest.menu;
import static com.solridor.kwnaarpk.MainActivityTest.settings;
import static com.solridor.kwnaarpk.MainActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * Positions of the rows under the content view, matching the titles in
     * screenListsPreferencesAndBackReturns.
     */
    static final int UNITS = 0, INPUT = 1, DARK = 2, SEPARATOR = 3, CONTACT = 4, TRANSLATE = 5, FEEDBACK = 6,
            RATE = 7, PRIVACY = 8;

    static ActivityController<SettingsActivity> open() {
        return open("2");
    }

    /** Opens the settings from the main screen's menu, with the input typed and HP(ps) -> kilowatt checked. */
    static ActivityController<SettingsActivity> open(String input) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.fromHppsButton.performClick();
        main.toKilowattButton.performClick();
        main.fromEditText.setText(input);
        menu(main, R.id.action_settings);
        ActivityController<SettingsActivity> controller =
                Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * The rows sit two view groups below the content view, in the order the preferences are shown.
     */
    static CheckedTextView row(SettingsActivity activity, int index) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (CheckedTextView) ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(index);
    }

    static SharedPreferences userPrefs(Context context) {
        return context.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE);
    }

    /**
     * With no active network info, the screen's network check sees no connection.
     */
    static void goOffline(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    @Test
    public void screenListsPreferencesAndBackReturns() {
        SettingsActivity activity = open().get();
        String[] titles = {"Remember selected units", "Remember input", "Dark mode", "Decimal separator",
                "Contact developer", "Translate in another language", "Send feedback", "Rate app", "Privacy policy"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], row(activity, i).getText().toString());
        }
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * While units are not remembered, "Remember input" is disabled, so its click changes nothing.
     */
    @Test
    public void rememberUnitsStoresUnitsAndGatesInput() {
        SettingsActivity activity = open().get();
        // "Remember input" stays off while units are not remembered
        assertFalse(row(activity, INPUT).isEnabled());
        row(activity, INPUT).performClick();
        assertFalse(settings().getBoolean("switch_preference_input", true));

        row(activity, UNITS).performClick();
        assertTrue(settings().getBoolean("switch_preference_units", false));
        // Turning on "Remember units" stores the ids of the buttons checked on the main screen.
        assertEquals(R.id.radioButtonFromHPPS, userPrefs(activity).getInt("KEY_RADIOBUTTON_FROM", 0));
        assertEquals(R.id.radioButtonToKilowatt, userPrefs(activity).getInt("KEY_RADIOBUTTON_TO", 0));
        assertTrue(row(activity, INPUT).isEnabled());
        // A fresh settings screen, opened from a new main activity, still enables "Remember
        // input", so the gate follows the stored switch.
        assertTrue(row(open().get(), INPUT).isEnabled());

        // Turning units off after input clears all of USER_PREF, and unchecks, disables and stores
        // off the input switch.
        row(activity, INPUT).performClick();
        row(activity, UNITS).performClick();
        assertTrue(userPrefs(activity).getAll().isEmpty());
        assertFalse(row(activity, INPUT).isEnabled());
        assertFalse(row(activity, INPUT).isChecked());
        assertFalse(settings().getBoolean("switch_preference_input", true));
    }

    @Test
    public void rememberInputStoresBothInputs() {
        settings().edit().putString("preference_seperator", ",").commit();
        SettingsActivity activity = open().get();
        row(activity, UNITS).performClick();
        row(activity, INPUT).performClick();
        assertTrue(settings().getBoolean("switch_preference_input", false));
        assertEquals(2.0f, userPrefs(activity).getFloat("KEY_INPUT_FROM", 0), 0);
        // 2 HP(ps) to kilowatt is 2 × 0.7355 = 1.471; it is stored as a float even with the comma
        // separator set.
        assertEquals(1.471f, userPrefs(activity).getFloat("KEY_INPUT_TO", 0), 0);

        // Turning input off removes both inputs but keeps the remembered units.
        row(activity, INPUT).performClick();
        assertFalse(userPrefs(activity).contains("KEY_INPUT_FROM") || userPrefs(activity).contains("KEY_INPUT_TO"));
        assertTrue(userPrefs(activity).contains("KEY_RADIOBUTTON_FROM"));

        // a lone "." is no number: nothing is saved
        activity = open(".").get();
        row(activity, INPUT).performClick();
        assertTrue(settings().getBoolean("switch_preference_input", false));
        assertFalse(userPrefs(activity).contains("KEY_INPUT_FROM") || userPrefs(activity).contains("KEY_INPUT_TO"));
    }

    @Test
    public void darkModeRecreatesWithDarkTheme() {
        ActivityController<SettingsActivity> controller = open();
        SettingsActivity before = controller.get();
        row(before, DARK).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings().getBoolean("switch_preference_dark_mode", false));
        // The screen is recreated, so the controller now holds a new activity, which takes the
        // dark theme; MainActivity and InfoActivity built afterwards take their dark themes too.
        assertTrue(controller.get() != before);
        assertEquals(R.style.AppTheme_Dark, (int) shadowOf(controller.get()).callGetThemeResId());
        assertTrue(row(controller.get(), DARK).isChecked());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.style.AppTheme_Dark_NoActionBar, (int) shadowOf(main).callGetThemeResId());
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        assertEquals(R.style.AppTheme_Dark, (int) shadowOf(info).callGetThemeResId());
    }

    @Test
    public void separatorChoiceIsStored() {
        SettingsActivity activity = open().get();
        row(activity, SEPARATOR).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, dialog.getListView().getAdapter().getCount());
        // The dialog lists two separators; picking the second stores ",".
        shadowOf(dialog).clickOnItem(1);
        assertEquals(",", settings().getString("preference_seperator", null));
    }

    @Test
    public void mailEntriesOfferAChooserOrToastWithoutNetwork() {
        SettingsActivity activity = open().get();
        int[] rows = {CONTACT, FEEDBACK, TRANSLATE};
        String[] subjects = {"Contact", "Feedback", "Translation"};
        // Each mail row starts a chooser around a mailto intent whose subject is the row's word
        // plus " 1.0".
        for (int i = 0; i < rows.length; i++) {
            row(activity, rows[i]).performClick();
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
            assertEquals("mailto:?subject=" + subjects[i] + " 1.0&to=contact@developer.example", mail.getDataString());
        }
        goOffline(activity);
        // Offline, each row only shows a toast; the first loop emptied the queue of started
        // activities, so the null below shows none of these clicks started one.
        for (int index : rows) {
            row(activity, index).performClick();
            assertEquals("No network connection available", toast());
        }
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rateAndPrivacyOpenPagesOrToast() {
        SettingsActivity activity = open().get();
        row(activity, RATE).performClick();
        assertEquals("market://details?id=com.solridor.kwnaarpk", shadowOf(activity).getNextStartedActivity().getDataString());
        row(activity, PRIVACY).performClick();
        assertEquals("https://developer.example/privacy-policy/", shadowOf(activity).getNextStartedActivity().getDataString());

        // no app for the page
        shadowOf(activity.getApplication()).checkActivities(true);
        row(activity, RATE).performClick();
        assertEquals("No app can handle this request", toast());

        goOffline(activity);
        row(activity, PRIVACY).performClick();
        assertEquals("No network connection available", toast());
    }
}
