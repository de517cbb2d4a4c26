package app.ads;

import androidx.annotation.NonNull;

/**
 * The ad networks' app ids (MMKV). {@link AdManager} sets up a network's provider when its id is
 * there, and the provider starts its SDK with it.
 */
public class ConfigStore extends ConfigStore2 {
    private static final String[] IDS = {"splash", "reward", "interstitial", "mediation_sdk", "extra",
            "banner", "splashes", "bidding_sdk", "feed", "draw", "adn1", "adn2"};

    @NonNull
    @Override
    public String getPrefix() {
        return "ad_ids_";
    }

    public void saveIds(String... ids) {
        for (int i = 0; i < IDS.length && i < ids.length; i++) {
            if (ids[i] != null) {
                putString(IDS[i], ids[i]);
            }
        }
    }

    /** Records the app id of the network whose provider has this key (see {@link AdManager#getEnabledTypes}). */
    public void putId(int providerKey, String id) {
        switch (providerKey) {
            case 0: putString("splash", id); break;
            case 1: putString("reward", id); break;
            case 2: putString("interstitial", id); break;
            case 4: putString("banner", id); break;
            case 7: putString("feed", id); break;
            case 8: putString("draw", id); break;
            case 9: putString("adn1", id); putString("adn2", id); break;
            default: break;
        }
    }

    public void saveStyles(int splashStyle, int interstitialStyle) {
        putInt("splash_style", splashStyle);
        putInt("interstitial_style", interstitialStyle);
    }

    public String getAccessIdSplash() {
        return getString("splash");
    }

    public String getAccessIdReward() {
        return getString("reward");
    }

    public String getAccessIdInterstitial() {
        return getString("interstitial");
    }

    public String getAccessIdMediationSdk() {
        return getString("mediation_sdk");
    }

    public String getAccessIdExtra() {
        return getString("extra");
    }

    public String getAccessIdBanner() {
        return getString("banner");
    }

    public String getSplashes() {
        return getString("splashes");
    }

    public String getAccessIdBiddingSdk() {
        return getString("bidding_sdk");
    }

    public String getAccessIdFeed() {
        return getString("feed");
    }

    public String getAccessIdDraw() {
        return getString("draw");
    }

    public String getAdn1() {
        return getString("adn1");
    }

    public String getAdn2() {
        return getString("adn2");
    }

    /** Pangle's app id. */
    public String getAppId() {
        return getAccessIdSplash();
    }

    /** GroMore's app id. */
    public String getAdAppId() {
        return getAccessIdReward();
    }

    /** Kuaishou's app id. */
    public String getKsAppId() {
        return getAccessIdBanner();
    }

    /** AnyThink's app key and secret. */
    public String getAppKey() {
        return getAdn1();
    }

    public String getAppSecret() {
        return getAdn2();
    }

    /** The user id the Baidu content feed (CPU) requests carry; made once and kept. */
    public String getUserId() {
        return getString("cpu_user_id");
    }

    public void setUserId(String userId) {
        putString("cpu_user_id", userId);
    }

    /** The Baidu content feed's sub-channel id, when the config gives one. */
    public String getSubChannelId() {
        return getString("cpu_sub_channel");
    }
}
