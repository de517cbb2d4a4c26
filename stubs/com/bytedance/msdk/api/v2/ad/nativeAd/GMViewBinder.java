// Stand-in for the GroMore (msdk) SDK's GMViewBinder: which views of an app layout show a native ad's parts.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public class GMViewBinder {
    GMViewBinder() {
    }

    public static class Builder {
        public Builder(int layoutId) {
        }

        public Builder titleId(int id) {
            return this;
        }

        public Builder mainImageId(int id) {
            return this;
        }

        public Builder descriptionTextId(int id) {
            return this;
        }

        public Builder iconImageId(int id) {
            return this;
        }

        public Builder callToActionId(int id) {
            return this;
        }

        public Builder mediaViewIdId(int id) {
            return this;
        }

        public GMViewBinder build() {
            return new GMViewBinder();
        }
    }
}
