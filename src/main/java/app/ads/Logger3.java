package app.ads;

import android.util.Log;

/** Debug log lines under one tag. */
public final class Logger3 {
    private final String tag;

    private Logger3(String tag) {
        this.tag = tag;
    }

    public static Logger3 forTag(String tag) {
        return new Logger3(tag);
    }

    public static Logger3 withTag(String tag) {
        return forTag(tag);
    }

    public void log(String message) {
        Log.d(tag, String.valueOf(message));
    }
}
