/*
 * Static front door to the ad layer: init2 or preInit2 records the Application in a static field
 * and hands it to the OpenApi singleton, and each nested per-format class forwards its calls to
 * OpenApi.getInstance() unchanged. Every destroyN method, whatever its number, reaches the same
 * OpenApi.destroy(activity, adUnitId). AdSettings reads switches and numbers either from
 * ServiceLocator's preference store or from its network client. Its no-context getters go through
 * the stored Application, while the Context variants hand the caller's context straight to
 * ServiceLocator.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fentalix.inland.sdk.iad.internal.OpenApi;

import java.util.HashMap;
import java.util.List;

public class AdSdk {
    /**
     * Written by both init2 and preInit2, so it holds whichever ran last. It is read by
     * getApplication and by every no-context AdSettings getter, and it stays null until one of
     * those two initialisers runs.
     */
    public static Application application = null;
    /**
     * Only stored by setConfigListener and returned by getConfigListener; nothing in this class
     * calls it, so whoever reads it through the getter decides when it fires.
     */
    public static ConfigListener configListener;

    /**
     * Assigns the static field before calling OpenApi.init, so getApplication already returns this
     * Application while that call runs. Exceptions from OpenApi.init reach the caller, unlike in
     * setAdUser2.
     */
    public static void init2(Application application, ClientInfo clientInfo) {
        AdSdk.application = application;
        OpenApi.getInstance().init(application, clientInfo);
    }

    /**
     * Same storage step as init2, but calls OpenApi.preInit with writeName instead of a
     * ClientInfo. Either method alone is enough to make the no-context AdSettings getters stop
     * returning their defaults.
     */
    public static void preInit2(Application application, String writeName) {
        AdSdk.application = application;
        OpenApi.getInstance().preInit(application, writeName);
    }

    /**
     * Any Exception from OpenApi.setAdUser is printed and swallowed, so the caller gets no signal
     * that the flag was not applied.
     */
    public static void setAdUser2(final Context context, final boolean adUser) {
        try {
            OpenApi.getInstance().setAdUser(context, adUser);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same catch-and-print wrapper as setAdUser2, here around OpenApi.setAuditUser.
     */
    public static void setAuditUser2(final Context context, final boolean auditUser) {
        try {
            OpenApi.getInstance().setAuditUser(context, auditUser);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * Bypasses OpenApi: the event type and extra map go straight to the AdEventTracker singleton.
     */
    public static void reportEvent(Context context, int type, HashMap<String, String> extra) {
        AdEventTracker.getInstance().report(context, type, extra);
    }

    public static ConfigListener getConfigListener() {
        return configListener;
    }

    /**
     * Returns SdkConstants.appId directly, and getAppKey likewise returns SdkConstants.appKey;
     * neither goes through OpenApi or ServiceLocator.
     */
    public static int getAppId() {
        return SdkConstants.appId;
    }

    public static String getAppKey() {
        return SdkConstants.appKey;
    }

    /**
     * Passes null as the Runnable to OpenApi.refreshCloudConfig. refreshConfigAsync makes the
     * identical call with the caller's Runnable, so the two differ only in that argument.
     */
    public static void refreshConfig(@NonNull Context context) {
        OpenApi.getInstance().refreshCloudConfig(context, null);
    }

    public static void refreshConfigAsync(@NonNull Context context, Runnable r) {
        OpenApi.getInstance().refreshCloudConfig(context, r);
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public static void setConfigListener(ConfigListener listener) {
        configListener = listener;
    }

    //--------- splash ----------------

    public static class SplashAd2 {

        /**
         * splashContainer goes to OpenApi.loadSplash exactly as given; no null check happens at
         * this level.
         */
        public static void loadSplash2(final Activity activity, final String adUnitId, ViewGroup splashContainer, final AdCallbacks.SplashCallback callback) {
            OpenApi.getInstance().loadSplash(activity, adUnitId, splashContainer, callback);
        }

        /**
         * Takes two containers, normal and dual, and forwards both. isDoubleSplashLoaded2 and
         * showDoubleSplash2 later take the same adUnitId plus a height.
         */
        public static void loadDoubleSplash2(final Activity activity, final String adUnitId, ViewGroup normal, ViewGroup dual, AdCallbacks.DoubleSplashCallback callback) {
            OpenApi.getInstance().loadDoubleSplash(activity, adUnitId, normal, dual, callback);
        }

        /**
         * There are two splash config preloads: this one needs an Activity and calls
         * preloadDoubleSplashConfig, while preloadSplashConfig2 accepts any Context.
         */
        public static void preloadDoubleSplashConfig2(final Activity activity, final String adUnitId) {
            OpenApi.getInstance().preloadDoubleSplashConfig(activity, adUnitId);
        }

        public static void preloadSplashConfig2(final Context context, final String adUnitId) {
            OpenApi.getInstance().preloadSplashConfig(context, adUnitId);
        }

        public static boolean isDoubleSplashLoaded2(final Activity activity, final String adUnitId, int height) {
            return OpenApi.getInstance().isDoubleSplashLoaded(activity, adUnitId, height);
        }

        /**
         * Returns OpenApi.showDoubleSplash's result unchanged, taking the same adUnitId and height
         * arguments as isDoubleSplashLoaded2.
         */
        public static boolean showDoubleSplash2(final Activity activity, final String adUnitId, int height) {
            return OpenApi.getInstance().showDoubleSplash(activity, adUnitId, height);
        }

        /**
         * Like every destroyN in this class, it calls OpenApi.destroy with only the activity and
         * ad unit, so the format class it is called through makes no difference.
         */
        public static void destroy9(final Activity activity, final String adUnitId) {
            OpenApi.getInstance().destroy(activity, adUnitId);
        }
    }

    /** The splash calls under the name the screens reach them by (AdSdk.splashAd.loadSplash2(...)). */
    public static class splashAd extends SplashAd2 {
    }

    //--------- native ----------------

    public static class NativeAd2 {

        /**
         * width and height are floats passed straight to OpenApi.loadNative; nothing here converts
         * or checks them.
         */
        public static void loadNative2(final Activity activity, final String adUnitId, float width, float height, final AdCallbacks.NativeCallback callback) {
            OpenApi.getInstance().loadNative(activity, adUnitId, width, height, callback);
        }

        public static void destroy7(final Activity activity, final String adUnitId) {
            OpenApi.getInstance().destroy(activity, adUnitId);
        }

        /**
         * Native, full-screen video and interstitial all preload through the same
         * OpenApi.preloadAdConfig; only the splash formats have their own preload calls.
         */
        public static void preloadNativeConfig(final Context context, final String adUnitId) {
            OpenApi.getInstance().preloadAdConfig(context, adUnitId);
        }
    }

    //--------- reward video ----------------

    public static class RewardVideoAd {

        /**
         * adPriority and recognizeId pass through unchanged, and load outcomes go to the
         * AdListener rather than to a return value.
         */
        public static void loadRewardVideo2(final Activity activity, final String adUnitId, int adPriority, String recognizeId, final AdCallbacks.AdListener callback) {
            OpenApi.getInstance().loadRewardVideo(activity, adUnitId, adPriority, recognizeId, callback);
        }

        public static void destroy8(final Activity activity, final String adUnitId) {
            OpenApi.getInstance().destroy(activity, adUnitId);
        }

        /**
         * Returns nothing, unlike the full-screen and interstitial show methods;
         * isRewardVideoLoaded2 is the only boolean check this class offers for reward video.
         */
        public static void showRewardVideo2(final Activity activity, final String adUnitId) {
            OpenApi.getInstance().showRewardVideo(activity, adUnitId);
        }

        public static boolean isRewardVideoLoaded2(final Activity activity, final String adUnitId) {
            return OpenApi.getInstance().isRewardVideoLoaded(activity, adUnitId);
        }
    }

    //--------- full screen video ----------------

    public static class FullScreenVideoAd {

        /**
         * The AdInteractionListener is registered at load time; the later show call takes no
         * listener of its own.
         */
        public static void loadFullScreenVideo2(final Activity activity, final String adUnitId, final AdCallbacks.AdInteractionListener callback) {
            OpenApi.getInstance().loadFullScreenVideo(activity, adUnitId, callback);
        }

        public static void destroy5(final Activity activity, final String adUnitId) {
            OpenApi.getInstance().destroy(activity, adUnitId);
        }

        public static boolean showFullScreenVideo2(final Activity activity, final String adUnitId) {
            return OpenApi.getInstance().showFullScreenVideo(activity, adUnitId);
        }

        public static boolean isFullScreenVideoLoaded2(final Activity activity, final String adUnitId) {
            return OpenApi.getInstance().isFullScreenVideoLoaded(activity, adUnitId);
        }

        public static void preloadFullScreenVideoConfig(final Context context, final String adUnitId) {
            OpenApi.getInstance().preloadAdConfig(context, adUnitId);
        }
    }

    //--------- interstitial ---------------------

    public static class InterstitialAd {

        /**
         * As with full-screen video, the callback is given only at load. showInterstitial2 and
         * isInterstitialLoaded2 identify the ad by adUnitId alone.
         */
        public static void loadInterstitial2(final Activity activity, final String adUnitId, final AdCallbacks.AdEventCallback callback) {
            OpenApi.getInstance().loadInterstitial(activity, adUnitId, callback);
        }

        public static void destroy6(final Activity activity, final String adUnitId) {
            OpenApi.getInstance().destroy(activity, adUnitId);
        }

        public static boolean showInterstitial2(final Activity activity, final String adUnitId) {
            return OpenApi.getInstance().showInterstitial(activity, adUnitId);
        }

        public static boolean isInterstitialLoaded2(final Activity activity, final String adUnitId) {
            return OpenApi.getInstance().isInterstitialLoaded(activity, adUnitId);
        }

        public static void preloadInterstitialConfig(final Context context, final String adUnitId) {
            OpenApi.getInstance().preloadAdConfig(context, adUnitId);
        }
    }

    //--------- feed -----------------------

    public static class FeedAd {

        /**
         * adCount and the float image size are forwarded to OpenApi.loadFeed exactly as given.
         */
        public static void loadFeed2(final Activity activity, final String adUnitId, int adCount, float imageWidth, float imageHeight, final AdCallbacks.FeedCallback callback) {
            OpenApi.getInstance().loadFeed(activity, adUnitId, adCount, imageWidth, imageHeight, callback);
        }

        public static void destroy4(final Activity activity, final String adUnitId) {
            OpenApi.getInstance().destroy(activity, adUnitId);
        }
    }

    public static class DrawAd {
        /**
         * Loads a draw ad sized to the screen.
         * @param activity
         * @param adUnitId
         * @param callback
         */
        public static void loadWithDefaultSize(
                final Activity activity,
                final String adUnitId,
                int adPriority,
                final AdCallbacks.DrawCallback callback) {

            // Screen width and height are read in pixels and converted with ScreenUtil.px2dp
            // before loading, so loadDraw2 receives the converted ints, never the raw pixel
            // values.
            int w = ScreenUtil.getScreenWidth(activity);
            int imageWidth = ScreenUtil.px2dp(activity, w);

            int h = ScreenUtil.getScreenHeight(activity);
            int imageHeight = ScreenUtil.px2dp(activity, h);

            // adPriority and the callback pass through unchanged; only the size is computed here.
            loadDraw2(activity, adUnitId, adPriority, imageWidth, imageHeight, callback);
        }

        /**
         * Call this directly to load at a size other than the full screen; the ints reach
         * OpenApi.loadDraw unchanged.
         */
        public static void loadDraw2(final Activity activity, final String adUnitId, int adPriority, int imageWidth, int imageHeight, final AdCallbacks.DrawCallback callback) {
            OpenApi.getInstance().loadDraw(activity, adUnitId, adPriority, imageWidth, imageHeight, callback);
        }

        public static void destroy3(final Activity activity, final String adUnitId) {
            OpenApi.getInstance().destroy(activity, adUnitId);
        }

    }

    //--------- banner ---------------------

    public static class BannerAd {

        /**
         * autoRefreshIntervalSeconds is forwarded as is; this class keeps no timer of its own.
         */
        public static void loadBanner2(final Activity activity, final String adUnitId, float adWidth, float imageHeight, int autoRefreshIntervalSeconds, final AdCallbacks.BannerCallback callback) {
            OpenApi.getInstance().loadBanner(activity, adUnitId, adWidth, imageHeight, autoRefreshIntervalSeconds, callback);
        }

        public static void destroy2(final Activity activity, final String adUnitId) {
            OpenApi.getInstance().destroy(activity, adUnitId);
        }
    }

    //--------- adSettings ---------------------------

    public static class AdSettings {
        // Variants without a context return a default value while no application is set.

        public static boolean isAdOpenEnabled() {
            // The preference store supplies the ad-open, splash, click, show, window, auto,
            // preload and audit switches, plus the first-load delay and the timeout; every other
            // setting here comes from the network client.
            if(getApplication() == null) {
                return false;
            }

            return ServiceLocator.getInstance(getApplication()).getPreferenceStore().isAdOpenEnabled();
        }

        /**
         * Context variants do not read the static application field, so no default is substituted
         * before init2 or preInit2 runs.
         */
        public static boolean isAdOpenEnabled(Context context) {
            return ServiceLocator.getInstance(context).getPreferenceStore().isAdOpenEnabled();
        }

        public static boolean isSplashEnabled() {
            if(getApplication() == null) {
                return false;
            }

            return ServiceLocator.getInstance(getApplication()).getPreferenceStore().isSplashEnabled();
        }

        public static boolean isSplashEnabled(Context context) {
            return ServiceLocator.getInstance(context).getPreferenceStore().isSplashEnabled();
        }

        public static boolean isClickEnabled() {
            if(getApplication() == null) {
                return false;
            }

            return ServiceLocator.getInstance(getApplication()).getPreferenceStore().isClickEnabled();
        }

        public static boolean isClickEnabled(Context context) {
            return ServiceLocator.getInstance(context).getPreferenceStore().isClickEnabled();
        }

        public static boolean isShowEnabled() {
            if(getApplication() == null) {
                return false;
            }

            return ServiceLocator.getInstance(getApplication()).getPreferenceStore().isShowEnabled();
        }

        public static boolean isShowEnabled(Context context) {
            return ServiceLocator.getInstance(context).getPreferenceStore().isShowEnabled();
        }

        /**
         * Has no Context overload, so before initialisation it yields false.
         */
        public static boolean isWindowEnabled() {
            if(getApplication() == null) {
                return false;
            }

            return ServiceLocator.getInstance(getApplication()).getPreferenceStore().isWindowEnabled();
        }

        /**
         * Like isWindowEnabled, this setting exists only in the no-context form.
         */
        public static boolean isAutoEnabled() {
            if(getApplication() == null) {
                return false;
            }

            return ServiceLocator.getInstance(getApplication()).getPreferenceStore().isAutoEnabled();
        }

        public static boolean isPreloadEnabled() {
            if(getApplication() == null) {
                return false;
            }

            return ServiceLocator.getInstance(getApplication()).getPreferenceStore().isPreloadEnabled();
        }

        public static boolean isPreloadEnabled(Context context) {
            return ServiceLocator.getInstance(context).getPreferenceStore().isPreloadEnabled();
        }

        /**
         * Exists only in a Context form, so it never falls back to a default.
         */
        public static boolean isAuditEnabled(Context context) {
            return ServiceLocator.getInstance(context).getPreferenceStore().isAuditEnabled();
        }

        /**
         * The log and download switches come from the network client, not the preference store.
         */
        public static boolean isLogEnabled() {
            if(getApplication() == null) {
                return false;
            }

            return ServiceLocator.getInstance(getApplication()).getNetworkClient().isLogEnabled();
        }

        public static boolean isLogEnabled(Context context) {
            return ServiceLocator.getInstance(context).getNetworkClient().isLogEnabled();
        }

        /**
         * Defaults to 0 before initialisation, the same default the other guarded long getters
         * here use.
         */
        public static long getFirstLoadDelay() {
            if(getApplication() == null) {
                return 0;
            }

            return ServiceLocator.getInstance(getApplication()).getPreferenceStore().getFirstLoadDelay();
        }

        public static long getFirstLoadDelay(Context context) {
            return ServiceLocator.getInstance(context).getPreferenceStore().getFirstLoadDelay();
        }

        public static boolean isDownloadEnabled() {
            if(getApplication() == null) {
                return false;
            }

            return ServiceLocator.getInstance(getApplication()).getNetworkClient().isDownloadEnabled();
        }

        public static boolean isDownloadEnabled(Context context) {
            return ServiceLocator.getInstance(context).getNetworkClient().isDownloadEnabled();
        }

        public static long getCacheExpire() {
            if(getApplication() == null) {
                return 0;
            }

            return ServiceLocator.getInstance(getApplication()).getNetworkClient().getCacheExpire();
        }

        public static long getCacheExpire(Context context) {
            return ServiceLocator.getInstance(context).getNetworkClient().getCacheExpire();
        }

        public static long getMinInterval() {
            if(getApplication() == null) {
                return 0;
            }

            return ServiceLocator.getInstance(getApplication()).getNetworkClient().getMinInterval();
        }

        public static long getMinInterval(Context context) {
            return ServiceLocator.getInstance(context).getNetworkClient().getMinInterval();
        }

        public static long getTimeout() {
            return ServiceLocator.getInstance(getApplication()).getPreferenceStore().getTimeout();
        }

        public static boolean isBannerEnabled() {
            if(getApplication() == null) {
                return false;
            }

            return ServiceLocator.getInstance(getApplication()).getNetworkClient().isBannerEnabled();
        }

        public static boolean isBannerEnabled(Context context) {
            return ServiceLocator.getInstance(context).getNetworkClient().isBannerEnabled();
        }

        public static long getRetryInterval() {
            if(getApplication() == null) {
                return 0;
            }

            return ServiceLocator.getInstance(getApplication()).getNetworkClient().getRetryInterval();
        }

        public static long getRetryInterval(Context context) {
            return ServiceLocator.getInstance(context).getNetworkClient().getRetryInterval();
        }

        /**
         * Before initialisation this returns null rather than an empty list, so callers must check
         * for null; getTypes, by contrast, returns an empty array.
         */
        public static List<Integer> getAdSlots() {
            if(getApplication() == null) {
                return null;
            }

            return ServiceLocator.getInstance(getApplication()).getNetworkClient().getAdSlots();
        }

        public static List<Integer> getAdSlots(Context context) {
            return ServiceLocator.getInstance(context).getNetworkClient().getAdSlots();
        }

        public static long getMaxCount() {
            if(getApplication() == null) {
                return 0;
            }

            return ServiceLocator.getInstance(getApplication()).getNetworkClient().getMaxCount();
        }

        public static long getMaxCount(Context context) {
            return ServiceLocator.getInstance(context).getNetworkClient().getMaxCount();
        }

        public static long getPriority(int adSlot) {
            return ServiceLocator.getInstance(getApplication()).getNetworkClient().getPriority(adSlot);
        }

        public static long getWaitTime(int adSlot) {
            return ServiceLocator.getInstance(getApplication()).getNetworkClient().getWaitTime(adSlot);
        }

        public static int getLimit(int adSlot) {
            return ServiceLocator.getInstance(getApplication()).getNetworkClient().getLimit(adSlot);
        }

        public static boolean isVideoEnabled() {
            if(getApplication() == null) {
                return false;
            }

            return ServiceLocator.getInstance(getApplication()).getNetworkClient().isVideoEnabled();
        }

        public static boolean isVideoEnabled(Context context) {
            return ServiceLocator.getInstance(context).getNetworkClient().isVideoEnabled();
        }

        public static int getTemplateType() {
            if(getApplication() == null) {
                return 0;
            }

            return ServiceLocator.getInstance(getApplication()).getNetworkClient().getTemplateType();
        }

        public static int getTemplateType(Context context) {
            return ServiceLocator.getInstance(context).getNetworkClient().getTemplateType();
        }

        /**
         * A new zero-length array is created for each call made before initialisation, so callers
         * can iterate over the result without a null check in that case.
         */
        public static int[] getTypes() {
            if(getApplication() == null) {
                return new int[0];
            }

            return ServiceLocator.getInstance(getApplication()).getNetworkClient().getTypes();
        }

        public static int[] getTypes(Context context) {
            return ServiceLocator.getInstance(context).getNetworkClient().getTypes();
        }

    }
}
