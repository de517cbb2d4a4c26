// Stand-in for the adsgreat SDK's AdvanceNative: a loaded native ad's content; the placeholder is the word "Ad".
package com.adsgreat.base.core;

import android.view.View;

import standin.AdStandIn;

public class AdvanceNative extends AGNative {
    AdvanceNative() {
        super(null);
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDesc() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public String getImageUrl() {
        return "";
    }

    public String getButtonStr() {
        return "";
    }

    /** The app hands in the view whose clicks open the ad; the stand-in has no landing page to open. */
    public void registeADClickArea(View view) {
        AdStandIn.log("adsgreat click area registered");
    }
}
