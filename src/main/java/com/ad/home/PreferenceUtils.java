/*
 * Wraps Android SharedPreferences files by name and caches one wrapper per name, so getPreferences
 * returns the same object for the same name. Instance methods open the file through
 * ComponentContext's context on each call. The static helpers use a caller-given context and the
 * default file. Reads fall back to the given default when the key holds another type, and writes
 * use apply, so they reach disk asynchronously.
 */
package com.ad.home;

import android.content.Context;
import android.content.SharedPreferences;

import com.selsabex.ComponentContext;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences by name; getInstance() is the SDK's default store.
 */
public class PreferenceUtils {
    private static final String DEFAULT_NAME = "sdk_prefs";
    /**
     * Only touched inside the synchronized getPreferences. Each wrapper holds nothing but its file
     * name.
     */
    private static final Map<String, PreferenceUtils> stores = new HashMap<>();
    private final String name;

    private PreferenceUtils(String name) {
        this.name = name;
    }

    public static PreferenceUtils getInstance() {
        return getPreferences(DEFAULT_NAME);
    }

    /**
     * Synchronized, so two threads asking for the same new name get one shared wrapper.
     */
    public static synchronized PreferenceUtils getPreferences(String name) {
        PreferenceUtils p = stores.get(name);
        if (p == null) {
            p = new PreferenceUtils(name);
            stores.put(name, p);
        }
        return p;
    }

    /**
     * Same file as the getInstance() wrapper, but opened through the given context instead of
     * ComponentContext.
     */
    public static SharedPreferences getDefaultPrefs(Context context) {
        return context.getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        getDefaultPrefs(context).edit().putString(key, value).apply();
    }

    private SharedPreferences prefs() {
        return ComponentContext.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        try {
            return prefs().getString(key, def);
        } catch (ClassCastException e) {
            return def; // the key holds a value of another type
        }
    }

    /**
     * Returns an empty string, not null, when the key is missing.
     */
    public String getString(String key) {
        return getString(key, "");
    }

    /** -1 when the key has no value. */
    public long getLong(String key) {
        return getLong(key, -1L);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        try {
            return prefs().getBoolean(key, def);
        } catch (ClassCastException e) {
            return def; // the key holds a value of another type
        }
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public long getLong(String key, long def) {
        try {
            return prefs().getLong(key, def);
        } catch (ClassCastException e) {
            return def; // the key holds a value of another type
        }
    }

    public long readLong(String key, long def) {
        return getLong(key, def);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public int getInt(String key, int def) {
        try {
            return prefs().getInt(key, def);
        } catch (ClassCastException e) {
            return def; // the key holds a value of another type
        }
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    /**
     * The overload is chosen by the argument's static type. put(k, 5) stores an int and put(k, 5L)
     * a long, and getLong on the int key then returns its default.
     */
    public void put(String key, long value) {
        putLong(key, value);
    }

    public void put(String key, int value) {
        putInt(key, value);
    }
}
