/*
 * Writes debug, info and error lines to Logcat under the one tag AdSdk, each line made by joining
 * the call's parts with no separator. The tag-taking factories ignore their tag and, like
 * getInstance, return the single shared instance, so every caller logs the same way.
 */
package app.ads;

import android.util.Log;

/** Debug log lines of the ad and net layers. */
public final class Logger3 {
    private static final String TAG = "AdSdk";
    private static final Logger3 INSTANCE = new Logger3();

    private Logger3() {
    }

    public static Logger3 forTag(String tag) {
        return INSTANCE;
    }

    public static Logger3 withTag(String tag) {
        return forTag(tag);
    }

    public static Logger3 getInstance() {
        return INSTANCE;
    }

    /** The same logger, for a line with the request details. */
    public Logger3 details() {
        return this;
    }

    public boolean isDebug() {
        // True only when Logcat is set to log DEBUG for the AdSdk tag.
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void log(Object... parts) {
        Log.d(TAG, join(parts));
    }

    public static void info(Object... parts) {
        Log.i(TAG, join(parts));
    }

    public static void error(Object... parts) {
        Log.e(TAG, join(parts));
    }

    public static void logInfo(String message) {
        info(message);
    }

    public static void logError(String message) {
        error(message);
    }

    private static String join(Object... parts) {
        StringBuilder line = new StringBuilder();
        for (Object part : parts) {
            // A null part is appended as the text null.
            line.append(part);
        }
        return line.toString();
    }
}
