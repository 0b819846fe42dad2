/*
 * Runs a converter screen that turns a number typed into one field into a formatted result in a
 * second field by multiplying it by conversionFactor. onCreate sets the theme, makes the layout's
 * toolbar the action bar, binds the views, writes the default preferences once, attaches the
 * listeners, restores saved radio selections and numbers, connects the install referrer client and
 * starts StartupThread. convert does the calculation and shows the result with the user's chosen
 * decimal separator. onPause saves the radio selections and numbers to USER_PREF, depending on two
 * settings read in onCreate, and onCreate reads them back. onDestroy closes the referrer
 * connection that onCreate opened.
 */
package com.solridor.kwnaarpk;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerServiceConnection;
import com.google.android.gms.ads.AdView;

import support.ReferrerSetupListener;

import java.text.DecimalFormat;
import java.util.List;

import app.settings.ClipboardLongClickListener;
import app.settings.InputTextWatcher;
import app.settings.RadioCheckedListener;
import app.settings.StartupThread;

public class MainActivity extends AppCompatActivity
{

    public AdView adView;
    public RadioGroup fromRadioGroup, toRadioGroup;
    public RadioButton fromHpmButton, fromHppsButton, fromKilowattButton;
    public RadioButton toHpmButton, toHppsButton, toKilowattButton;
    public EditText fromEditText;
    public EditText toEditText;
    public SharedPreferences userPrefs;
    public SharedPreferences settingsPrefs;
    public String separator;
    public Boolean unitsEnabled, rememberInput;

    /**
     * Multiplier used by convert. It stays 1 until something changes it, so by default the output
     * equals the input: 3 becomes 3.0000.
     */
    public double conversionFactor = 1;
    public double convertedValue;
    /**
     * Gate that convert toggles. It starts true, so the first non-empty conversion writes the
     * output.
     */
    public boolean updating = true;

    public ClipboardManager clipboardManager;
    public ClipData clipData;

    /** Only show four decimal digits */
    public final DecimalFormat decimalFormat = new DecimalFormat("0.0000");

    /**
     * Convert input value to output by the conversion factor.
     */
    public final void convert() {
        // An empty input clears the output instead of being parsed, because parseFloat throws on
        // an empty string.
        if (fromEditText.getText().toString().isEmpty()) {
            toEditText.getText().clear();
        } else if (fromEditText.getText().toString().equals(".")) {
            // A lone decimal point cannot be parsed as a number, so the user gets a prompt and the
            // output keeps its old text.
            Toast.makeText(getApplicationContext(), R.string.enterNumber, Toast.LENGTH_SHORT).show();
        } else {
            // The input is parsed as a float and then widened to double. For example, input 2.5
            // with factor 1.5 gives 3.75.
            convertedValue = (Float.parseFloat(fromEditText.getText().toString()) * conversionFactor);
            // The flag alternates. A call made while updating is true writes the output and clears
            // the flag, and the next call only sets it back, so the output is written on every
            // other call.
            if (updating) {
                updating = false;
                // check separator setting
                if (separator.equals(",")) {
                    // replace decimal point from format
                    toEditText.setText(decimalFormat.format(convertedValue).replace(".", ","));
                } else {
                    // DecimalFormat follows the default locale and may produce a comma, so both
                    // branches force the chosen separator. 3.75 formats as 3.7500 and is shown as
                    // 3,7500 when the setting is a comma.
                    toEditText.setText(decimalFormat.format(convertedValue).replace(",", "."));
                }
            } else {
                updating = true;
            }
        }
    }

