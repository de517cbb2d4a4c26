// Stand-in for the GroMore (msdk) SDK's GMAdSlotSplash: the request of a splash ad.
package com.bytedance.msdk.api.v2.slot;

/**
 * Every builder setter ignores its argument, including the timeout, so the built slot carries no
 * settings.
 */
public class GMAdSlotSplash {
    GMAdSlotSplash() {
    }

    public static class Builder {
        public Builder setSplashPreLoad(boolean preload) {
            return this;
        }

        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setVolume(float volume) {
            return this;
        }

        public Builder setTimeOut(int timeoutMillis) {
            return this;
        }

        public Builder setSplashButtonType(int type) {
            return this;
        }

        public Builder setDownloadType(int type) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public GMAdSlotSplash build() {
            return new GMAdSlotSplash();
        }
    }
}
