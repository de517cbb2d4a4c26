/*
 * Holds one shared manager that wires a ContentFactory and a VideoAdManager to app-level ad
 * settings and hands out fragments and screens from them. getInstance creates it lazily. init
 * copies non-empty configuration values into AdSettings and then initializes both factories. The
 * create, open and load methods only delegate to one factory or the other, and refreshFragment
 * moves its work onto the main thread.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.fentalix.inland.sdk.adcontent.fragment.NewsFragment;

import java.util.List;

/**
 * 新闻SDK的类
 */
@SuppressWarnings("unused")
public class NewsSdkManager {

    /**
     * volatile makes the instance written inside the lock visible to threads that read it in the
     * unlocked first check.
     */
    public static volatile NewsSdkManager instance;

    public ContentFactory contentFactory;
    public VideoAdManager newsFactory;

    public NewsSdkManager() {
        contentFactory = new ContentFactory();
        newsFactory = new VideoAdManager();
    }

    public static NewsSdkManager getInstance() {
        // Double-checked: the lock is taken only while no instance exists, and the second check
        // stops two threads that both passed the first check from each creating one.
        if (null == instance) {
            synchronized (NewsSdkManager.class) {
                if (null == instance) {
                    instance = new NewsSdkManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化，配置中非空的值写入广告设置
     *
     * @param ctx       上下文
     * @param sdkConfig 配置
     */
    public void init(Context ctx, @NonNull SdkConfig2 sdkConfig) {
        AdSettings adSettings = AdSdkProvider.getInstance(ctx).getSettings();
        String userId = sdkConfig.getUserId();
        // Empty or null values are skipped so they never overwrite settings already held.
        if (!TextUtils.isEmpty(userId)) {
            adSettings.setUserId(userId);
        }
        String channel = sdkConfig.getChannel();
        if (!TextUtils.isEmpty(channel)) {
            adSettings.setChannel(channel);
        }
        String apiHost = sdkConfig.getApiHost();
        if (!TextUtils.isEmpty(apiHost)) {
            adSettings.setApiHost(apiHost);
        }
        String adSdkVersion = sdkConfig.getAdSdkVersion();
        String jsUrl = sdkConfig.getJsUrl();
        String adInfoUrl = sdkConfig.getAdInfoUrl();
        //自定义广告js
        if (!TextUtils.isEmpty(adSdkVersion) && !TextUtils.isEmpty(jsUrl) && !TextUtils.isEmpty(adInfoUrl)) {
            // The three custom script values are written only together: if any of the version,
            // script URL or info URL is empty, none of them is set.
            adSettings.setAdSdkVersion(adSdkVersion);
            adSettings.setJsUrl(jsUrl);
            adSettings.setAdInfoUrl(adInfoUrl);
        }
        // Both factories are initialized on every init call, whatever the config held.
        contentFactory.init(ctx);
        newsFactory.init(ctx);
    }

    public Fragment createNewsFragment(String fromId) {
        return newsFactory.createVideoFragment(fromId);
    }

    public Fragment createContentFragment(String service, String appId, String appKey) {
        return contentFactory.createContentFragment(service, appId, appKey);
    }

    public Fragment createFeedFragment(String type, AdLoader4.FeedAdListener listener, String from, String tagId) {
        return contentFactory.createFeedFragment(type, listener, from, tagId);
    }

    /**
     * 创建FeedFragment
     *
     * @param type     类型
     * @param listener 广告监听
     * @param from     广告的位置
     * @param tagId    广告的位置id
     * @param hasTopAd 是否有顶部广告
     */
    public Fragment createFeedFragmentWithFlag(String type, AdLoader4.FeedAdListener listener, String from, String tagId,
                                               boolean hasTopAd) {
        // Passes false as the fifth argument and forwards hasTopAd as the sixth.
        return contentFactory.createFeedFragmentWithFlags(type, listener, from, tagId, false, hasTopAd);
    }

    public void openNews(Activity context, String fromId, AdLoader4.ItemClickListener listener) {
        newsFactory.showVideo(context, fromId, listener);
    }

    public void openNewsDetail(Context context, String detailUrl) {
        newsFactory.startVideoActivity(context, detailUrl);
    }

    public void loadContent(Context appContext, List<String> repeatId,
                            AdLoader4.ListCallback listener) {
        contentFactory.loadContent(appContext, repeatId, listener);
    }

    /**
     * 在主线程通知资讯页面
     */
    public void refreshFragment(NewsFragment fragment) {
        // A new main-looper handler on each call lets this be called from any thread; the refresh
        // always runs later, never before this method returns.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                //主线程调用
                fragment.refreshBaiduNews();
            }
        });
    }
}
