// Stand-in for the fun.ad SDK's FunAdInteractionListener; its method names are the SDK's own obfuscated ones: a clicked, b closed, c error, d shown (e is never called here).
package com.fun.ad.sdk;

public interface FunAdInteractionListener {
    void a(String sid);

    void b(String sid);

    void c(String sid);

    void d(String sid);

    void e(String sid);
}
