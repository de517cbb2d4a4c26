/*
 * Static entry points that store user profile values in the shared config and hand events to the
 * EventSender singleton. Each event method differs from its pair only in the boolean it passes on,
 * and the plain pair and the WithCallback pair call two different EventSender methods.
 */
package app.ads;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.HashMap;

public class EventTracker {
    
    public static void setUserProfile(@Nullable String userId, @Nullable String userName) {
        Logger3.forTag(StringDecoder.decode("")).log(StringDecoder.decode(""));
        // The id and the name go to two different config setters.
        ConfigManager.getInstance().getConfig().A(userId);
        ConfigManager.getInstance().getConfig().C(userName);
    }
    
    @Deprecated
    public static void setUserId(@Nullable String userId) {
        // Passes the id to the same setter that setUserProfile uses for the user name.
        ConfigManager.getInstance().getConfig().C(userId);
    }
    
    public static void trackEvent(Context context, int eventType, long requestId, HashMap<String, String> body) {
        EventSender.a().c(context, eventType, requestId, body, true);
    }
    
    public static void trackEventDirect(Context context, int eventType, long requestId, HashMap<String, String> body) {
        EventSender.a().c(context, eventType, requestId, body, false);
    }
    
    public static void trackEventWithCallback(Context context, int eventType, long requestId, HashMap<String, String> body) {
        EventSender.a().g(context, eventType, requestId, body, true);
    }
    
    public static void trackEventWithCallbackDirect(Context context, int eventType, long requestId, HashMap<String, String> body) {
        EventSender.a().g(context, eventType, requestId, body, false);
    }
    
    public static void setEnabled(boolean aEnable) {
        EventSender.a().f(aEnable);
    }
}
