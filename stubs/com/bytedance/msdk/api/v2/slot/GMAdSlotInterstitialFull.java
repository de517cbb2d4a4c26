// Stand-in for the GroMore (msdk) SDK's GMAdSlotInterstitialFull: the request of a full-screen interstitial ad.
package com.bytedance.msdk.api.v2.slot;

/**
 * Every builder setter ignores its argument, so the built slot carries no settings.
 */
public class GMAdSlotInterstitialFull {
    GMAdSlotInterstitialFull() {
    }

    public static class Builder {
        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) {
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public GMAdSlotInterstitialFull build() {
            return new GMAdSlotInterstitialFull();
        }
    }
}
