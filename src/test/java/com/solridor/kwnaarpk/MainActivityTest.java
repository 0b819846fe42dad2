/*
 * Robolectric tests that drive MainActivity through its lifecycle and widgets and check what a
 * user would see: the toolbar, the two unit radio groups, the converted text, toasts, the
 * clipboard, the activities it starts and what it stores. Each test builds a fresh activity with
 * setup(), which runs create, start and resume, and then acts on it. Tests that depend on stored
 * settings write them before the activity is built. The static helpers read the default settings
 * file, fire toolbar menu items and fetch the latest toast, and SettingsActivityTest imports them
 * too.
 */
package com.solridor.kwnaarpk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Opens the file named after the package plus "_preferences", the name the framework uses for
     * an app's default shared preferences, so the tests read and write what the settings screen
     * shows.
     */
    static SharedPreferences settings() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * performIdentifierAction runs the item's action as if it were tapped, with no flags, so menu
     * handling is tested without showing the menu.
     */
    static void menu(MainActivity activity, int id) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast().toString();
    }

    /**
     * setup() runs the activity up to resumed; the later controller calls then step the ad view
     * and the referrer client through pause, resume and destroy.
     */
    @Test
    public void startShowsToolbarUnitsAndLoadsBanner() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Horsepower converter", toolbar.getTitle().toString());
        assertEquals("About", toolbar.getMenu().getItem(0).getTitle().toString());
        assertEquals(3, toolbar.getMenu().size());
        // The first button of each group is the one checked on a first start.
        assertTrue(activity.fromHpmButton.isChecked() && activity.toHpmButton.isChecked());

        // no Play Store here: the listener is told the feature is not supported; the client is closed at destroy
        assertTrue(ShadowLog.getLogsForTag("InstallReferrerClient").stream()
                .anyMatch(log -> log.msg.equals("Install referrer not supported.")));

        // adView is set by work that another thread posts to the main thread, which runs only when
        // the main looper idles, so the loop sleeps and idles until the field appears, for at most
        // 500 rounds of 10 ms, about 5 s.
        for (int i = 0; i < 500 && activity.adView == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("loaded", activity.adView.state);
        // The ad view's state follows each lifecycle step: pause, then resume, then the full
        // pause, stop and destroy.
        controller.pause();
        assertEquals("paused", activity.adView.state);
        controller.resume();
        assertEquals("resumed", activity.adView.state);
        controller.pause().stop().destroy();
        assertEquals("destroyed", activity.adView.state);
        // The referrer client is checked after destroy, when the comment above says it is closed.
        assertEquals(3, activity.referrerClient.state);
    }

    /**
     * Makes the store's referrer service resolvable and bindable, so this time the client connects
     * instead of being told the feature is missing.
     */
    @Test
    public void referrerServiceStaysBoundUntilDestroy() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
        ComponentName service = new ComponentName("com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        intent.setComponent(service);
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = service.getPackageName();
        info.serviceInfo.name = service.getClassName();
        // The package manager must resolve the bind intent to this service, or the client would
        // find nothing to bind to.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(intent, info);
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 80837300;
        shadowOf(context.getPackageManager()).installPackage(store);
        // Binding to this component hands back the given Binder, so the connection callback runs
        // once the main looper idles.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(service, new Binder());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();
        assertEquals(2, activity.referrerClient.state);
        assertTrue(ShadowLog.getLogsForTag("InstallReferrerClient").stream()
                .anyMatch(log -> log.msg.equals("Install referrer set-up finished.")));
        // The connection the client bound with is looked up among the bound ones now, and among
        // the unbound ones after destroy, so the service is released only at destroy.
        ServiceConnection connection = activity.referrerClient.serviceConnection;
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().contains(connection));

        controller.pause().stop().destroy();
        assertEquals(3, activity.referrerClient.state);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().contains(connection));
    }

    /**
     * Rows of results are the "from" unit, columns the "to" unit, for an input of 100; for example
     * kilowatt to the first unit gives 134.1000, so 1 kW converts to 1.341 of it.
     */
    @Test
    public void convertFollowsBothUnitGroups() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioButton[] from = {activity.fromHpmButton, activity.fromHppsButton, activity.fromKilowattButton};
        RadioButton[] to = {activity.toHpmButton, activity.toHppsButton, activity.toKilowattButton};
        String[][] results = {
                {"100.0000", "101.3900", "74.5700"},
                {"98.6300", "100.0000", "73.5500"},
                {"134.1000", "135.9600", "100.0000"}};
        activity.fromEditText.setText("100");
        // each pair reached once through the "to" group's listener, then through the "from" group's
        for (int f = 0; f < 3; f++) {
            for (int t = 0; t < 3; t++) {
                // Clicking a radio button that is already checked does not change the group, so no
                // listener fires; another button is picked first to make the next click a real
                // change. For f=0, t=0: to[1], then from[0], then to[0] fires the "to" group's
                // listener with from[0] already set.
                to[(t + 1) % 3].performClick();
                from[f].performClick();
                to[t].performClick();
                assertEquals(f + "->" + t, results[f][t], activity.toEditText.getText().toString());
                // The same switch-away-and-back trick on the "from" group makes its listener
                // convert the pair again.
                from[(f + 1) % 3].performClick();
                from[f].performClick();
                assertEquals(f + "->" + t, results[f][t], activity.toEditText.getText().toString());
            }
        }
    }

    /**
     * An empty input clears the result, while text that is no number, such as a lone ".", shows a
     * toast and leaves the result empty.
     */
    @Test
    public void convertClearsOnEmptyAndAsksForANumber() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.fromEditText.setText("2");
        activity.fromEditText.setText("");
        assertEquals("", activity.toEditText.getText().toString());
        activity.fromEditText.setText(".");
        assertEquals("Please enter a number", toast());
        assertEquals("", activity.toEditText.getText().toString());
    }

    @Test
    public void commaSeparatorShowsInResult() {
        // The comma is stored before the activity is built, so it is in force from the start.
        settings().edit().putString("preference_seperator", ",").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // From the first unit to kilowatt, 2 gives 2 × 0.7457 = 1.4914, shown with four decimals
        // and the comma.
        activity.toKilowattButton.performClick();
        activity.fromEditText.setText("2");
        assertEquals("1,4914", activity.toEditText.getText().toString());
    }

    /**
     * A long press on an empty result copies nothing; after 3 with both groups on the first unit,
     * the result 3.0000 is what lands on the clipboard.
     */
    @Test
    public void longPressCopiesResult() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.toEditText.performLongClick();
        assertEquals("Nothing to copy", toast());
        activity.fromEditText.setText("3");
        activity.toEditText.performLongClick();
        assertEquals("Copied to clipboard", toast());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("3.0000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void deleteClearsBothFields() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.fromEditText.setText("3");
        menu(activity, R.id.action_delete);
        assertEquals("", activity.fromEditText.getText().toString());
        assertEquals("", activity.toEditText.getText().toString());
    }

    /**
     * The intent the About item started is used to build InfoActivity, whose first text view shows
     * the app's title; back from there starts MainActivity again and finishes InfoActivity.
     */
    @Test
    public void aboutOpensInfoAndBackReturns() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu(activity, R.id.action_about);
        Intent about = shadowOf(activity).getNextStartedActivity();
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, about).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Horsepower converter", ((TextView) layout.getChildAt(0)).getText().toString());
        info.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertTrue(info.isFinishing());
    }

    /**
     * Both "remember" switches are on, so the kilowatt choice and the input typed before destroy
     * come back on the next start.
     */
    @Test
    public void rememberedUnitsAndInputComeBack() {
        settings().edit().putBoolean("switch_preference_units", true).putBoolean("switch_preference_input", true)
                .putString("preference_seperator", ",").commit();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        first.get().fromKilowattButton.performClick();
        first.get().fromEditText.setText("2");
        first.pause().stop().destroy();

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(again.fromKilowattButton.isChecked());
        // The input comes back as "2.0", the text of a number rather than what was typed, while
        // the result, 2 × 1.341, uses the stored comma: 2,6820.
        assertEquals("2.0", again.fromEditText.getText().toString());
        assertEquals("2,6820", again.toEditText.getText().toString());

        // switched off, nothing is kept
        settings().edit().putBoolean("switch_preference_units", false).putBoolean("switch_preference_input", false).commit();
        // This activity is built and destroyed with both switches off, so the next start shows the
        // first unit and an empty input.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        MainActivity last = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(last.fromHpmButton.isChecked());
        assertEquals("", last.fromEditText.getText().toString());
    }

    /**
     * The first start writes the defaults: units not remembered and "." as the separator. Once the
     * settings file is cleared, the next start does not write them again.
     */
    @Test
    public void firstStartWritesDefaultsOnce() {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(settings().getBoolean("switch_preference_units", true));
        assertEquals(".", settings().getString("preference_seperator", null));
        settings().edit().clear().commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(settings().getString("preference_seperator", null));
    }

    /**
     * Back sends the task to the background instead of finishing the activity.
     */
    @Test
    public void backMovesTaskToBack() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onBackPressed();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
    }
}
