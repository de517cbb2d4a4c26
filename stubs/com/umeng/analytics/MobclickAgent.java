// Stand-in for the Umeng analytics SDK's MobclickAgent: events go to the log instead of Umeng.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i("MobclickAgent", "event " + eventId + (label == null ? "" : " label " + label));
    }
}
