/*
 * Keeps the app's flags in one private SharedPreferences file behind a single, lazily made
 * instance shared by the whole process.
 */
package com.normero.imeiping.module.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's flags (first launch, push settings) in one SharedPreferences file.
 */
public class PreferenceHelper {
    private static PreferenceHelper instance;
    private final SharedPreferences prefs;

    private PreferenceHelper(Context context) {
        // Holding the application context keeps the singleton from retaining an Activity; only the
        // first caller's context is ever used.
        prefs = context.getApplicationContext().getSharedPreferences("imeiping_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceHelper(context);
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, with no
        // success result.
        prefs.edit().putBoolean(key, value).apply();
    }
}
