/*
 * Launches the app as the system would, using the launcher activity named in the manifest, then
 * prints the main screen's title, menu items, both text fields and the unit checked in each group.
 * Run as a test, it is a way to start the app and look at its first screen without a device.
 */
package com.solridor.kwnaarpk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the host's part, launching the manifest's launcher activity under Robolectric as Android would,
 * and prints what the main screen shows. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The activity class is loaded from the name in the launch intent, so whichever activity
        // the manifest marks as launcher is the one started.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling runs what the activity posted to the main thread during start before the screen
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        System.out.println("Title: " + toolbar.getTitle());
        Menu menu = toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Menu:  " + menu.getItem(i).getTitle());
        }
        System.out.println("From:  [" + ((EditText) activity.findViewById(R.id.editTextFrom)).getText() + "] "
                + checked(activity, R.id.radioGroupFrom));
        System.out.println("To:    [" + ((EditText) activity.findViewById(R.id.editTextTo)).getText() + "] "
                + checked(activity, R.id.radioGroupTo));
    }

    /**
     * Finds the group's checked button by id and returns its label.
     */
    private static CharSequence checked(Activity activity, int groupId) {
        RadioGroup group = activity.findViewById(groupId);
        return ((RadioButton) activity.findViewById(group.getCheckedRadioButtonId())).getText();
    }
}
