/*
 * Works as a process-wide entry point to an ad SDK: it initializes AdClubSdk, reconciles the
 * new-user flag between stores, seeds ad configs from an asset file and starts a cloud config
 * sync. Each ad format keeps a ConcurrentMap from position id to a loader. On reuse, a load call
 * runs acquire() (reset() for feed) on the existing loader; otherwise it creates one and stores
 * it. Query and show calls read from the same map. destroy calls release on the position's loader
 * in every map and removes an entry only when release returns true.
 */
package com.fentalix.inland.sdk.iad.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads.AdClubConfig;
import app.ads.AdClubSdk;
import app.ads.AdEventTracker;
import ads.AdCallbacks;
import app.ads.AdLoader2;
import app.ads.AdQueueLoader;
import app.ads.AdWaterfall;
import app.ads.BidAd;
import app.ads.CascadeAdLoader;
import app.ads.ChainedAdLoader;
import app.ads.ClientInfo;
import app.ads.ConfigLoaderFactory;
import app.ads.ConfigSync;
import app.ads.DoubleSplashRequest;
import app.ads.DrawRequest;
import app.ads.FeedRequest;
import app.ads.FullScreenVideoRequest;
import app.ads.InterstitialRequest;
import app.ads.KeyTable;
import app.ads.Logger3;
import app.ads.NativeRequest;
import app.ads.BannerRequest;
import app.ads.PreferenceStore;
import app.ads.SettingsStore2;
import app.ads.SplashRequest;
import app.ads.ServiceLocator;
import app.ads.WaterfallAdLoader;
import app.ads.WaterfallAdLoader2;
import app.ads.WaterfallAdLoader3;
import app.ads.WaterfallAdLoader4;

@Keep
public class OpenApi {
    /**
     * volatile lets threads that skip the lock see a fully constructed instance once the reference
     * is published.
     */
    public static volatile OpenApi mInstance;
    /**
     * Each format has its own map keyed by position id, so one posId can hold a separate loader in
     * several maps at once.
     */
    public ConcurrentMap<String, WaterfallAdLoader4> spmMap = new ConcurrentHashMap<>();
    public ConcurrentMap<String, WaterfallAdLoader3> dspmMap = new ConcurrentHashMap<>();
    public ConcurrentMap<String, AdWaterfall> bmMap = new ConcurrentHashMap<>();
    public ConcurrentMap<String, WaterfallAdLoader2> imMap = new ConcurrentHashMap<>();
    public ConcurrentMap<String, CascadeAdLoader> fvmMap = new ConcurrentHashMap<>();
    public ConcurrentMap<String, ChainedAdLoader> namMap = new ConcurrentHashMap<>();
    public ConcurrentMap<String, WaterfallAdLoader> rvmMap = new ConcurrentHashMap<>();
    public ConcurrentMap<String, AdLoader2> feMap = new ConcurrentHashMap<>();
    public ConcurrentMap<String, AdQueueLoader> dmMap = new ConcurrentHashMap<>();
    /**
     * Shared by init and refreshCloudConfig, so both syncs go through one ConfigSync instance.
     */
    public ConfigSync configHandler = new ConfigSync();

