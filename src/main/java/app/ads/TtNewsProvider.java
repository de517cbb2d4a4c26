package app.ads;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPNewsListener;

/** The DP (Toutiao) news feed of a channel, as a fragment; null when the channel has no DP app id. */
public class TtNewsProvider {

    public Fragment createFragment(Context context, String appId, String appKey, String codeId, String sceneId,
                                   String extra, IDPNewsListener listener) {
        if (TextUtils.isEmpty(appId)) {
            return null;
        }
        Logger3.info("DP news feed " + appId + " " + codeId + " " + sceneId);
        return DPSdk.factory().createNewsOneTab(DPWidgetNewsParams.obtain().listener(listener)).getFragment();
    }
}