    /**
     *
     * Initializes view and gets start up values from settings or variables, sets onChange listeners
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // check shared preference for dark mode setting, start with specific theme
        settingsPrefs = getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), Context.MODE_PRIVATE);
        Boolean themeSetting = settingsPrefs.getBoolean("switch_preference_dark_mode", false);
        // The theme has to be set before super.onCreate and setContentView so that the inflated
        // views use it.
        if (themeSetting) setTheme(R.style.AppTheme_Dark_NoActionBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);

        // use the toolbar as the action bar
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) getDelegate();
        // Makes the layout's toolbar the action bar by rewiring the compat delegate directly. This
        // only happens when the delegate's host is an Activity.
        if (delegate.host instanceof Activity) {
            delegate.initWindowDecorActionBar();
            ActionBar actionBar = delegate.actionBar;
            if (actionBar instanceof WindowDecorActionBar) {
                // An action bar already supplied by the window decor would conflict with the
                // toolbar, so the theme must turn that bar off.
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            // The cached menu inflater and the old action bar are dropped so that the new bar's
            // context and menu are used.
            delegate.menuInflater = null;
            if (actionBar != null) {
                actionBar.onDestroy();
            }
            delegate.actionBar = null;
            if (toolbar != null) {
                Object host = delegate.host;
                // The toolbar bar takes the activity title and the window callback. Its menu
                // callback is then routed through the window callback so that options menu events
                // reach the toolbar.
                ToolbarActionBar toolbarActionBar = new ToolbarActionBar(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.title, delegate.windowCallback);
                delegate.actionBar = toolbarActionBar;
                delegate.windowCallback.actionBarCallback = toolbarActionBar.menuCallback;
            } else {
                delegate.windowCallback.actionBarCallback = null;
            }
            // Rebuilds the options menu so that onCreateOptionsMenu fills the new toolbar.
            delegate.invalidateOptionsMenu();
        }

        // Set up the view
        fromEditText = findViewById(R.id.editTextFrom);
        toEditText = findViewById(R.id.editTextTo);
        fromRadioGroup = findViewById(R.id.radioGroupFrom);
        toRadioGroup = findViewById(R.id.radioGroupTo);
        fromHpmButton = findViewById(R.id.radioButtonFromHPM);
        fromHppsButton = findViewById(R.id.radioButtonFromHPPS);
        fromKilowattButton = findViewById(R.id.radioButtonFromKilowatt);
        toHpmButton = findViewById(R.id.radioButtonToHPM);
        toHppsButton = findViewById(R.id.radioButtonToHPPS);
        toKilowattButton = findViewById(R.id.radioButtonToKilowatt);

        // disabling input on output for copying
        toEditText.setClickable(false);
        // The output can't be focused or edited. Copying goes through the long-press listener
        // added further down.
        toEditText.setFocusable(false);

        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        userPrefs = getSharedPreferences("USER_PREF", MODE_PRIVATE);

        // check separator type
        separator = settingsPrefs.getString("preference_seperator", ".");

        // check if this is first app start, then set default preference options
        String defaultPrefs = PreferenceManager.getDefaultSharedPreferencesName(this);
        // A separate preference file holds the flag that records whether the defaults were
        // written.
        SharedPreferences defaultValues = getSharedPreferences("_has_set_default_values", MODE_PRIVATE);
        if (!defaultValues.getBoolean("_has_set_default_values", false)) {
            PreferenceManager preferenceManager = new PreferenceManager(this);
            // Points the manager at the app's default preference file, so writeDefaultValues fills
            // the same file that settingsPrefs reads.
            preferenceManager.sharedPreferencesName = defaultPrefs;
            preferenceManager.sharedPreferencesMode = MODE_PRIVATE;
            preferenceManager.sharedPreferences = null;
            preferenceManager.writeDefaultValues(this);
            // The flag is set only after the write, so later starts skip this block and keep any
            // values the user has changed.
            defaultValues.edit().putBoolean("_has_set_default_values", true).apply();
        }

        // get settings bool values
        unitsEnabled = settingsPrefs.getBoolean("switch_preference_units", false);
        // Both flags are read after the defaults are written, so on first start they hold the
        // default values. They are read only here, so onPause acts on the values from creation
        // time.
        rememberInput = settingsPrefs.getBoolean("switch_preference_input",false);

        // start radiobutton listeners
        fromRadioGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, 0));
        // The second argument tells the source group (0) apart from the target group (1).
        toRadioGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, 1));

        // set up userPrefs, check for last radiogroup selection
        if (userPrefs.contains("KEY_RADIOBUTTON_FROM")) {
            int defaultRadioFrom = 0;
            // The stored value is the view ID that onPause saved. The key exists only if the units
            // setting was on at the last pause.
            int checkedRadioFrom = userPrefs.getInt("KEY_RADIOBUTTON_FROM", defaultRadioFrom);
            fromRadioGroup.check(checkedRadioFrom);
        }
        if (userPrefs.contains("KEY_RADIOBUTTON_TO")) {
            int defaultRadioTo = 0;
            int checkedRadioTo = userPrefs.getInt("KEY_RADIOBUTTON_TO", defaultRadioTo);
            toRadioGroup.check(checkedRadioTo);
        }

        // Check for last textfield input strings
        if (userPrefs.contains("KEY_INPUT_FROM")) {
            // The input was stored as a float, so the restored text is the float's string form,
            // for example 2.5 rather than the exact text that was typed.
            fromEditText.setText(String.valueOf(userPrefs.getFloat("KEY_INPUT_FROM", 0)));
            // Puts the cursor after the restored text.
            fromEditText.setSelection(fromEditText.getText().length());
        }
        if (userPrefs.contains("KEY_INPUT_TO")) {
            // check separator setting
            if (separator.equals(",")) {
                // The restored output is formatted the same way convert formats it, using the
                // separator setting read above.
                toEditText.setText(decimalFormat.format(userPrefs.getFloat("KEY_INPUT_TO", 0)).replace(".", ","));
            } else {
                toEditText.setText(decimalFormat.format(userPrefs.getFloat("KEY_INPUT_TO", 0)).replace(",", "."));
            }
        }

        // adding text change listener for conversion
        fromEditText.addTextChangedListener(new InputTextWatcher(this, 0));

        // adding text change listener for conversion after values restore
        toEditText.addTextChangedListener(new InputTextWatcher(this, 1));
        toEditText.setOnLongClickListener(new ClipboardLongClickListener(this));

        // connect to the install referrer service
        InstallReferrerClient client = new InstallReferrerClient(this);
        // Kept in a field so that onDestroy can close this client's connection.
        referrerClient = client;
        ReferrerSetupListener listener = new ReferrerSetupListener(this);
        int state = client.state;
        // Setup branches on client.state. State 2 with a live service and connection reports
        // result 0 at once. State 1 reports 3 because a connect is already running. State 3, the
        // closed state that onDestroy sets, also reports 3. Any other state starts a new bind.
        if (state == 2 && client.service != null && client.serviceConnection != null) {
            Log.i(InstallReferrerClient.TAG, "Service connection is valid. No need to re-initialize.");
            listener.onSetupFinished(0);
        } else if (state == 1) {
            Log.w(InstallReferrerClient.TAG, "Client is already in the process of connecting to the service.");
            listener.onSetupFinished(3);
        } else if (state != 3) {
            Log.i(InstallReferrerClient.TAG, "Starting install referrer service setup.");
            Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
            intent.setComponent(new ComponentName("com.android.vending",
                    "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
            // Resolves the referrer service intent. The first match must come from the
            // com.android.vending package and have a name; otherwise setup reports 2.
            List<ResolveInfo> services = client.applicationContext.getPackageManager().queryIntentServices(intent, 0);
            ServiceInfo serviceInfo;
            if (services != null && !services.isEmpty() && (serviceInfo = services.get(0).serviceInfo) != null) {
                String packageName = serviceInfo.packageName;
                String name = serviceInfo.name;
                if ("com.android.vending".equals(packageName) && name != null) {
                    PackageManager packageManager = client.applicationContext.getPackageManager();
                    boolean compatible;
                    try {
                        // The installed package's versionCode must reach a fixed minimum. A
                        // missing package counts as incompatible.
                        compatible = packageManager.getPackageInfo("com.android.vending", PackageManager.GET_META_DATA).versionCode >= 80837300;
                    } catch (PackageManager.NameNotFoundException e) {
                        compatible = false;
                    }
                    if (compatible) {
                        Intent bindIntent = new Intent(intent);
                        // The connection is stored on the client before binding so that onDestroy
                        // can unbind it later.
                        ReferrerServiceConnection connection = new ReferrerServiceConnection(client, listener);
                        client.serviceConnection = connection;
                        // If bindService returns false, the client goes to state 0 and setup
                        // reports 1. On success the result arrives later through the connection.
                        if (client.applicationContext.bindService(bindIntent, connection, Context.BIND_AUTO_CREATE)) {
                            Log.i(InstallReferrerClient.TAG, "Service was bonded successfully.");
                        } else {
                            Log.w(InstallReferrerClient.TAG, "Connection to service is blocked.");
                            client.state = 0;
                            listener.onSetupFinished(1);
                        }
                    } else {
                        Log.w(InstallReferrerClient.TAG, "Play Store missing or incompatible. Version 8.3.73 or later required.");
                        client.state = 0;
                        listener.onSetupFinished(2);
                    }
                } else {
                    Log.w(InstallReferrerClient.TAG, "Play Store missing or incompatible. Version 8.3.73 or later required.");
                    client.state = 0;
                    listener.onSetupFinished(2);
                }
            } else {
                client.state = 0;
                Log.i(InstallReferrerClient.TAG, "Install Referrer service unavailable on device.");
                listener.onSetupFinished(2);
            }
        } else {
            Log.w(InstallReferrerClient.TAG, "Client was already closed and can't be reused. Please create another instance.");
            listener.onSetupFinished(3);
        }

        // starting StartupThread
        StartupThread startupThread = new StartupThread(this);
        // Started last, after the views, listeners and restored values are in place.
        startupThread.start();
    }

    public InstallReferrerClient referrerClient;

    /**
     *
     * Overriding onBackPressed for correct behaviour on back button press
     */
    @Override
    public final void onBackPressed() {
        // Moves the task to the back instead of finishing, so this activity and its state stay
        // alive.
        moveTaskToBack(true);
    }

