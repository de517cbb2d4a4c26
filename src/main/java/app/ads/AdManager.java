/*
 * Holds one shared registry that turns configured access ids into ad providers and routes every ad
 * request to the right one. getEnabledTypes maps each non-empty id to an ad-type number, and
 * fillProviders creates one provider object per number. getProviders builds the map once and
 * caches it in the providers field, reading the ids either from a passed config or from the stored
 * ConfigStore. init saves the ids, builds the map and initialises each provider and two helper
 * managers. Every load, show and readiness method then looks up the provider for the request's
 * type and delegates to it.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;

public class AdManager {
    /**
     * Single shared instance, created lazily by getInstance; volatile so the double-checked
     * locking there never hands another thread a reference to a manager whose construction has not
     * finished.
     */
    public static volatile AdManager instance;
    /**
     * Providers keyed by ad-type number as produced by getEnabledTypes; null until getProviders
     * first runs, and rebuilt whenever it is null or empty.
     */
    public HashMap<Integer, AdProvider> providers;

    /**
     * The unsynchronized check keeps later calls lock-free, and the second check inside the lock
     * stops two threads that both saw null from each building a manager; once an instance exists
     * the context argument is not used.
     */
    public static AdManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Turns configured ids into the list of ad types to build: each non-empty id adds its type
     * number and each empty one logs a warning, with TextUtils.isEmpty treating null and empty
     * alike. Types come out in the fixed order 0, 1, 2, 4, 7, 9, 8; for example, with only the
     * splash and feed ids set the result is [0, 7].
     */
    public final ArrayList<Integer> getEnabledTypes(
            String access_id_splash, String access_id_reward, String access_id_interstitial,
            String access_id_mediationSdk, String access_id_extra,
            String access_id_banner, String splashes, String access_id_biddingSdk, String access_id_feed,
            String access_id_draw, String adn1, String adn2) {
        ArrayList<Integer> ads = new ArrayList<>();
        if (!TextUtils.isEmpty(access_id_splash)) {
            ads.add(0);
        } else {
            Log.w(TAGS.get(""), TAGS.get(""));
        }
        if (!TextUtils.isEmpty(access_id_reward)) {
            ads.add(1);
        } else {
            Log.w(TAGS.get(""), TAGS.get(""));
        }
        if (!TextUtils.isEmpty(access_id_interstitial)) {
            ads.add(2);
        } else {
            Log.w(TAGS.get(""), TAGS.get(""));
        }
        if (!TextUtils.isEmpty(access_id_banner)) {
            ads.add(4);
        } else {
            Log.w(TAGS.get(""), TAGS.get(""));
        }
        if (!TextUtils.isEmpty(access_id_feed)) {
            ads.add(7);
        } else {
            Log.w(TAGS.get(""), TAGS.get(""));
        }
        // Type 9 needs both adn1 and adn2; one of them alone adds nothing and logs a warning.
        if (!TextUtils.isEmpty(adn1) && !TextUtils.isEmpty(adn2)) {
            ads.add(9);
        } else {
            Log.w(TAGS.get(""), TAGS.get(""));
        }
        if (!TextUtils.isEmpty(access_id_draw)) {
            ads.add(8);
        } else {
            Log.w(TAGS.get(""), TAGS.get(""));
        }
        // An empty result is logged as an error but still returned, so callers get an empty list
        // rather than null.
        if (ads.isEmpty()) {
            Log.e(TAGS.get(""), TAGS.get(""));
        }
        return ads;
    }

    /**
     * Creates one provider per requested type and stores it in the given map under the same
     * number, returning that same map. A type repeated in the list is replaced by a fresh
     * instance, and any number other than 0, 1, 2, 4, 7, 8 or 9 is skipped.
     */
    public final HashMap<Integer, AdProvider> fillProviders(@NonNull Context context, HashMap<Integer, AdProvider> providers, ArrayList<Integer> adTypes) {
        for (int adType : adTypes) {
            if (0 == adType) {
                AdSdkManager earnSdk = new AdSdkManager();
                providers.put(0, earnSdk);
            } else if (2 == adType) {
                InterstitialAdProvider provider = new InterstitialAdProvider();
                providers.put(2, provider);
            } else if (7 == adType) {
                FeedAdProvider provider = new FeedAdProvider();
                providers.put(7, provider);
            } else if (4 == adType) {
                AdMediator provider = new AdMediator();
                providers.put(4, provider);
            } else if (1 == adType) {
                PangleAdapter pangle = new PangleAdapter();
                providers.put(1, pangle);
            } else if (8 == adType) {
                DrawAdProvider provider = new DrawAdProvider();
                providers.put(8, provider);
            } else if (9 == adType) {
                MediationAdManager dsp = new MediationAdManager();
                providers.put(9, dsp);
            }
        }
        return providers;
    }

    /**
     * When the cached map is null or empty, this makes a new map, takes each id from config if one
     * is given or else from the stored ConfigStore, and fills the map. Once the map holds any
     * provider, later calls return it unchanged and ignore both config and store; if no id is set
     * the map stays empty and every call repeats the lookup.
     */
    public final HashMap<Integer, AdProvider> getProviders(@NonNull Context context, @Nullable AdClubConfig config) {
        if (providers == null || providers.size() == 0) {
            providers = new HashMap<>();
            ConfigStore pref = ConfigStoreProvider.getInstance(context).getConfigStore();
            ArrayList<Integer> adTypes = getEnabledTypes(
                    config != null ? config.getAccessIdSplash() : pref.getAccessIdSplash(),
                    config != null ? config.getAccessIdReward() : pref.getAccessIdReward(),
                    config != null ? config.getAccessIdInterstitial() : pref.getAccessIdInterstitial(),
                    config != null ? config.getAccessIdMediationSdk() : pref.getAccessIdMediationSdk(),
                    config != null ? config.getAccessIdExtra() : pref.getAccessIdExtra(),
                    config != null ? config.getAccessIdBanner() : pref.getAccessIdBanner(),
                    config != null ? config.getSplashes() : pref.getSplashes(),
                    config != null ? config.getAccessIdBiddingSdk() : pref.getAccessIdBiddingSdk(),
                    config != null ? config.getAccessIdFeed() : pref.getAccessIdFeed(),
                    config != null ? config.getAccessIdDraw() : pref.getAccessIdDraw(),
                    config != null ? config.getAdn1() : pref.getAdn1(),
                    config != null ? config.getAdn2() : pref.getAdn2()
            );
            fillProviders(context, providers, adTypes);
        }
        return providers;
    }

    public AdManager(Context context) {}

    /**
     * Persists the two style values into the same ConfigStore that holds the ids.
     */
    public void setConfig(Context context, int short_style, int interstitial_style) {
        ConfigStoreProvider.getInstance(context).getConfigStore().saveStyles(short_style, interstitial_style);
    }

    public void init(Application context, AdClubConfig config) {
        // Both arguments must be non-null; a NullPointerException is thrown before anything is
        // stored.
        if (context == null) {
            throw new NullPointerException(TAGS.get(""));
        }
        if (config == null) {
            throw new NullPointerException(TAGS.get(""));
        }
        // Ids are saved first so that providersFor, which passes no config, reads these same
        // values from the store whenever the map has to be built again.
        ConfigStoreProvider.getInstance(context).getConfigStore().saveIds(config.getAccessIdSplash(), config.getAccessIdReward(), config.getAccessIdInterstitial(),
                config.getAccessIdMediationSdk(), config.getAccessIdExtra(), config.getAccessIdBanner(), config.getSplashes(), config.getAccessIdBiddingSdk(), config.getAccessIdFeed(), config.getAccessIdDraw(),
                config.getAdn1(), config.getAdn2());
        // If a non-empty map already exists from an earlier call, it is returned without applying
        // this config, and each of its providers is initialised again below.
        HashMap<Integer, AdProvider> providers = getProviders(context, config);
        for (AdProvider provider : providers.values()) {
            provider.init(context);
        }
        // The two helper managers are initialised after every provider; the second receives the
        // application's application context.
        AdInstallManager.getInstance().init(context);
        AdSdkHelper.getInstance().init(context.getApplicationContext());
    }

    /**
     * Lookup used by every load and show method; it passes no config, so a map built here comes
     * from the ids stored by init.
     */
    public final HashMap<Integer, AdProvider> providersFor(Context context) {
        return getProviders(context, null);
    }

    /**
     * Each load method follows this pattern: get the map through the Activity's base context, pick
     * the provider registered for params.getAdType(), and delegate; with no provider for that type
     * the listener gets onError with Integer.MIN_VALUE and nothing is loaded.
     */
    public void loadSplash(@NonNull Activity context, @NonNull AdInteractions.SplashShowRequest params, AdCallbacks2.SplashCallback listener) {
        HashMap<Integer, AdProvider> providers = providersFor(context.getBaseContext());
        AdProvider adProvider = providers.get(params.getAdType());
        if (adProvider == null) {
            listener.onError(Integer.MIN_VALUE, TAGS.get(""));
            return;
        }
        adProvider.loadSplash(context, params, listener);
    }

    /**
     * The show and readiness methods return false when no provider is registered for the requested
     * type, otherwise the provider's own answer.
     */
    public boolean showSplash(@NonNull Activity context, @NonNull AdInteractions.SplashShowRequest params) {
        HashMap<Integer, AdProvider> providers = providersFor(context.getBaseContext());
        AdProvider adProvider = providers.get(params.getAdType());
        if (adProvider == null) {
            return false;
        }
        return adProvider.showSplash(context, params);
    }

    public boolean isSplashReady(@NonNull Activity context, @NonNull AdInteractions.SplashShowRequest params) {
        HashMap<Integer, AdProvider> providers = providersFor(context.getBaseContext());
        AdProvider adProvider = providers.get(params.getAdType());
        if (adProvider == null) {
            return false;
        }
        return adProvider.isSplashReady(context, params);
    }

    public void loadInterstitial(@NonNull Activity context, @NonNull AdInteractions.InterstitialRequest params, AdCallbacks2.InterstitialCallback listener) {
        HashMap<Integer, AdProvider> providers = providersFor(context.getBaseContext());
        AdProvider adProvider = providers.get(params.getAdType());
        if (adProvider == null) {
            listener.onError(Integer.MIN_VALUE, TAGS.get(""));
            return;
        }
        adProvider.loadInterstitial(context, params, listener);
    }

    /**
     * Native loading takes an InterstitialShowRequest, the same request type used by
     * isInterstitialReady and showInterstitial.
     */
    public void loadNative(@NonNull Activity context, @NonNull AdInteractions.InterstitialShowRequest params, AdCallbacks2.AdListener2 listener) {
        HashMap<Integer, AdProvider> providers = providersFor(context.getBaseContext());
        AdProvider adProvider = providers.get(params.getAdType());
        if (adProvider == null) {
            listener.onError(Integer.MIN_VALUE, TAGS.get(""));
            return;
        }
        adProvider.loadNative(context, params, listener);
    }

    public void loadAd(@NonNull Activity context, @NonNull AdInteractions.ClickListener params, AdCallbacks2.AdListener listener) {
        HashMap<Integer, AdProvider> providers = providersFor(context.getBaseContext());
        AdProvider adProvider = providers.get(params.getAdType());
        if (adProvider == null) {
            listener.onError(Integer.MIN_VALUE, TAGS.get(""));
            return;
        }
        adProvider.loadAd(context, params, listener);
    }

    /**
     * Unlike the boolean show methods, showAd reports a missing provider through the listener's
     * onError.
     */
    public void showAd(@NonNull Activity context, @NonNull AdInteractions.SplashRequest params, AdCallbacks2.ShowCallback listener) {
        HashMap<Integer, AdProvider> providers = providersFor(context.getBaseContext());
        AdProvider adProvider = providers.get(params.getAdType());
        if (adProvider == null) {
            listener.onError(Integer.MIN_VALUE, TAGS.get(""));
            return;
        }
        adProvider.showAd(context, params, listener);
    }

    public void loadBanner(@NonNull Activity context, @NonNull AdInteractions.BannerRequest params, AdCallbacks2.AdLoadListener listener) {
        HashMap<Integer, AdProvider> providers = providersFor(context.getBaseContext());
        AdProvider adProvider = providers.get(params.getAdType());
        if (adProvider == null) {
            listener.onError(Integer.MIN_VALUE, TAGS.get(""));
            return;
        }
        adProvider.loadBanner(context, params, listener);
    }

    public boolean isInterstitialReady(@NonNull Activity context, @NonNull AdInteractions.InterstitialShowRequest params) {
        HashMap<Integer, AdProvider> providers = providersFor(context.getBaseContext());
        AdProvider adProvider = providers.get(params.getAdType());
        if (adProvider == null) {
            return false;
        }
        return adProvider.isInterstitialReady(context, params);
    }

    public boolean showInterstitial(@NonNull Activity context, @NonNull AdInteractions.InterstitialShowRequest params) {
        HashMap<Integer, AdProvider> providers = providersFor(context.getBaseContext());
        AdProvider adProvider = providers.get(params.getAdType());
        if (adProvider == null) {
            return false;
        }
        return adProvider.showInterstitial(context, params);
    }

    public void loadFeed(@NonNull Activity context, @NonNull AdInteractions.FeedRequest params, AdCallbacks2.FeedCallback listener) {
        HashMap<Integer, AdProvider> providers = providersFor(context.getBaseContext());
        AdProvider adProvider = providers.get(params.getAdType());
        if (adProvider == null) {
            listener.onError(Integer.MIN_VALUE, TAGS.get(""));
            return;
        }
        adProvider.loadFeed(context, params, listener);
    }

    /**
     * Rewards use LoadedAd params for loading, readiness and showing, so the type it carries
     * decides which provider handles each of the three calls.
     */
    public void loadReward(@NonNull Activity context, @NonNull AdInteractions.LoadedAd params, AdCallbacks2.AdInteractionListener listener) {
        HashMap<Integer, AdProvider> providers = providersFor(context.getBaseContext());
        AdProvider adProvider = providers.get(params.getAdType());
        if (adProvider == null) {
            listener.onError(Integer.MIN_VALUE, TAGS.get(""));
            return;
        }
        adProvider.loadReward(context, params, listener);
    }

    public boolean isRewardReady(@NonNull Activity context, @NonNull AdInteractions.LoadedAd params) {
        HashMap<Integer, AdProvider> providers = providersFor(context.getBaseContext());
        AdProvider adProvider = providers.get(params.getAdType());
        if (adProvider == null) {
            return false;
        }
        return adProvider.isRewardReady(context, params);
    }

    /**
     * With no provider for the type this returns silently: there is no result and no callback.
     */
    public void showReward(@NonNull Activity context, @NonNull AdInteractions.LoadedAd params) {
        HashMap<Integer, AdProvider> providers = providersFor(context.getBaseContext());
        AdProvider adProvider = providers.get(params.getAdType());
        if (adProvider == null) {
            return;
        }
        adProvider.showReward(context, params);
    }

    public void loadDraw(@NonNull Activity context, @NonNull AdInteractions.DrawRequest params, AdCallbacks2.DrawCallback listener) {
        HashMap<Integer, AdProvider> providers = providersFor(context.getBaseContext());
        AdProvider adProvider = providers.get(params.getAdType());
        if (adProvider == null) {
            listener.onError(Integer.MIN_VALUE, TAGS.get(""));
            return;
        }
        adProvider.loadDraw(context, params, listener);
    }

    public boolean isDrawReady(@NonNull Activity context, @NonNull AdInteractions.DrawRequest params) {
        HashMap<Integer, AdProvider> providers = providersFor(context.getBaseContext());
        AdProvider adProvider = providers.get(params.getAdType());
        if (adProvider == null) {
            return false;
        }
        return adProvider.isDrawReady(context, params);
    }

    /**
     * Routes a message by an explicit provider id rather than by request params, and passes the
     * given context directly instead of a base context; an unknown id is ignored.
     */
    public void notifyProvider(Context context, int providerId, String message) {
        HashMap<Integer, AdProvider> providers = providersFor(context);
        AdProvider adProvider = providers.get(providerId);
        if(adProvider == null){
            return;
        }
        adProvider.handleMessage(message);
    }
}
