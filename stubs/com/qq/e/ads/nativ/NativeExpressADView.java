// Stand-in for the Tencent GDT ad SDK's NativeExpressADView: a placeholder template ad; rendered at once, exposed when on screen, clicked on the ad, closed by its close control.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import standin.AdStandIn;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;
    private boolean destroyed;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        addView(AdStandIn.adView(context, "Close", () -> {
            if (!destroyed) {
                listener.onADClicked(this);
            }
        }, () -> {
            AdStandIn.remove(this);
            if (!destroyed) {
                listener.onADClosed(this);
            }
        }), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        AdStandIn.whenShown(this, () -> {
            if (!destroyed) {
                listener.onADExposure(this);
            }
        });
    }

    public void render() {
        AdStandIn.post(() -> {
            if (!destroyed) {
                listener.onRenderSuccess(this);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        AdStandIn.remove(this);
    }
}
