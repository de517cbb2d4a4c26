/*
 * Loads native ads through the FunAdSdk factory and turns the loaded ad into one AdResult for an
 * interstitial callback. loadAd stores the factory and slot id in fields that the listener from
 * createListener reads later, so they must stay set until that listener runs. release destroys the
 * ad for the stored slot and clears both fields.
 */
package app.ads;

import android.app.Activity;

import com.fun.ad.sdk.FunAdFactory;
import com.fun.ad.sdk.FunAdLoadListener;
import com.fun.ad.sdk.FunAdSdk;
import com.fun.ad.sdk.FunAdSlot;
import com.fun.ad.sdk.FunNativeAd;

import java.util.ArrayList;

public class FunAdLoader {
    public FunAdFactory factory;
    public String slotId;

    public void release() {
        if (factory != null) {
            factory.destroyAd(slotId);
        }
        factory = null;
        slotId = "";
    }

    /**
     * The pixel sizes are truncated to int, so a width of 320.7 becomes 320; n is passed as the ad
     * count.
     */
    public void loadAd(Activity activity, String sid, int n, float width, float height, AdCallbacks2.InterstitialCallback callback) {
        factory = FunAdSdk.getAdFactory();
        slotId = sid;
        FunAdSlot.Builder builder = new FunAdSlot.Builder();
        FunAdSlot adSlot2 = builder.setExpressWidth((int) width)
                .setExpressHeight((int) height) //根据广告尺寸填写
                .setSid(sid) //广告位ID
                .setAdCount(n).build();

        factory.loadAd(activity, adSlot2, createListener(activity, callback));
    }

    public final FunAdLoadListener createListener(Activity activity, AdCallbacks2.InterstitialCallback callback) {
        return new FunAdLoadListener() {
            @Override
            public void a(String source) {
                // Only one AdResult is built from the slot's native ad, whatever count was
                // requested, with an empty image list and an empty source.
                ArrayList<AdResult> list = new ArrayList<>();
                FunNativeAd funNativeAd = factory.getNativeAd(activity, slotId);
                AdResult item = new AdResult();
                item.setCodeId(slotId);
                item.setType(5);
                item.setImageMode(4);

                ArrayList<String> imageList = new ArrayList<>();
                String source2 = "";
                item.setContent(funNativeAd.getTitle(), funNativeAd.getDescription(), source2, funNativeAd.getIconUrl(), imageList, "", funNativeAd.getVideoView(), slotId);
                list.add(item);

                if (callback != null) {
                    callback.onLoaded(list);
                }

            }

            @Override
            public void b(String message) {
                if (callback != null) {
                    // The SDK message is not passed on; the error code is Integer.MIN_VALUE.
                    callback.onError(Integer.MIN_VALUE, StringUtil.decode(""));
                }
            }
        };
    }

}
