// Stand-in for the Pangle (CSJ) SDK's TTNativeExpressAd: a template (express) ad the SDK renders itself.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    void setDownloadListener(TTAppDownloadListener listener);

    void setCanInterruptVideoPlay(boolean canInterrupt);

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void render();

    void destroy();

    int getInteractionType();

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
