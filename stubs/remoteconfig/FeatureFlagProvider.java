// Stands in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig and
// the app's wrappers around it), which is not served here. Nothing is fetched: every value is the
// in-app default shipped as res/xml/remote_config_defaults.xml, read through the application context.
package remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.zalrirel.facie.Facie;
import com.zalrirel.facie.R;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;

public class FeatureFlagProvider {
    /** How many times the save/share screen has been opened in this process (SaveShareFragment). */
    public static int openCount;

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private static FeatureFlagProvider instance;

    private final Map<String, String> values;

    public FeatureFlagProvider() {
        values = readDefaults(Facie.getInstance());
    }

    public static synchronized FeatureFlagProvider getInstance() {
        if (instance == null) {
            instance = new FeatureFlagProvider();
        }
        return instance;
    }

    public FeatureFlagProvider getRemoteConfig() {
        return this;
    }

    /** The value, or "" when the key has none. */
    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    /** True for "1", "true", "t", "yes", "y" or "on" (any case); false otherwise. */
    public boolean getBoolean(String key) {
        String value = values.get(key);
        return value != null && TRUE.matcher(value).matches();
    }

    public boolean isEnabled(String key) {
        return getBoolean(key);
    }

    /** The value as a number, or 0 when the key has none or it is not a number. */
    public long getLong(String key) {
        String value = values.get(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** Reads the {@code <defaultsMap><entry><key/><value/></entry>...} file Firebase takes as defaults. */
    private static Map<String, String> readDefaults(Context context) {
        Map<String, String> defaults = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(R.xml.remote_config_defaults)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null) {
                            // An entry with no value text is stored as "", whereas Firebase's
                            // defaults parser skips such an entry with a warning.
                            defaults.put(key, value == null ? "" : value);
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            // A parse failure throws here, whereas Firebase logs it and keeps the defaults read so
            // far.
            throw new IllegalStateException("remote_config_defaults.xml cannot be read", e);
        }
        return defaults;
    }
}
