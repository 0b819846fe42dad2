// Stand-in for AndroidX's PreferenceManager: the default preferences file, and preferences XML inflated
// so that each preference without a stored value gets its default written.
package preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.view.InflateException;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import com.solridor.kwnaarpk.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class PreferenceManager {
    public final Context context;
    /** The preferences file name. */
    public String f;
    /** The preferences file mode. */
    public int g;
    /** The preferences; null: opened from f and g. */
    public SharedPreferences c;

    public PreferenceManager(Context context) {
        this.context = context;
        f = b(context);
    }

    /** The default preferences file name. */
    public static String b(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public SharedPreferences sharedPreferences() {
        if (c == null) {
            c = context.getSharedPreferences(f, g);
        }
        return c;
    }

    /** Inflates the app's preferences, which writes their defaults. */
    public void f(Context context) {
        inflate(context, R.xml.preferences);
    }

    public PreferenceScreen inflate(Context context, int xml) {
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
                    default -> screen.children.add(new Preference(this, context, parser));
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new InflateException(e);
        }
        return screen;
    }
}
