package com.normero.secret;

import android.content.Context;
import android.util.Log;

public class TimeUtils {

    private static final String LOG_TAG = "TimeUtils";

    enum Result {
        TIME_CORRECTED,
        TIME_ALREADY_CORRECT,
        CANCELLED_BY_USER,
        ERROR_CONNECTIVITY_ISSUE,
    }

    /**
     * Returns the number of minutes that the system time must be shifted by so that it matches the
     * new time.
     * @param newTimeMillis which represents the current, that is new time.
     * @return integer value of the shift minutes.
     */

    public static int getTimeCorrectMinutes(long newTimeMillis) {
        // Converts the millisecond difference to minutes.
        final double minutesExactAmount = (newTimeMillis - System.currentTimeMillis()) / 60000.0;
        // Rounds to the nearest minute, with halves rounding up. For example, +90 s gives 1.5 and
        // returns 2, while -90 s gives -1.5 and returns -1.
        return (int) Math.round(minutesExactAmount);
    }

    /**
     * Returns true if the stored correction already equals the new one. Otherwise it stores the
     * new value and returns false.
     */
    public static boolean onNewTimeCorrectionObtained(Context context, long newTimeMillis) {
        // newTimeCorrection representing the new minutes shift for the device time.
        final int newTimeCorrection = getTimeCorrectMinutes(newTimeMillis);
        final TotpClock mTotpClock = new TotpClock(context);
        final long oldTimeCorrection = mTotpClock.getTimeCorrectionMinutes();
        Log.i(LOG_TAG, "Obtained new time correction: " + newTimeCorrection + " min" +
                ", old time correction: " + oldTimeCorrection + " min");

        // Writes only on a change, so repeated calls with the same time leave the stored
        // correction untouched.
        if (newTimeCorrection != oldTimeCorrection) {
            mTotpClock.setTimeCorrectionMinutes(newTimeCorrection);
            return false;
        } else {
            return true;
        }
    }
}
