// Stand-in for the fun.ad SDK's FunAdFactory: loads placeholder ads per sid and shows them in the app's container.
package com.fun.ad.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

import standin.AdStandIn;

public class FunAdFactory {
    private final Set<String> loaded = new HashSet<>();

    FunAdFactory() {
    }

    public void loadAd(Context context, FunAdSlot slot, FunAdLoadListener listener) {
        AdStandIn.post(() -> {
            if (!AdStandIn.fills(slot.sid)) {
                listener.b(slot.sid);
                return;
            }
            loaded.add(slot.sid);
            listener.a(slot.sid);
        });
    }

    public void showAd(Activity activity, ViewGroup container, String sid, FunAdInteractionListener listener) {
        if (!loaded.remove(sid)) {
            listener.c(sid);
            return;
        }
        View[] view = new View[1];
        view[0] = AdStandIn.adView(activity, "Close", () -> listener.a(sid), () -> {
            AdStandIn.remove(view[0]);
            listener.b(sid);
        });
        AdStandIn.whenShown(view[0], () -> listener.d(sid));
        container.addView(view[0], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public FunNativeAd getNativeAd(Context context, String sid) {
        return loaded.contains(sid) ? new FunNativeAd(context) : null;
    }

    public void destroyAd(String sid) {
        loaded.remove(sid);
    }
}
