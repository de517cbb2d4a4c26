// Stand-in for the GroMore (msdk) SDK's GMAdSlotBaiduOption: network options of an ad slot (the stand-in has none).
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBaiduOption {
    GMAdSlotBaiduOption() {
    }

    public static class Builder {
        public GMAdSlotBaiduOption build() {
            return new GMAdSlotBaiduOption();
        }
    }
}
