package app.ads;

import android.content.Context;

/** Notes the ad objects the network SDKs hand over, to the ad layer's log. */
public final class AdSdkHelper {
    private static final AdSdkHelper INSTANCE = new AdSdkHelper();

    public static AdSdkHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Logger3.log("ad sdk helper ready");
    }

    public void registerAd(Context context, Object ad) {
        Logger3.log("feed ad " + ad);
    }

    public void attach(Context context, Object ad) {
        Logger3.log("express ad " + ad);
    }

    public void trackAd(Context context, Object ad) {
        Logger3.log("native ad " + ad);
    }
}
