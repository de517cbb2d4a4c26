// Stand-in for the ad SDK's analytics event sender: its reporting server can't be had, so events go to the log.
package app.ads;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public final class EventSender {
    private static final EventSender INSTANCE = new EventSender();

    private boolean enabled = true;

    private EventSender() {
    }

    public static EventSender a() {
        return INSTANCE;
    }

    /** Reports an event; batched ones would wait for the next upload. */
    public void c(Context context, int eventType, long requestId, HashMap<String, String> body, boolean batched) {
        if (enabled) {
            Log.i("EventSender", "event " + eventType + " at " + requestId + " " + body + (batched ? " (batched)" : ""));
        }
    }

    /** Reports an event whose answer the caller waits for. */
    public void g(Context context, int eventType, long requestId, HashMap<String, String> body, boolean batched) {
        c(context, eventType, requestId, body, batched);
    }

    public void f(boolean enabled) {
        this.enabled = enabled;
    }
}
