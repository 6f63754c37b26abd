// Stand-in for com.king.logx.LogX (not served by the registry): only the members this app calls.
package com.king.logx;

import android.util.Log;

/** Static logging helpers writing to android.util.Log under one tag. */
public final class LogX {
    private static final String TAG = "LogX";

    private LogX() {}

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, throwable == null ? "null" : String.valueOf(throwable.getMessage()), throwable);
    }
}
