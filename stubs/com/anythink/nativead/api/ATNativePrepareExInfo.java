// Stand-in for the AnyThink/TopOn SDK's ATNativePrepareExInfo: extra views for NativeAd.prepare (the placeholder needs none).
package com.anythink.nativead.api;

public class ATNativePrepareExInfo {
}
