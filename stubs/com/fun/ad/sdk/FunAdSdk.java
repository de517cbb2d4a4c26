// Stand-in for the fun.ad SDK's FunAdSdk: the ad factory.
package com.fun.ad.sdk;

public final class FunAdSdk {
    private static final FunAdFactory FACTORY = new FunAdFactory();

    private FunAdSdk() {
    }

    public static FunAdFactory getAdFactory() {
        return FACTORY;
    }
}
