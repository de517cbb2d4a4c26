// Stand-in for the Baidu mobads SDK's CPUAdRequest: settings of a content (CPU) feed request.
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {
    CPUAdRequest() {
    }

    public static class Builder {
        public Builder setDownloadAppConfirmPolicy(int policy) {
            return this;
        }

        public Builder setCustomUserId(String userId) {
            return this;
        }

        public Builder setSubChannelId(String subChannelId) {
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest();
        }
    }
}
