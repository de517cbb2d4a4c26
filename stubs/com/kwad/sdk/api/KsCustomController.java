// Stand-in for the Kuaishou ad SDK's KsCustomController: what the app lets the SDK read.
package com.kwad.sdk.api;

public abstract class KsCustomController {
    public boolean canReadLocation() {
        return true;
    }

    public String getAndroidId() {
        return "";
    }
}
