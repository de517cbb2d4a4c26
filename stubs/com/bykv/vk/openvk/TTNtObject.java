// Stand-in for the Pangle (bykv openvk) SDK's TTNtObject: a native ad; its listener's method names are the SDK's own obfuscated ones.
package com.bykv.vk.openvk;

import android.view.View;

public interface TTNtObject {
    interface AdInteractionListener {
        void a(View view, TTNtObject ad);

        void b(View view, TTNtObject ad);

        void c(TTNtObject ad);
    }
}
