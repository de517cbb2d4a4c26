/*
 * Loads an ad for one slot through the FunAdSdk ad factory and reports to a feed callback. load
 * records the slot id and factory, builds a slot of the given express size and passes a listener
 * from createListener. One listener method, a, wraps the result in a single AdResult and posts it
 * to the main thread after 100 ms; the other, b, reports an Integer.MIN_VALUE error. destroy
 * releases the slot and clears both fields.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fun.ad.sdk.FunAdFactory;
import com.fun.ad.sdk.FunAdLoadListener;
import com.fun.ad.sdk.FunAdSdk;
import com.fun.ad.sdk.FunAdSlot;

import java.util.ArrayList;

public class FunAdLoader2 {
    public FunAdFactory adFactory;
    public String slotId;

    /**
     * Releases the slot only when a factory was obtained; the fields are cleared either way.
     */
    public void destroy() {
        if (this.adFactory != null) {
            this.adFactory.destroyAd(this.slotId);
        }
        this.adFactory = null;
        this.slotId = "";
    }

    /**
     * Express width and height are truncated to int, so 320.9 becomes 320.
     */
    public void load(Activity context, String slotId, int width, float expressWidth, float expressHeight, AdCallbacks2.FeedCallback listener) {
        this.slotId = slotId;
        this.adFactory = FunAdSdk.getAdFactory();
        FunAdSlot slot = new FunAdSlot.Builder()
                .setSid(slotId)
                .setExpressWidth((int) expressWidth)
                .setExpressHeight((int) expressHeight)
                .build();
        this.adFactory.loadAd(context, slot, createListener(context, listener));
    }

    public final FunAdLoadListener createListener(Activity context, AdCallbacks2.FeedCallback listener) {
        return new FunAdLoadListener() {
            public void a(String ad) {
                ArrayList<AdResult> nativeExpressADData2s = new ArrayList<>();
                AdResult adData = new AdResult();
                // Read through getSlotId when this runs, so it carries the slot id current at that
                // moment, which a later load call may have replaced.
                adData.setCodeId(FunAdLoader2.getSlotId(FunAdLoader2.this));
                adData.setAdType(5);
                adData.setImageMode(4);
                adData.setContent("", "", "", "", new ArrayList<>(), "", null, 3, FunAdLoader2.getSlotId(FunAdLoader2.this));
                nativeExpressADData2s.add(adData);
                // Deliver the result on the main thread after a short delay
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The listener may be null; both listener methods check before calling it.
                        if (listener != null) {
                            listener.onLoaded(nativeExpressADData2s);
                        }
                    }
                }, 100);
            }

            public void b(String str) {
                if (listener != null) {
                    listener.onError(Integer.MIN_VALUE, TAGS.get(""));
                }
            }
        };
    }

    public static String getSlotId(FunAdLoader2 loader) {
        return loader.slotId;
    }
}
