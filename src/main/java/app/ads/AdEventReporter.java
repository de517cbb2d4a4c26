package app.ads;

import android.content.Context;

/** Reports a rendered native ad to the ad layer's log. */
public final class AdEventReporter {
    private AdEventReporter() {
    }

    public static void report(Context context, Object ad, AdCallbacks2.AdLoadListener listener) {
        Logger3.log("native ad rendered " + ad);
    }
}
