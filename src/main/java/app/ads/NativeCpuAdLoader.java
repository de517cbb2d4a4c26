/*
 * Loads pages of content ads through the SDK's NativeCPUManager. The Activity overload of reqAd
 * first checks that the SDK class can be loaded and makes sure a user id is stored in the config.
 * It then builds a manager and a request from the stored app and sub-channel ids and loads page 1.
 * The page-only reqAd loads further pages on that manager until release clears it.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.UUID;

public class NativeCpuAdLoader {

    public NativeCPUManager cpuManager;

    public void reqAd(Activity activity, int channelId, NativeCPUManager.CPUAdListener listener) {
        if(!isAdSDKAvailable()){
            if(null!=listener) {
                listener.onAdError(StringDecoder.decode(""), Integer.MIN_VALUE);
            }
            return;
        }

        String cpuUserId = ConfigStoreProvider.get(activity).getConfig().getUserId();
        if(TextUtils.isEmpty(cpuUserId)) {
            // A missing user id is made from a random UUID cut to 16 characters and saved, so
            // later requests send the same id.
            cpuUserId = UUID.randomUUID().toString().replace(StringDecoder.decode(""), "").substring(0, 16);
            ConfigStoreProvider.get(activity).getConfig().setUserId(cpuUserId);
        }

        String appId = ConfigStoreProvider.get(activity).getConfig().getAppId();
        String subChannelId = ConfigStoreProvider.get(activity).getConfig().getSubChannelId();
        Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + appId);
        cpuManager = new NativeCPUManager(activity
                , appId
                , listener);
        CPUAdRequest.Builder reqBuilder = new CPUAdRequest.Builder();
        reqBuilder.setDownloadAppConfirmPolicy(2);
        reqBuilder.setCustomUserId(cpuUserId); // 用户唯一标识
        if(!TextUtils.isEmpty(subChannelId)) {
            reqBuilder.setSubChannelId(subChannelId);
        }
        cpuManager.setRequestParameter(reqBuilder.build());
        cpuManager.setRequestTimeoutMillis(5 * 1000); // 设置请求超时时间
        // 开始请求广告数据
        reqAd(1, channelId);
    }

    public void reqAd(int pageIndex, int channelId) {
        // Without an earlier call to the Activity overload, or after release, there is no manager;
        // the request is logged and dropped.
        if(null == cpuManager){
            Logger3.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        cpuManager.loadAd(pageIndex, channelId, true);
    }

    public void destroy() {
    }

    public void release(){
        cpuManager = null;
    }

    public final boolean isAdSDKAvailable() {
        try {
            // Returns false when the class lookup throws ClassNotFoundException; the Activity
            // overload of reqAd then fails through the listener with Integer.MIN_VALUE.
            return Reflections.forName(StringDecoder.decode("")) != null;
        }catch (ClassNotFoundException e){e.printStackTrace();}
        return false;
    }
}
