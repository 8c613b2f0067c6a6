/*
 * Truncating millisecond-to-second conversion: 1999 gives 1, and -1999 gives -1.
 */
package com.normero.secret;

public class Utilities {

    private Utilities() {
    }

    public static long millisToSeconds(long millis) {
        return millis / 1000;
    }
}
