// Stand-in for the GroMore (msdk) SDK's GMAdSlotGDTOption: network options of an ad slot (the stand-in has none).
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotGDTOption {
    GMAdSlotGDTOption() {
    }

    public static class Builder {
        public GMAdSlotGDTOption build() {
            return new GMAdSlotGDTOption();
        }
    }
}
