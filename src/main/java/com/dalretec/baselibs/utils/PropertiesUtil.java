/*
 * init has to run first. Until it does, getInstance returns null. It keeps the application
 * context, and each SpKey is looked up under its enum name.
 */
package com.dalretec.baselibs.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored preferences, one value per SpKey.
 */
public class PropertiesUtil {

    public enum SpKey {
        /** Whether requests may answer from the cache. */
        READ_CACHE
    }

    private static PropertiesUtil instance;

    private final SharedPreferences preferences;

    private PropertiesUtil(Context context) {
        preferences = context.getSharedPreferences("properties", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new PropertiesUtil(context.getApplicationContext());
    }

    public static PropertiesUtil getInstance() {
        return instance;
    }

    public boolean getBoolean(SpKey key, boolean defValue) {
        // Stored under the constant's name, so renaming a constant leaves its saved value unread.
        return preferences.getBoolean(key.name(), defValue);
    }
}
