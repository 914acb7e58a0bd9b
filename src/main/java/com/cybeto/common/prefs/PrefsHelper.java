/*
 * Wraps one SharedPreferences file behind static methods. init or initWithName must run first,
 * because every accessor reads the instance field without a null check. Calling either again
 * replaces the instance and points later calls at the newly named file. putValue picks the
 * matching typed put from the value's runtime type and commits with apply, which updates memory at
 * once and writes to disk in the background.
 */
package com.cybeto.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Set;

public class PrefsHelper {
    private static PrefsHelper instance;
    private SharedPreferences prefs;

    private PrefsHelper() {}

    private void setup() {}

    public static void initWithName(Context context, String prefsName) {
        instance = new PrefsHelper();
        instance.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        instance.setup();
    }

    /**
     * Uses the fixed file name "sp_we_config".
     */
    public static void init(Context context) {
        initWithName(context, "sp_we_config");
    }

    /**
     * A null or empty key is ignored without error.
     */
    public static void putValue(String key, Object value) {
        SharedPreferences prefs = instance.prefs;
        if (prefs != null && !TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = prefs.edit();
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean)value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer)value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long)value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float)value);
            } else if (value instanceof String) {
                editor.putString(key, (String)value);
            } else if (value instanceof Set) {
                // This is an unchecked cast, so a Set holding non-String elements is stored
                // anyway.
                editor.putStringSet(key, (Set<String>)value);
            } else if (value != null) {
                // Any other object is stored as its toString text, so it must be read back with
                // getString.
                editor.putString(key, value.toString());
            } else {
                // A null value is stored as an empty string; the key is not removed.
                editor.putString(key, "");
            }
            editor.apply();
        }
    }

    /**
     * SharedPreferences throws ClassCastException when the key holds a different type; for
     * example, a value saved through putValue as an Integer fails in getLong.
     */
    public static long getLong(String key, long defaultValue) {
        return instance.prefs.getLong(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return instance.prefs.getString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return instance.prefs.getBoolean(key, defaultValue);
    }
}
