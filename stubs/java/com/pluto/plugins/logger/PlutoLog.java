// Stand-in for com.pluto.plugins.logger.PlutoLog (not served by the registry): only the members this app calls.
package com.pluto.plugins.logger;

import android.util.Log;

/** Logger reached through its {@link #Companion} object; every call writes to android.util.Log. */
public final class PlutoLog {
    public static final Companion Companion = new Companion();

    private PlutoLog() {}

    public static final class Companion {
        private Companion() {}

        public void v(String tag, String message) {
            Log.v(tag, String.valueOf(message));
        }

        public void d(String tag, String message) {
            Log.d(tag, String.valueOf(message));
        }

        public void i(String tag, String message) {
            Log.i(tag, String.valueOf(message));
        }

        public void w(String tag, String message) {
            Log.w(tag, String.valueOf(message));
        }

        public void e(String tag, String message) {
            Log.e(tag, String.valueOf(message));
        }

        public void e(String tag, String message, Throwable throwable) {
            Log.e(tag, String.valueOf(message), throwable);
        }
    }
}
