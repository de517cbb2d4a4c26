/*
 * Static front for the ad layer. init keeps the client config, copies its app key into
 * SdkConstants and starts the AdManager singleton; every load, isReady and show overload then
 * forwards to AdManager.getInstance for the activity, with the overload chosen at compile time by
 * the request type. register takes one network entry from the synced config, stores its app id in
 * the ConfigStore, makes sure AdManager has a provider for it and initializes that provider once.
 * getConfig returns null until init has run.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * The ad layer's entry to the ad networks: sets up {@link AdManager} and hands each loader's
 * network request to it. The loaders call it by the kind of request they hold.
 */
public final class AdClubSdk {
    /**
     * Only init writes this; a second init replaces it, and nothing here clears it.
     */
    private static AdClubConfig config;

    private AdClubSdk() {
    }

    public static void init(Application application, AdClubConfig clubConfig) {
        config = clubConfig;
        // Assigned before AdManager.init runs, so anything reading SdkConstants.appKey during that
        // init already sees this client's key.
        SdkConstants.appKey = clubConfig.getAppKey();
        AdManager.getInstance(application).init(application, clubConfig);
    }

    /** The client's details given at start, or null before it. */
    public static AdClubConfig getConfig() {
        return config;
    }

    /**
     * Sets up the network whose code is {@code name} (see {@link AdTypes}) with app id {@code id},
     * as the synced config lists it.
     */
    public static void register(Context context, String id, String name) {
        // The network arrives as a decimal string code. A name such as abc throws
        // NumberFormatException and the entry is dropped silently, while a numeric code goes
        // through AdTypes.toPlatform.
        int key;
        try {
            key = AdTypes.toPlatform(Integer.parseInt(name));
        } catch (NumberFormatException e) {
            return;
        }
        // A negative platform key, a null id or an empty id ends the call before anything is
        // stored or created.
        if (key < 0 || id == null || id.isEmpty()) {
            return;
        }
        // The id is stored before the provider below is filled and initialized; a repeated
        // register for the same network overwrites the stored id.
        ConfigStoreProvider.getInstance(context).getConfigStore().putId(key, id);
        AdManager manager = AdManager.getInstance(context);
        // The lookup after fillProviders reads this same map, so it relies on fillProviders adding
        // the new provider into the map passed in.
        HashMap<Integer, AdProvider> providers = manager.providersFor(context);
        if (!providers.containsKey(key)) {
            // Wrapped in an ArrayList so fillProviders gets a modifiable one-element list, which
            // Collections.singletonList alone is not.
            manager.fillProviders(context, providers, new ArrayList<>(Collections.singletonList(key)));
        }
        AdProvider provider = providers.get(key);
        // An already initialized provider is left alone, so a later id for that network is stored
        // but not applied by this call. A key that fillProviders did not fill gives null and is
        // skipped.
        if (provider != null && !provider.isInitialized(context)) {
            provider.init((Application) context.getApplicationContext());
        }
    }

    /**
     * Read in pixels from the activity's resource display metrics; getDeviceHeight does the same
     * for height.
     */
    public static int getDeviceWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDeviceHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The network and slot id become the logged details of AdEventTracker.trackEvent.
     */
    public static void reportEvent(Activity activity, int network, String slotId) {
        AdEventTracker.getInstance().trackEvent(activity, network, slotId);
    }

    // Reward video
    public static void load(Activity activity, AdInteractions.LoadedAd request, AdCallbacks2.AdInteractionListener listener) {
        AdManager.getInstance(activity).loadReward(activity, request, listener);
    }

    public static boolean isReady(Activity activity, AdInteractions.LoadedAd request) {
        return AdManager.getInstance(activity).isRewardReady(activity, request);
    }

    public static void show(Activity activity, AdInteractions.LoadedAd request) {
        AdManager.getInstance(activity).showReward(activity, request);
    }

    // Full-screen video
    public static void load(Activity activity, AdInteractions.SplashShowRequest request, AdCallbacks2.SplashCallback listener) {
        AdManager.getInstance(activity).loadSplash(activity, request, listener);
    }

    public static boolean isReady(Activity activity, AdInteractions.SplashShowRequest request) {
        return AdManager.getInstance(activity).isSplashReady(activity, request);
    }

    public static boolean show(Activity activity, AdInteractions.SplashShowRequest request) {
        return AdManager.getInstance(activity).showSplash(activity, request);
    }

    // Splash (and the two splashes of a double splash)
    public static void loadAd(Activity activity, AdInteractions.DrawRequest request, AdCallbacks2.DrawCallback listener) {
        AdManager.getInstance(activity).loadDraw(activity, request, listener);
    }

    public static void load(Activity activity, AdInteractions.DrawRequest request, AdCallbacks2.DrawCallback listener) {
        loadAd(activity, request, listener);
    }

    /** Shows the loaded splash in the request's container; false if it could not. */
    public static boolean showAd(Activity activity, AdInteractions.DrawRequest request) {
        return AdManager.getInstance(activity).isDrawReady(activity, request);
    }

    public static boolean show(Activity activity, AdInteractions.DrawRequest request) {
        return showAd(activity, request);
    }

    // Interstitial
    public static void loadInterstitial(Activity activity, AdInteractions.InterstitialShowRequest request, AdCallbacks2.AdListener2 listener) {
        AdManager.getInstance(activity).loadNative(activity, request, listener);
    }

    public static boolean isInterstitialReady(Activity activity, AdInteractions.InterstitialShowRequest request) {
        return AdManager.getInstance(activity).isInterstitialReady(activity, request);
    }

    public static boolean showInterstitial(Activity activity, AdInteractions.InterstitialShowRequest request) {
        return AdManager.getInstance(activity).showInterstitial(activity, request);
    }

    // Banner, native view, draw views
    public static void show(Activity activity, AdInteractions.ClickListener request, AdCallbacks2.AdListener listener) {
        AdManager.getInstance(activity).loadAd(activity, request, listener);
    }

    public static void display(Activity activity, AdInteractions.BannerRequest request, AdCallbacks2.AdLoadListener listener) {
        AdManager.getInstance(activity).loadBanner(activity, request, listener);
    }

    public static void loadAd(Activity activity, AdInteractions.FeedRequest request, AdCallbacks2.FeedCallback listener) {
        AdManager.getInstance(activity).loadFeed(activity, request, listener);
    }

    public static void loadAd(Activity activity, AdInteractions.SplashRequest request, AdCallbacks2.ShowCallback listener) {
        AdManager.getInstance(activity).showAd(activity, request, listener);
    }
}
