/*
 * Nested subclasses of AdSource that add no fields or behavior of their own. Their distinct types
 * let a method signature, such as AdProvider's loadSplash or loadFeed, accept only one kind of
 * request, while every field is still read through the inherited AdSource accessors. Each create()
 * is a plain constructor call, so a new request starts with AdSource's defaults: adCount 1, other
 * numbers zero, references null.
 */
package app.ads;

/**
 * The per-network requests that the loaders hand to {@link AdClubSdk} and the providers read; each
 * kind is an {@link AdSource} under the name its users give it.
 */
public class AdInteractions {
    public static class AdRequest extends AdSource {
        public static AdRequest create() {
            return new AdRequest();
        }
    }

    public static class BannerRequest extends AdSource {
        public static BannerRequest create() {
            return new BannerRequest();
        }
    }

    public static class ClickListener extends AdSource {
        public static ClickListener create() {
            return new ClickListener();
        }
    }

    public static class DrawRequest extends AdSource {
        public static DrawRequest create() {
            return new DrawRequest();
        }
    }

    public static class FeedRequest extends AdSource {
        public static FeedRequest create() {
            return new FeedRequest();
        }
    }

    public static class InterstitialRequest extends AdSource {
        public static InterstitialRequest create() {
            return new InterstitialRequest();
        }
    }

    public static class InterstitialShowRequest extends AdSource {
        public static InterstitialShowRequest create() {
            return new InterstitialShowRequest();
        }
    }

    /**
     * AdProvider's reward-video methods (loadReward, isRewardReady and showReward) take this kind.
     */
    public static class LoadedAd extends AdSource {
        public static LoadedAd create() {
            return new LoadedAd();
        }
    }

    public static class SplashRequest extends AdSource {
        public static SplashRequest create() {
            return new SplashRequest();
        }
    }

    public static class SplashShowRequest extends AdSource {
        public static SplashShowRequest create() {
            return new SplashShowRequest();
        }
    }

    public static class FeedAdRequest extends AdSource {
        public static FeedAdRequest create() {
            return new FeedAdRequest();
        }
    }

    /**
     * It extends FeedRequest rather than AdSource directly, so an instance can be passed wherever
     * a FeedRequest is taken, as in AdProvider.loadFeed.
     */
    public static class AdRequestBuilder2 extends FeedRequest {
        public static AdRequestBuilder2 create() {
            return new AdRequestBuilder2();
        }
    }
}
