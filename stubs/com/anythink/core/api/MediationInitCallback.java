// Stand-in for the AnyThink/TopOn SDK's MediationInitCallback: handed to a custom network's initSDK.
package com.anythink.core.api;

public interface MediationInitCallback {
}
