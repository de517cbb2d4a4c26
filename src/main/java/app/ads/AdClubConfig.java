/*
 * Holds the client's identity and device details for AdClubSdk.init. They are filled through the
 * nested builder, which writes straight into one AdClubConfig and hands that same object back from
 * build(). The builder sets only the twelve client fields. The twelve network fields (the accessId
 * ones, splashes, adn1, adn2) have getters but no builder setter, so they stay null unless code
 * assigns the public fields directly.
 */
package app.ads;

/**
 * The client's details as the ad layer starts ({@link AdClubSdk#init}), and the ad networks' ids
 * where the client gives them (see {@link ConfigStore}).
 */
public class AdClubConfig {
    /**
     * AdClubSdk.init copies this into SdkConstants.appKey; it is null when the builder's setAppKey
     * was never called.
     */
    public String appKey;
    public String packageName;
    /**
     * This and the fields after it up to extra have no getter, so callers read them as public
     * fields; each is null unless its builder setter ran.
     */
    public String userId;
    public String oaid;
    public String imei;
    public String appName;
    public String deviceId;
    public String channel;
    public String appVersion;
    public String androidId;
    public String customData;
    public String extra;
    // The networks' ids: the client gives none of them here; the synced config registers the
    // networks instead (AdClubSdk.register), so AdManager finds them in the ConfigStore.
    public String accessIdSplash;
    public String accessIdReward;
    public String accessIdInterstitial;
    public String accessIdMediationSdk;
    public String accessIdExtra;
    public String accessIdBanner;
    public String splashes;
    public String accessIdBiddingSdk;
    public String accessIdFeed;
    public String accessIdDraw;
    public String adn1;
    public String adn2;

    /**
     * Returns the field as it is now, with no copy or default, so an unset key reads as null.
     */
    public String getAppKey() {
        return appKey;
    }

    public String getChannel() {
        return channel;
    }

    public String getAccessIdSplash() {
        return accessIdSplash;
    }

    public String getAccessIdReward() {
        return accessIdReward;
    }

    public String getAccessIdInterstitial() {
        return accessIdInterstitial;
    }

    public String getAccessIdMediationSdk() {
        return accessIdMediationSdk;
    }

    public String getAccessIdExtra() {
        return accessIdExtra;
    }

    public String getAccessIdBanner() {
        return accessIdBanner;
    }

    public String getSplashes() {
        return splashes;
    }

    public String getAccessIdBiddingSdk() {
        return accessIdBiddingSdk;
    }

    public String getAccessIdFeed() {
        return accessIdFeed;
    }

    public String getAccessIdDraw() {
        return accessIdDraw;
    }

    public String getAdn1() {
        return adn1;
    }

    public String getAdn2() {
        return adn2;
    }

    public static class AdClubConfigBuilder {
        /**
         * There is one instance per builder: every setter writes into it and build() returns it.
         * So calling build() twice yields the same object, and setter calls made after build()
         * change a config already handed out.
         */
        private final AdClubConfig config = new AdClubConfig();

        public AdClubConfigBuilder setAppKey(String appKey) {
            config.appKey = appKey;
            return this;
        }

        public AdClubConfigBuilder setPackageName(String packageName) {
            config.packageName = packageName;
            return this;
        }

        public AdClubConfigBuilder setUserId(String userId) {
            config.userId = userId;
            return this;
        }

        public AdClubConfigBuilder setOaid(String oaid) {
            config.oaid = oaid;
            return this;
        }

        public AdClubConfigBuilder setImei(String imei) {
            config.imei = imei;
            return this;
        }

        public AdClubConfigBuilder setAppName(String appName) {
            config.appName = appName;
            return this;
        }

        public AdClubConfigBuilder setDeviceId(String deviceId) {
            config.deviceId = deviceId;
            return this;
        }

        public AdClubConfigBuilder setChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public AdClubConfigBuilder setAppVersion(String appVersion) {
            config.appVersion = appVersion;
            return this;
        }

        public AdClubConfigBuilder setAndroidId(String androidId) {
            config.androidId = androidId;
            return this;
        }

        public AdClubConfigBuilder setCustomData(String customData) {
            config.customData = customData;
            return this;
        }

        public AdClubConfigBuilder setExtra(String extra) {
            config.extra = extra;
            return this;
        }

        /**
         * No field is checked or defaulted here, so a config with a null appKey still builds.
         */
        public AdClubConfig build() {
            return config;
        }
    }
}
