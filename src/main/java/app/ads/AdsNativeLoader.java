/*
 * Requests a native ad from the third-party ad SDK for an ad id and activity, and converts the
 * loaded result into a one-element AdResult list for an InterstitialCallback. Of the SDK listener
 * methods, d reports an error and e handles a load. Every failure goes to onError with
 * Integer.MIN_VALUE as the code.
 */
package app.ads;

import android.app.Activity;

import com.adsgreat.base.callback.AdEventListener;
import com.adsgreat.base.core.AGNative;
import com.adsgreat.base.core.AdsgreatSDK;
import com.adsgreat.base.core.AdvanceNative;
import com.adsgreat.base.vo.AdsVO;

import java.util.ArrayList;
import java.util.List;

public class AdsNativeLoader {
    public void loadNativeAd(Activity activity, String str, int i, final AdCallbacks2.InterstitialCallback inpCallback) {


        final String adLogicId = str;
        final Activity mainActivity = activity;

        AdsgreatSDK.getNativeAd(adLogicId, mainActivity, new AdEventListener() {

            public void a(AGNative mainActivity) {
            }

            public void b(AGNative mainActivity) {
            }

            public void c(AGNative mainActivity) {
            }

            // This is the error event. The message comes from the SDK object when it is present
            // and is otherwise empty.
            public void d(AGNative mainActivity) {
                String err = "";
                if (mainActivity != null) {
                    err = mainActivity.getErrorsMsg();
                }
                if (inpCallback != null) {
                    inpCallback.onError(Integer.MIN_VALUE, err);
                }
            }

            public void f(AdsVO adsVO) {
            }

            // This is the load event. Assets are read only from AdvanceNative results, and any
            // other object or a null one is reported as an error.
            public void e(AGNative mainActivity) {
                String title = "";
                String desc = "";
                String iconUrl = "";
                String imgUrl = "";
                String ctaText = "";
                AdvanceNative advancedAssets = null;
                ArrayList<AdResult> adItems = null;
                if (mainActivity != null) {
                    // The double cast through Object lets the instanceof check and cast compile
                    // against the listener's declared parameter type.
                    if ((Object) mainActivity instanceof AdvanceNative) {
                        advancedAssets = (AdvanceNative) (Object) mainActivity;
                        title = advancedAssets.getTitle();
                        desc = advancedAssets.getDesc();
                        iconUrl = advancedAssets.getIconUrl();
                        imgUrl = advancedAssets.getImageUrl();
                        ctaText = advancedAssets.getButtonStr();
                    } else {
                        if (inpCallback != null) {
                            inpCallback.onError(Integer.MIN_VALUE, StringUtil.decode(""));
                        }
                        return;
                    }
                } else {
                    if (inpCallback != null) {
                        inpCallback.onError(Integer.MIN_VALUE, StringUtil.decode(""));
                    }
                    return;
                }
                // The result list always holds exactly one item built from the loaded assets.
                adItems = new ArrayList<>();
                AdResult adItem = new AdResult();

                adItem.setCodeId(adLogicId);
                // These are fixed type and image-mode values for this source. The ad id comes from
                // the caller.
                adItem.setType(6);
                adItem.setImageMode(1);
                List<String> imgList = new ArrayList<>();
                imgList.add(imgUrl);
                // The single image URL is wrapped in a list. The SDK object is passed as the last
                // argument so later code can reach it.
                adItem.setData(title, desc, "", iconUrl, imgList, ctaText, null, advancedAssets);

                adItems.add(adItem);

                if (inpCallback != null) {
                    inpCallback.onAdsLoaded(adItems);
                }
            }
        });
    }


    public void release() {
    }

}