    /**
     *
     * Initializes menu from layout
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        // adView may be null, so each lifecycle method checks it before using it.
        if (adView != null) {
            adView.destroy();
        }
        // close the install referrer connection
        referrerClient.state = 3;
        // Setting state 3 marks the client as closed. The connection is unbound only if one was
        // stored, and is then cleared so that it isn't unbound twice.
        if (referrerClient.serviceConnection != null) {
            Log.i(InstallReferrerClient.TAG, "Unbinding from service.");
            referrerClient.applicationContext.unbindService(referrerClient.serviceConnection);
            referrerClient.serviceConnection = null;
        }
        referrerClient.service = null;
        super.onDestroy();
    }

    /**
     *
     * Executes menu actions
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_about) {
            Intent startInfoActivity = new Intent(this, InfoActivity.class);
            startActivity(startInfoActivity);
        } else if (id == R.id.action_settings) {
            // check selected radioValue
            String selectedRadioValueFrom = Integer.toString(fromRadioGroup.getCheckedRadioButtonId());

            // The settings screen receives both checked radio IDs and both texts as strings. A
            // group with nothing checked gives -1.
            String selectedRadioValueTo = Integer.toString(toRadioGroup.getCheckedRadioButtonId());

            // check entered input values
            String inputNumberFrom = fromEditText.getText().toString();
            String inputNumberTo = toEditText.getText().toString();

            // start activity
            Intent startPreferencesActivity = new Intent(this, SettingsActivity.class);
            // adding values to intent
            startPreferencesActivity.putExtra("selectedRadioValueFrom", selectedRadioValueFrom);
            startPreferencesActivity.putExtra("selectedRadioValueTo", selectedRadioValueTo);
            startPreferencesActivity.putExtra("inputNumberFrom", inputNumberFrom);
            startPreferencesActivity.putExtra("inputNumberTo", inputNumberTo);

            startActivity(startPreferencesActivity);
        } else if (id == R.id.action_delete) {
            // Clearing the input also fires the text watcher attached to it in onCreate.
            fromEditText.getText().clear();
            toEditText.getText().clear();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();

        // save radiobutton selections
        if (unitsEnabled) {
            // Radio IDs are saved only if the units setting was on at creation. Otherwise the old
            // keys are removed so that onCreate won't restore them.
            int valueRadioFrom = fromRadioGroup.getCheckedRadioButtonId();
            SharedPreferences.Editor editor = userPrefs.edit();
            editor.putInt("KEY_RADIOBUTTON_FROM", valueRadioFrom);
            // commit writes synchronously, so the value is stored before the pause finishes.
            editor.commit();

            int valueRadioTo = toRadioGroup.getCheckedRadioButtonId();
            SharedPreferences.Editor editorTwo = userPrefs.edit();
            editorTwo.putInt("KEY_RADIOBUTTON_TO", valueRadioTo);
            editorTwo.commit();
        } else {
            // remove values from keys
            SharedPreferences.Editor editor = userPrefs.edit();
            editor.remove("KEY_RADIOBUTTON_FROM");
            editor.commit();

            SharedPreferences.Editor editorTwo = userPrefs.edit();
            editorTwo.remove("KEY_RADIOBUTTON_TO");
            editorTwo.commit();
        }

        // save entered number input
        if (rememberInput) {
            // Empty or lone-point input can't be parsed, so both saved numbers are dropped.
            if (fromEditText.getText().toString().isEmpty() || fromEditText.getText().toString().equals(".")) {
                SharedPreferences.Editor editorOne = userPrefs.edit();
                editorOne.remove("KEY_INPUT_FROM");
                editorOne.remove("KEY_INPUT_TO");
                editorOne.commit();
            } else {
                float numberFromInput = Float.parseFloat(fromEditText.getText().toString());
                SharedPreferences.Editor editor = userPrefs.edit();
                editor.putFloat("KEY_INPUT_FROM", numberFromInput);
                editor.commit();

                // output may use a comma separator, parse it with a decimal point
                float numberToInput = Float.parseFloat((toEditText.getText().toString()).replace(",", "."));
                // The output text may contain a comma separator. Replacing it with a point lets
                // parseFloat read it, so 3,7500 is stored as 3.75.
                SharedPreferences.Editor editorTwo = userPrefs.edit();
                editorTwo.putFloat("KEY_INPUT_TO", numberToInput);
                editorTwo.commit();
            }
        } else {
            // remove values from keys
            SharedPreferences.Editor editorOne = userPrefs.edit();
            // With input memory off, both number keys are removed on every pause.
            editorOne.remove("KEY_INPUT_FROM");
            editorOne.remove("KEY_INPUT_TO");
            editorOne.commit();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