    public static OpenApi getInstance() {
        // The outer check avoids locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (mInstance == null) {
            synchronized (OpenApi.class) {
                if (mInstance == null) {
                    mInstance = new OpenApi();
                }
            }
        }
        return mInstance;
    }

    /**
     * Clears the new-user flag when the stored preference says the user is no longer new.
     *
     * @param context
     */
    private void amendNewUser(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(KeyTable.decode(""), Context.MODE_PRIVATE);
        // getBoolean defaults to true, so a missing entry counts as new and nothing is written;
        // only a stored false is copied into PreferenceStore.
        boolean newUser = preferences.getBoolean(KeyTable.decode(""), true);
        if (!newUser) {
            final PreferenceStore preferenceStore = ServiceLocator.get(context).getPreferenceStore();
            preferenceStore.setNewUser(newUser);
        }
    }

    public void init(final Application context, ClientInfo clientInfo) {
        // Both arguments are checked before any SDK or store state is touched, so a null call
        // leaves everything unchanged.
        if (context == null) {
            throw new NullPointerException(KeyTable.decode(""));
        }
        if (clientInfo == null) {
            throw new NullPointerException(KeyTable.decode(""));
        }
        // AdClubSdk is set up from the client info before the stores are read.
        AdClubSdk.init(context, buildIAdClubConfig(clientInfo));
        amendNewUser(context.getBaseContext());
        final PreferenceStore preferenceStore = ServiceLocator.get(context).getPreferenceStore();
        final SettingsStore2 settingsStore = ServiceLocator.get(context).getSettingsStore();
        // Asset configs are seeded only on the first init of an ad user.
        initAdConfig(context);
        // Runs before the new-user check below, so a user whom SettingsStore2 already knows as
        // returning is marked not new, gets its stored timestamp as first-open time and never
        // triggers onNewUser.
        if (!settingsStore.isNewUser()) {
            preferenceStore.setNewUser(false);
            long ts = settingsStore.getLastTimestamp();
            preferenceStore.setFirstOpenTime(ts);
        }

        boolean isNewUser = preferenceStore.isNewUser();
        // A new user is reported once, then the flag is cleared and the current time is saved as
        // first-open time, so later inits skip this branch.
        if (isNewUser) {
            AdEventTracker.getInstance()
                    .onNewUser(context.getBaseContext());
            preferenceStore.setNewUser(false);
            preferenceStore.setFirstOpenTime(System.currentTimeMillis());
        }
        // The app id is overwritten on every init, replacing any value preInit stored.
        preferenceStore.setAppId(clientInfo.getAppId());
        // A null listener means no callback when the sync finishes.
        configHandler.syncConfig(context.getBaseContext(), null);
        AdEventTracker.getInstance()
                .onInit(context.getBaseContext());
    }

    /**
     * Only stores the app id; AdClubSdk is not initialized on this path.
     */
    public void preInit(Application context, String iadAppId) {
        if (context == null) {
            throw new NullPointerException(KeyTable.decode(""));
        }
        final PreferenceStore preferenceStore = ServiceLocator.get(context).getPreferenceStore();
        preferenceStore.setAppId(iadAppId);
    }

    public void refreshCloudConfig(Context context, Runnable listener) {
        configHandler.syncConfig(context, listener);
    }

    public boolean isAdUser(Context context) {
        return ServiceLocator.get(context).getPreferenceStore().isAdUser();
    }

    public void setAdUser(Context context, boolean adUser) {
        ServiceLocator.get(context).getPreferenceStore().setAdUser(adUser);
    }

    public boolean isAuditUser(Context context) {
        return ServiceLocator.get(context).getPreferenceStore().isAuditUser();
    }

    public void setAuditUser(Context context, boolean auditUser) {
        ServiceLocator.get(context).getPreferenceStore().setAuditUser(auditUser);
    }

    /**
     * Reuses the position's splash loader after acquire(), or creates and stores a new one, then
     * prepares its placement without loading an ad.
     */
    public void preloadSplashConfig(Context context, String posId) {
        WaterfallAdLoader4 manager;
        if (spmMap.containsKey(posId)) {
            manager = spmMap.get(posId);
            manager.acquire();
        } else {
            manager = new WaterfallAdLoader4();
            spmMap.put(posId, manager);
        }
        manager.initPlacement(context, posId);
    }

    public void preloadDoubleSplashConfig(Activity activity, String posId) {
        WaterfallAdLoader3 manager;
        if (dspmMap.containsKey(posId)) {
            manager = dspmMap.get(posId);
            manager.acquire();
        } else {
            manager = new WaterfallAdLoader3();
            dspmMap.put(posId, manager);
        }
        manager.initPlacement(activity, posId);
    }

    /**
     * setListener on a shared loader replaces the callback, so the latest caller for a posId
     * receives the splash events; the request carries the container the ad is drawn into.
     */
    public void loadSplash(final Activity activity, final String posId, final ViewGroup adContainer, final AdCallbacks.SplashCallback callback) {
        WaterfallAdLoader4 manager;
        if (spmMap.containsKey(posId)) {
            manager = spmMap.get(posId);
            manager.acquire();
        } else {
            manager = new WaterfallAdLoader4();
            spmMap.put(posId, manager);
        }
        manager.setListener(callback);
        SplashRequest splashRequest = new SplashRequest();
        splashRequest.setContainer(adContainer);
        manager.load(activity, posId, splashRequest);
    }

    /**
     * The request carries two containers, one for the splash and one for the floating part shown
     * with it.
     */
    public void loadDoubleSplash(final Activity activity, final String posId, ViewGroup splashAdContainer, ViewGroup floatAdContainer, AdCallbacks.DoubleSplashCallback callback) {
        WaterfallAdLoader3 manager;
        if (dspmMap.containsKey(posId)) {
            manager = dspmMap.get(posId);
            manager.acquire();
        } else {
            manager = new WaterfallAdLoader3();
            dspmMap.put(posId, manager);
        }
        manager.setListener(callback);
        DoubleSplashRequest request = new DoubleSplashRequest();
        request.setSplashContainer(splashAdContainer);
        request.setFloatContainer(floatAdContainer);
        manager.load(activity, posId, request);
    }

    /**
     * Unlike the load paths, no acquire() is called here, and a position with no loader gets a new
     * one stored in the map before showLoadedAd is asked with the given time.
     */
    public boolean showDoubleSplash(final Activity activity, final String posId, int time) {
        WaterfallAdLoader3 manager;
        if (dspmMap.containsKey(posId)) {
            manager = dspmMap.get(posId);
        } else {
            manager = new WaterfallAdLoader3();
            dspmMap.put(posId, manager);
        }
        return manager.showLoadedAd(activity, time);
    }

    /**
     * Also creates and stores a loader for an unknown position, then passes time to hasAdLoaded.
     */
    public boolean isDoubleSplashLoaded(final Activity activity, final String posId, int time) {
        WaterfallAdLoader3 manager;
        if (dspmMap.containsKey(posId)) {
            manager = dspmMap.get(posId);
        } else {
            manager = new WaterfallAdLoader3();
            dspmMap.put(posId, manager);
        }
        return manager.hasAdLoaded(time);
    }

    public void loadFullScreenVideo(final Activity activity, final String posId, final AdCallbacks.AdInteractionListener listener) {
        CascadeAdLoader fullScreenVideoManager;
        if (fvmMap.containsKey(posId)) {
            fullScreenVideoManager = fvmMap.get(posId);
            fullScreenVideoManager.acquire();
        } else {
            fullScreenVideoManager = new CascadeAdLoader();
            fvmMap.put(posId, fullScreenVideoManager);
        }

        fullScreenVideoManager.setListener(listener);
        FullScreenVideoRequest request = new FullScreenVideoRequest();
        fullScreenVideoManager.load(activity, posId, request);
    }

    /**
     * An unknown position returns false without creating a loader.
     */
    public boolean isFullScreenVideoLoaded(Activity activity, final String posId) {
        CascadeAdLoader manager;
        if (fvmMap.containsKey(posId)) {
            manager = fvmMap.get(posId);
        } else {
            return false;
        }
        return manager.canShow(activity);
    }

    public boolean showFullScreenVideo(final Activity activity, final String posId) {
        CascadeAdLoader manager;
        if (fvmMap.containsKey(posId)) {
            manager = fvmMap.get(posId);
        } else {
            return false;
        }
        return manager.showAd(activity);
    }

    /**
     * Returns early when a non-empty config is already stored (TextUtils.isEmpty is true for both
     * null and ""), so a remote load is started only for positions without one.
     */
    public void preloadAdConfig(Context activity, String posId) {
        String snapshot = ServiceLocator.get(activity)
                .getAdConfigStore()
                .getConfig(posId);
        if (!TextUtils.isEmpty(snapshot)) {
            return;
        }
        ConfigLoaderFactory.getInstance()
                .getLoader()
                .loadConfig(activity, posId);
    }

    public void loadInterstitial(Activity activity, final String posId, final AdCallbacks.AdEventCallback callback) {
        WaterfallAdLoader2 manager;
        if (imMap.containsKey(posId)) {
            manager = imMap.get(posId);
            manager.acquire();
        } else {
            manager = new WaterfallAdLoader2();
            imMap.put(posId, manager);
        }

        manager.setListener(callback);
        InterstitialRequest interstitialRequest = new InterstitialRequest();
        manager.load(activity, posId, interstitialRequest);
    }

    public boolean isInterstitialLoaded(final Activity activity, final String posId) {
        WaterfallAdLoader2 manager;
        if (imMap.containsKey(posId)) {
            manager = imMap.get(posId);
        } else {
            return false;
        }
        return manager.isAdReady(activity);
    }

    /**
     * Returns false for a position that never loaded; otherwise the loader's showAd result is
     * returned.
     */
    public boolean showInterstitial(Activity activity, String posId) {
        WaterfallAdLoader2 manager;
        if (imMap.containsKey(posId)) {
            manager = imMap.get(posId);
        } else {
            return false;
        }
        return manager.showAd(activity);
    }

    /**
     * The reward request carries adId and userId in a BidAd instead of a size.
     */
    public void loadRewardVideo(Activity activity, final String posId, int adId, String userId, final AdCallbacks.AdListener listener) {
        WaterfallAdLoader manager;
        if (rvmMap.containsKey(posId)) {
            manager = rvmMap.get(posId);
            manager.acquire();
        } else {
            manager = new WaterfallAdLoader();
            rvmMap.put(posId, manager);
        }
        manager.setListener(listener);
        BidAd bidAd = new BidAd();
        bidAd.setAdId(adId);
        bidAd.setUserId(userId);
        manager.load(activity, posId, bidAd);
    }

    public boolean isRewardVideoLoaded(final Activity activity, final String posId) {
        WaterfallAdLoader manager;
        if (rvmMap.containsKey(posId)) {
            manager = rvmMap.get(posId);
        } else {
            return false;
        }
        return manager.isAdReady(activity);
    }

    /**
     * showAd's result is discarded, and an unknown position returns silently.
     */
    public void showRewardVideo(Activity activity, String posId) {
        WaterfallAdLoader manager;
        if (rvmMap.containsKey(posId)) {
            manager = rvmMap.get(posId);
        } else {
            return;
        }
        manager.showAd(activity);
    }

    public void loadNative(Activity activity, String posId, float width, float height, AdCallbacks.NativeCallback callback) {
        ChainedAdLoader manager;
        if (namMap.containsKey(posId)) {
            manager = namMap.get(posId);
            manager.acquire();
        } else {
            manager = new ChainedAdLoader();
            namMap.put(posId, manager);
        }
        manager.setListener(callback);
        NativeRequest nativeRequest = new NativeRequest();
        nativeRequest.setWidth(width);
        nativeRequest.setHeight(height);
        manager.load(activity, posId, nativeRequest);
    }

    /**
     * Feed reuse calls reset() instead of acquire() and registers the callback with addCallback
     * instead of setListener; adCnt goes to load directly rather than into the request.
     */
    public void loadFeed(Activity activity, String posId, int adCnt, float width, float height, AdCallbacks.FeedCallback callback) {
        AdLoader2 manager;
        if (feMap.containsKey(posId)) {
            manager = feMap.get(posId);
            manager.reset();
        } else {
            manager = new AdLoader2();
            feMap.put(posId, manager);
        }
        manager.addCallback(callback);
        FeedRequest feedRequest = new FeedRequest();
        feedRequest.setWidth(width);
        feedRequest.setHeight(height);
        manager.load(activity, posId, adCnt, feedRequest);
    }

    /**
     * Width and height are ints here, while native, feed and banner take floats.
     */
    public void loadDraw(Activity activity, String posId, int adCnt, int width, int height, AdCallbacks.DrawCallback callback) {
        AdQueueLoader manager;
        if (dmMap.containsKey(posId)) {
            manager = dmMap.get(posId);
            manager.acquire();
        } else {
            manager = new AdQueueLoader();
            dmMap.put(posId, manager);
        }
        manager.setListener(callback);
        DrawRequest request = new DrawRequest();
        request.setAdCount(adCnt);
        request.setWidth(width);
        request.setHeight(height);
        manager.load(activity, posId, request);
    }

    /**
     * interval travels in the request with the size.
     */
    public void loadBanner(Activity activity, final String posId, float width, float height, int interval, AdCallbacks.BannerCallback callback) {
        AdWaterfall manager;
        if (bmMap.containsKey(posId)) {
            manager = bmMap.get(posId);
            manager.acquire();
        } else {
            manager = new AdWaterfall();
            bmMap.put(posId, manager);
        }
        manager.setListener(callback);
        BannerRequest bannerRequest = new BannerRequest();
        bannerRequest.setWidth(width);
        bannerRequest.setHeight(height);
        bannerRequest.setInterval(interval);
        manager.load(activity, posId, bannerRequest);
    }

    /**
     * The early return matters because ConcurrentHashMap.containsKey throws NullPointerException
     * for a null key.
     */
    public void destroy(Activity activity, String posId) {
        if (posId == null) {
            return;
        }

        // Every format map is checked, so a posId used by several formats is released in each one.
        if (spmMap.containsKey(posId)) {
            WaterfallAdLoader4 manager = spmMap.get(posId);
            // ConcurrentHashMap holds no null values, so null here means the entry was removed
            // between containsKey and get.
            if (manager != null) {
                boolean result = manager.release(activity);
                // When release returns false, the entry stays so a later destroy can release it
                // again.
                if (result) {
                    spmMap.remove(posId);
                }
            }
        }

        if (dspmMap.containsKey(posId)) {
            WaterfallAdLoader3 manager = dspmMap.get(posId);
            if (manager != null) {
                boolean result = manager.release(activity);
                if (result) {
                    dspmMap.remove(posId);
                }
            }
        }

        if (fvmMap.containsKey(posId)) {
            CascadeAdLoader manager = fvmMap.get(posId);
            if (manager != null) {
                boolean result = manager.release(activity);
                if (result) {
                    fvmMap.remove(posId);
                }
            }
        }

        if (imMap.containsKey(posId)) {
            WaterfallAdLoader2 manager = imMap.get(posId);
            if (manager != null) {
                boolean result = manager.release(activity);
                if (result) {
                    imMap.remove(posId);
                }
            }
        }

        if (rvmMap.containsKey(posId)) {
            WaterfallAdLoader manager = rvmMap.get(posId);
            if (manager != null) {
                boolean result = manager.release(activity);
                if (result) {
                    rvmMap.remove(posId);
                }
            }
        }

        if (namMap.containsKey(posId)) {
            ChainedAdLoader manager = namMap.get(posId);
            if (manager != null) {
                boolean result = manager.release(activity);
                if (result) {
                    namMap.remove(posId);
                }
            }
        }

        if (feMap.containsKey(posId)) {
            AdLoader2 manager = feMap.get(posId);
            if (manager != null) {
                boolean result = manager.release(activity);
                if (result) {
                    feMap.remove(posId);
                }
            }
        }

        if (dmMap.containsKey(posId)) {
            AdQueueLoader manager = dmMap.get(posId);
            if (manager != null) {
                boolean result = manager.release(activity);
                if (result) {
                    dmMap.remove(posId);
                }
            }
        }
    }

    // Seeds the per-position ad configs from the bundled asset file once, for ad users only.
    private void initAdConfig(Context context) {
        boolean isInit = ServiceLocator.get(context).getAdConfigStore()
                .isAssetConfigLoaded();
        boolean isAdUser = isAdUser(context);
        if (!isInit && isAdUser) {
            // The loaded flag is set before parsing, so a missing or malformed file is not retried
            // on later inits.
            ServiceLocator.get(context).getAdConfigStore()
                    .setAssetConfigLoaded(true);
            String fileStr = getFileString(context, KeyTable.decode(""));
            try {
                // An unreadable file yields "", and new JSONArray("") throws JSONException, which
                // the catch below logs.
                JSONArray jRoot = new JSONArray(fileStr);
                int count = jRoot.length();
                if (count > 0) {
                    for (int i = 0; i < count; i++) {
                        JSONObject oId = jRoot.optJSONObject(i);
                        if (oId != null) {
                            String posId = oId.optString(KeyTable.decode(""));
                            // Entries without a position id are skipped; each kept entry is stored
                            // as its whole JSON object text under that id.
                            if (!TextUtils.isEmpty(posId)) {
                                String obj = oId.toString();
                                ServiceLocator.get(context).getAdConfigStore()
                                        .putConfig(posId, obj);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger3.logError(KeyTable.decode(""));
            }
            // Logs the raw file text whether or not parsing succeeded.
            Logger3.logInfo(fileStr);
        }
    }

    // Reads an asset file line by line; returns an empty string if it cannot be opened.
    private String getFileString(Context context, String fileName) {
        InputStreamReader iStreamReader = null;
        try {
            InputStream is = context.getResources().getAssets().open(fileName);
            // The charset name is passed to InputStreamReader, which throws for an unsupported
            // name; that failure lands in the same catch as a missing file and leaves the reader
            // null.
            iStreamReader = new InputStreamReader(is, KeyTable.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String str = "";
        if (iStreamReader != null) {
            BufferedReader br = new BufferedReader(iStreamReader);
            StringBuffer sb = new StringBuffer("");
            String line;
            try {
                // readLine strips each terminator and "\n" is appended, so "a\r\nb" becomes
                // "a\nb\n", always ending in a newline.
                while ((line = br.readLine()) != null) {
                    sb.append(line).append("\n");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If reading fails midway, the lines read so far are returned.
            str = sb.toString();
        }
        return str;
    }

    private AdClubConfig buildIAdClubConfig(ClientInfo clientInfo) {
        // Copies each ClientInfo field one-to-one into the AdClubConfig passed to AdClubSdk.init.
        return new AdClubConfig.AdClubConfigBuilder()
                .setAppKey(clientInfo.getAppKey())
                .setPackageName(clientInfo.getPackageName())
                .setUserId(clientInfo.getUserId())
                .setOaid(clientInfo.getOaid())
                .setImei(clientInfo.getImei())
                .setAppName(clientInfo.getAppName())
                .setDeviceId(clientInfo.getDeviceId())
                .setChannel(clientInfo.getChannel())
                .setAppVersion(clientInfo.getAppVersion())
                .setAndroidId(clientInfo.getAndroidId())
                .setCustomData(clientInfo.getCustomData())
                .setExtra(clientInfo.getExtra())
                .build();
    }

}
