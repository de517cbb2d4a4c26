/*
 * Loads video ads using per-name settings kept in the AdConfigStore. When the cached enabled flag
 * is on and a request id is cached, showVideo loads the ad at once and also refreshes the cached
 * settings. Otherwise it fetches the settings first and loads with the fetched request id.
 * fetchVideoAd writes the fetched values back to the store, and requestVideoAd hands the loaded
 * view or the error to the caller's listener.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fentalix.inland.sdk.adcontent.activity.VideoActivity;
import com.fentalix.inland.sdk.adcontent.fragment.VideoFragment;

public class VideoAdManager {
    public void init(Context context){}

    public void startVideoActivity(Context mContext,String videoName){
        VideoActivity.startVideo(mContext, videoName);
    }

    public final void requestVideoAd(Activity mContext, String videoName, String requestId, AdLoader4.ItemClickListener mItemClickListener) {
        NativeVideoAdLoader bdNativeAdLoader =new NativeVideoAdLoader();
        // The wrapper forwards load and error only when a listener was given; with null, the ad
        // still loads but nobody is told.
        bdNativeAdLoader.load(mContext, videoName, requestId, new AdLoader4.ItemClickListener() {
            @Override
            public void onLoad(View adView) {
                if (mItemClickListener!=null){
                    mItemClickListener.onLoad(adView);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (mItemClickListener!=null){
                    mItemClickListener.onError(code, msg);
                }
            }
        });
    }

    public void showVideo(Activity mContext,String videoName, AdLoader4.ItemClickListener mItemClickListener){
        boolean enable = AdSdkProvider.get(mContext).getConfigStore().isEnabled(videoName);
        String videoRequestId = AdSdkProvider.get(mContext).getConfigStore().getRequestId(videoName);
        // Example: with a cached id, the settings refresh starts with isNeedSecondShow false and
        // the ad is requested at once. With no cached id, or when disabled, only the fetch runs,
        // and it requests the ad after it succeeds.
        if (enable && !TextUtils.isEmpty(videoRequestId)){
            fetchVideoAd(mContext, videoName, mItemClickListener, false);
            requestVideoAd(mContext, videoName, videoRequestId, mItemClickListener);
        }else {
            fetchVideoAd(mContext, videoName, mItemClickListener, true);
        }
    }

    public Fragment createVideoFragment(String videoName){
        return VideoFragment.newInstance(videoName);
    }

    public final void fetchVideoAd(Activity activity, String videoName, AdLoader4.ItemClickListener listener, boolean isNeedSecondShow) {
        ServiceLocator2.getInstance().getSecondaryStore().loadAdConfig(activity, videoName, new AdDataCallback<AdDataResponse>() {
            @Override
            public void onResult(int code, String msg, AdDataResponse dataResponse) {
                // With no listener, the fetched settings are dropped without being stored.
                if (listener == null) {
                    return;
                }
                // A destroyed or finishing activity gets an error with code Integer.MIN_VALUE
                // instead of a new load.
                if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                    if (listener != null) {
                        listener.onError(Integer.MIN_VALUE, StringUtil.decode(""));
                    }
                    return;
                }
                if (code == 0 && dataResponse != null) {
                    AdConfigStore adConfig = AdSdkProvider.get(activity).getConfigStore();
                    // All response fields are stored before any load, so a later showVideo can
                    // take the cached path.
                    adConfig.markUpdated(videoName);
                    adConfig.setEnabled(videoName, dataResponse.isEnabled());
                    adConfig.setRequestId(videoName, dataResponse.getRequestId());
                    adConfig.setPlatform(videoName, dataResponse.getPlatform());
                    adConfig.setAppId(videoName, dataResponse.getAppId());
                    if (isNeedSecondShow) {
                        requestVideoAd(activity,videoName,dataResponse.getRequestId(),listener);
                    }
                } else {
                    // A non-zero code, or code 0 with no response, passes the fetch's code and
                    // message on.
                    if (listener != null) {
                        listener.onError(code, msg);
                    }
                }
            }

        });

    }
}
