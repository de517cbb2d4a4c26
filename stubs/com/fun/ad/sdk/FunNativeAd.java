// Stand-in for the fun.ad SDK's FunNativeAd: a loaded native ad's content; the placeholder is the word "Ad".
package com.fun.ad.sdk;

import android.content.Context;
import android.view.View;

import standin.AdStandIn;

public class FunNativeAd {
    private final Context context;

    FunNativeAd(Context context) {
        this.context = context;
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDescription() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public View getVideoView() {
        return AdStandIn.adView(context, null, null, null);
    }
}
