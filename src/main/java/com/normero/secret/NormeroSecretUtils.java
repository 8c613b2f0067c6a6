/*
 * Exposes routines from the native library normero_secret_lib as static methods that take and
 * return strings, plus one native method that takes a long counter. The Context overload of
 * getValidCode derives that counter from a clock and passes it to the native method.
 */
package com.normero.secret;

import android.content.Context;
import android.util.Log;

public class NormeroSecretUtils {

    static {
        // Runs at class initialization. If the library fails to load, the error is raised here and
        // none of the native methods can be used.
        System.loadLibrary("normero_secret_lib");
    }

    public static native String MD5(String str);
    public static native String encodeAES(String str);
    public static native String decodeAES(String str);
    public static native String encryptDES(String str);
    public static native String decryptDES(String str);
    public static native String decryptRSA(String str);
    public static native String encryptRSA(String str);
    public static native String getRncryptRSACode(String str);
    public static native String generatePublicKey(String str);
    public static native String generatePrivateKey(String str);
    public static native String encryptBase64(String str);
    public static native String decryptBase64(String str);
    //提供动态验证码
    public static native String getValidCode(long counter);

    /**
     * A new counter, built from 30L, and a new clock are created on each call, so no state carries
     * over between calls. The clock's milliseconds are converted to seconds before the counter
     * value is read.
     */
    public static String getValidCode(Context context) {
        TotpCounter mTotpCounter = new TotpCounter(30L);
        TotpClock mTotpClock = new TotpClock(context);
        return getValidCode(mTotpCounter
                .getValueAtTime(Utilities.millisToSeconds(mTotpClock
                        .currentTimeMillis())));
    }

    public static void init(){
        Log.e("devuser","devuser is manito!!!");
    }

    /**
     * Calls each native method once with an empty string and discards the results.
     */
    public static void test() {
        MD5("");
        encodeAES("");
        decodeAES("");
        encryptDES("");
        decryptDES("");
        decryptRSA("");
        encryptRSA("");
        getRncryptRSACode("");
        generatePublicKey("");
        generatePrivateKey("");
        encryptBase64("");
        decryptBase64("");
        // The int 0 widens to long, so this calls the native overload and not the Context one.
        getValidCode(0);

    }

}
