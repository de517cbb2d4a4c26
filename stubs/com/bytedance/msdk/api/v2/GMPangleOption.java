// Stand-in for the GroMore (msdk) SDK's GMPangleOption: Pangle settings inside the mediation config.
package com.bytedance.msdk.api.v2;

/**
 * Every builder setter ignores its argument, so the built option carries no Pangle settings at
 * all.
 */
public class GMPangleOption {
    GMPangleOption() {
    }

    public static class Builder {
        public Builder setIsPaid(boolean paid) {
            return this;
        }

        public Builder setIsUseTextureView(boolean useTextureView) {
            return this;
        }

        public Builder setTitleBarTheme(int theme) {
            return this;
        }

        public Builder setAllowShowNotify(boolean allow) {
            return this;
        }

        public Builder setAllowShowPageWhenScreenLock(boolean allow) {
            return this;
        }

        public Builder setDirectDownloadNetworkType(int... types) {
            return this;
        }

        public Builder setNeedClearTaskReset(String... activities) {
            return this;
        }

        public GMPangleOption build() {
            return new GMPangleOption();
        }
    }
}
