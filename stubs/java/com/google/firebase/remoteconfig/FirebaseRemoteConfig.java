/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which Maven Central
 * does not serve. Values come from the defaults the app ships in an XML resource (setDefaultsAsync);
 * the server's values, as the console would set them, come from a properties file named by the
 * system property "remote.config" (key=value lines), which fetchAndActivate reads and activates over
 * the defaults. Both complete successfully at once. Its Tasks are those of the real
 * com.google.android.gms:play-services-tasks library.
 */
package com.google.firebase.remoteconfig;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Properties;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    public static final String TAG = "FirebaseRemoteConfig";

    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0D;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    /** The system property naming the properties file of server values. */
    public static final String SERVER_VALUES_PROPERTY = "remote.config";

    static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();

    FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Nothing is ever fetched, so the fetch interval changes nothing.
        return Tasks.forResult(null);
    }

    /**
     * Replaces the defaults with those of an XML resource of the app shaped
     * <defaultsMap><entry><key>K</key><value>V</value></entry>...</defaultsMap>.
     */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> parsed = new HashMap<>();
        try {
            parseDefaults(currentApplication().getResources(), resourceId, parsed);
        } catch (Exception e) {
            Log.e(TAG, "Encountered an error while parsing the defaults XML file.", e);
        }
        synchronized (defaults) {
            defaults.clear();
            defaults.putAll(parsed);
        }
        return Tasks.forResult(null);
    }

    /**
     * "Fetches" the server values from the file that SERVER_VALUES_PROPERTY names and activates
     * them; true when values were activated. With no such setting nothing is fetched.
     */
    public Task<Boolean> fetchAndActivate() {
        String path = System.getProperty(SERVER_VALUES_PROPERTY);
        if (path == null || path.isEmpty()) {
            return Tasks.forResult(Boolean.FALSE);
        }
        Properties fetched = new Properties();
        try (Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            fetched.load(reader);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        synchronized (defaults) {
            activated.clear();
            for (String key : fetched.stringPropertyNames()) {
                activated.put(key, fetched.getProperty(key));
            }
        }
        return Tasks.forResult(Boolean.TRUE);
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    /** false when the key has no default, or one that is not a boolean (logged, as Firebase does). */
    public boolean getBoolean(String key) {
        try {
            return getValue(key).asBoolean();
        } catch (IllegalArgumentException e) {
            logNoValue("Boolean", key);
            return DEFAULT_VALUE_FOR_BOOLEAN;
        }
    }

    /** 0 when the key has no default, or one that is not a long (logged, as Firebase does). */
    public long getLong(String key) {
        try {
            return getValue(key).asLong();
        } catch (IllegalArgumentException e) {
            logNoValue("Long", key);
            return DEFAULT_VALUE_FOR_LONG;
        }
    }

    /** 0 when the key has no default, or one that is not a double (logged, as Firebase does). */
    public double getDouble(String key) {
        try {
            return getValue(key).asDouble();
        } catch (IllegalArgumentException e) {
            logNoValue("Double", key);
            return DEFAULT_VALUE_FOR_DOUBLE;
        }
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        String value;
        synchronized (defaults) {
            value = activated.get(key);
            if (value != null) {
                return new Value(value, VALUE_SOURCE_REMOTE);
            }
            value = defaults.get(key);
        }
        if (value == null) {
            return new Value(DEFAULT_VALUE_FOR_STRING, VALUE_SOURCE_STATIC);
        }
        return new Value(value, VALUE_SOURCE_DEFAULT);
    }

    private static void logNoValue(String type, String key) {
        Log.w(TAG, String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }

    private static Application currentApplication() throws ReflectiveOperationException {
        // Real Firebase takes its context from FirebaseApp; here the process's Application is asked.
        return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    }

    private static void parseDefaults(Resources resources, int resourceId, Map<String, String> into) throws Exception {
        XmlResourceParser parser = resources.getXml(resourceId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            int event = parser.getEventType();
            while (event != XmlResourceParser.END_DOCUMENT) {
                if (event == XmlResourceParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlResourceParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            into.put(key, value);
                        } else {
                            Log.w(TAG, "An entry in the defaults XML has an invalid key and/or value tag.");
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlResourceParser.TEXT && tag != null) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                }
                event = parser.next();
            }
        } finally {
            parser.close();
        }
    }

    private static final class Value implements FirebaseRemoteConfigValue {
        private final String value;
        private final int source;

        Value(String value, int source) {
            this.value = value;
            this.source = source;
        }

        @Override
        public long asLong() {
            if (source == VALUE_SOURCE_STATIC) {
                return DEFAULT_VALUE_FOR_LONG;
            }
            try {
                return Long.valueOf(value.trim());
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", value, "long"), e);
            }
        }

        @Override
        public double asDouble() {
            if (source == VALUE_SOURCE_STATIC) {
                return DEFAULT_VALUE_FOR_DOUBLE;
            }
            try {
                return Double.valueOf(value.trim());
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", value, "double"), e);
            }
        }

        @Override
        public String asString() {
            return value;
        }

        @Override
        public boolean asBoolean() {
            if (source == VALUE_SOURCE_STATIC) {
                return DEFAULT_VALUE_FOR_BOOLEAN;
            }
            String trimmed = value.trim();
            if (TRUE_PATTERN.matcher(trimmed).matches()) {
                return true;
            }
            if (FALSE_PATTERN.matcher(trimmed).matches()) {
                return false;
            }
            throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", value, "boolean"));
        }

        @Override
        public int getSource() {
            return source;
        }
    }
}
