// Stand-in for the Bugly crash-report SDK's CrashReport: records uncaught crashes to the log instead of uploading them.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public final class CrashReport {
    private static final String TAG = "CrashReport";
    private static boolean initialized;

    private CrashReport() {
    }

    /** Logs each uncaught exception, then hands it on to the handler that was in place. */
    public static synchronized void initCrashReport(Context context, String appId, boolean debug) {
        if (initialized) {
            return;
        }
        initialized = true;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            Log.e(TAG, "crash in " + thread.getName() + " (app " + appId + ")", error);
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }
}
