// Stand-in for the GroMore (msdk) SDK's GMAdSlotBanner: the request of a banner ad.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBanner {
    GMAdSlotBanner() {
    }

    public static class Builder {
        public Builder setBannerSize(int size) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public GMAdSlotBanner build() {
            return new GMAdSlotBanner();
        }
    }
}
