package com.normero.lib.thirdutils.utils;

import android.os.SystemClock;

/**
 * Click debounce: the first call starts a processing window and returns false; calls inside the
 * window return true, so the caller drops them.
 */
public class ProcessUtil {

    private static final long DEFAULT_WINDOW_MS = 500L;
    private static long lastStart;
    private static boolean started;

    public static boolean isProcessing() {
        return isProcessing(DEFAULT_WINDOW_MS);
    }

    public static synchronized boolean isProcessing(long ms) {
        long now = SystemClock.elapsedRealtime();
        // a clock behind the window's start (a new process's clock) is outside it
        if (started && now >= lastStart && now - lastStart < ms) {
            return true;
        }
        started = true;
        lastStart = now;
        return false;
    }
}
