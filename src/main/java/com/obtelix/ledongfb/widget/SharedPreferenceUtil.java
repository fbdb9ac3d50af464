package com.obtelix.ledongfb.widget;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes values in a named preferences file, e.g. getString("config", "userId"). Strings
 * read as "" and booleans as false when nothing was stored yet.
 */
public class SharedPreferenceUtil {
    private Context context;

    public SharedPreferenceUtil(Context context) {
        this.context = context;
    }

    private SharedPreferences get(String name) {
        // MODE_PRIVATE keeps the file to this app; each call looks the instance up by name.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String name, String key) {
        return get(name).getString(key, "");
    }

    public boolean getBoolean(String name, String key) {
        return get(name).getBoolean(key, false);
    }

    public boolean getBooleanDef(String name, String key, boolean defValue) {
        return get(name).getBoolean(key, defValue);
    }

    /**
     * commit() writes synchronously on the calling thread and returns a result that is dropped
     * here. On the main thread a slow disk stalls the UI.
     */
    public void putString(String name, String key, String value) {
        get(name).edit().putString(key, value).commit();
    }

    public void putBoolean(String name, String key, boolean value) {
        get(name).edit().putBoolean(key, value).commit();
    }

    public void putInt(String name, String key, int value) {
        get(name).edit().putInt(key, value).commit();
    }
}
