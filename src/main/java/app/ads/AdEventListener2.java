/*
 * Forwards native ad events to the load listener reached through the RenderAdTask it was built
 * for. A click becomes onClick, and an impression becomes onAdShow with no view and the ad info.
 * The three video callbacks do nothing.
 */
package app.ads;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;

public class AdEventListener2 implements ATNativeEventListener {
    private final RenderAdTask renderTask;

    public AdEventListener2(RenderAdTask renderTask) {
        this.renderTask = renderTask;
    }

    @Override
    public void onAdVideoStart(ATNativeAdView atBaseAdView) {
    }

    @Override
    public void onAdVideoEnd(ATNativeAdView atBaseAdView) {
    }

    @Override
    public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
        // The load callback stores whatever listener the caller passed, which may be null, so both
        // forwards check it first.
        if (renderTask.loadCallback.listener != null) {
            renderTask.loadCallback.listener.onClick();
        }
    }

    @Override
    public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
        if (renderTask.loadCallback.listener != null) {
            renderTask.loadCallback.listener.onAdShow(null, entity);
        }
    }

    @Override
    public void onAdVideoProgress(ATNativeAdView atBaseAdView, int i) {
    }
}
