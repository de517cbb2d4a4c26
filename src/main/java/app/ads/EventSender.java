package app.ads;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;

/**
 * Sends the ad layer's analytics events. This host has no event server to take them, so each
 * event goes to the log; setting it disabled drops them.
 */
public final class EventSender {
    private static final EventSender INSTANCE = new EventSender();
    private volatile boolean enabled = true;

    public static EventSender a() {
        return INSTANCE;
    }

    /** Sends one event (at once, or with the next batch). */
    public void c(Context context, int eventType, long requestId, HashMap<String, String> body, boolean immediate) {
        if (enabled) {
            LogUtils.dTag("EventSender", eventType, requestId, body, immediate);
        }
    }

    /** The same for events whose sending is reported back. */
    public void g(Context context, int eventType, long requestId, HashMap<String, String> body, boolean immediate) {
        c(context, eventType, requestId, body, immediate);
    }

    public void f(boolean enable) {
        enabled = enable;
    }
}
