package com.normero.secret;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The system clock shifted by a correction in whole minutes, kept in the app's preferences so
 * that one-time codes follow the server's time.
 */
public class TotpClock {

    static final String PREFS_NAME = "normero_secret";
    static final String KEY_TIME_CORRECTION_MINUTES = "timeCorrectionMinutes";

    private final SharedPreferences preferences;

    public TotpClock(Context context) {
        preferences = context.getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis() + getTimeCorrectionMinutes() * 60000L;
    }

    public long getTimeCorrectionMinutes() {
        return preferences.getInt(KEY_TIME_CORRECTION_MINUTES, 0);
    }

    public void setTimeCorrectionMinutes(int minutes) {
        preferences.edit().putInt(KEY_TIME_CORRECTION_MINUTES, minutes).apply();
    }
}
