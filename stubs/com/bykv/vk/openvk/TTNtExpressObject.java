// Stand-in for the Pangle (bykv openvk) SDK's TTNtExpressObject: a template (express) ad; its listener's method names are the SDK's own obfuscated ones.
package com.bykv.vk.openvk;

import android.app.Activity;
import android.view.View;

public interface TTNtExpressObject {
    void setVideoListener(ExpressVideoListener listener);

    View getExpressNtView();

    void destroy();

    void setDislikeCallback(Activity activity, TTVfDislike.DislikeInteractionCallback callback);

    interface ExpressVideoListener {
        void a();

        void b(long current, long duration);

        void c();

        void d();

        void e(int errorCode, int extraCode);

        void f();

        void g();

        void h();
    }
}
