// Stand-in for AndroidX's PreferenceManager: the default preferences file, preferences XML inflated into a screen
// so that each preference without a stored value gets its default written, and the screen shown.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.view.InflateException;

import com.solridor.kwnaarpk.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class PreferenceManager {
    public final Context context;
    /** The preferences file name. */
    public String sharedPreferencesName;
    /** The preferences file mode. */
    public int sharedPreferencesMode;
    /** The preferences; null: opened from the file name and mode. */
    public SharedPreferences sharedPreferences;
    /** The screen shown. */
    public PreferenceScreen preferenceScreen;

    public PreferenceManager(Context context) {
        this.context = context;
        sharedPreferencesName = getDefaultSharedPreferencesName(context);
    }

    /** The default preferences file name. */
    public static String getDefaultSharedPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public SharedPreferences getSharedPreferences() {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(sharedPreferencesName, sharedPreferencesMode);
        }
        return sharedPreferences;
    }

    /** Inflates the app's preferences, which writes their defaults. */
    public void writeDefaultValues(Context context) {
        // The resource is fixed in this stub, while AndroidX's static setDefaultValues takes it as
        // an argument.
        inflate(context, R.xml.preferences);
    }

    /** Inflates a preferences XML into a screen. */
    public PreferenceScreen inflateFromResource(int xml) {
        return inflate(context, xml);
    }

    /** The preference of the screen shown with that key. */
    public <T extends Preference> T findPreference(String key) {
        return preferenceScreen == null ? null : preferenceScreen.findPreference(key);
    }

    private PreferenceScreen inflate(Context context, int xml) {
        PreferenceScreen screen = null;
        try (XmlResourceParser parser = context.getResources().getXml(xml)) {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                switch (parser.getName()) {
                    case "PreferenceScreen" -> screen = new PreferenceScreen(this, context, parser);
                    case "SwitchPreferenceCompat" -> screen.children.add(new SwitchPreferenceCompat(this, context, parser));
                    case "ListPreference" -> screen.children.add(new ListPreference(this, context, parser));
                    // Any other tag becomes a plain Preference in this stub; AndroidX builds the
                    // named class and throws InflateException when it can't.
                    default -> screen.children.add(new Preference(this, context, parser));
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new InflateException(e);
        }
        return screen;
    }
}
