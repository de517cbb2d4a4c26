// Stand-in for the GroMore (msdk) SDK's GMAdSlotNative: the request of native ads (how many, what size).
package com.bytedance.msdk.api.v2.slot;

/**
 * Only the ad count and image size are kept; the style type and the network options passed to the
 * builder are ignored.
 */
public class GMAdSlotNative {
    private final int adCount;
    private final int width;
    private final int height;

    GMAdSlotNative(int adCount, int width, int height) {
        this.adCount = adCount;
        this.width = width;
        this.height = height;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static class Builder {
        private int adCount = 1;
        private int width;
        private int height;

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) {
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) {
            return this;
        }

        public Builder setAdStyleType(int type) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAdCount(int count) {
            this.adCount = count;
            return this;
        }

        public GMAdSlotNative build() {
            return new GMAdSlotNative(adCount, width, height);
        }
    }
}
