// Stand-in for the GroMore (msdk) SDK's GMAdSlotRewardVideo: the request of a reward video ad.
package com.bytedance.msdk.api.v2.slot;

/**
 * Every builder setter ignores its argument, so reward name and amount never reach the ad.
 */
public class GMAdSlotRewardVideo {
    GMAdSlotRewardVideo() {
    }

    public static class Builder {
        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) {
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) {
            return this;
        }

        public Builder setRewardName(String name) {
            return this;
        }

        public Builder setRewardAmount(int amount) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public GMAdSlotRewardVideo build() {
            return new GMAdSlotRewardVideo();
        }
    }
}
