// Stand-in for the fun.ad SDK's FunAdLoadListener; its method names are the SDK's own obfuscated ones: a(sid) loaded, b(sid) failed.
package com.fun.ad.sdk;

public interface FunAdLoadListener {
    void a(String sid);

    void b(String sid);
}
