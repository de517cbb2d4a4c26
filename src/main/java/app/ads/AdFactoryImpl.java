/*
 * Creates an ad handler for the given slot tag and ignores the fullscreen flag, starting eCPM and
 * external listener.
 */
package app.ads;

import com.bytedance.sdk.dp.IDPAdListener;

public class AdFactoryImpl implements AdFactory {
    @Override
    public AdHandler createAd(boolean showFullscreen, int initialEcpm, AdSlot2 tag, IDPAdListener externalListener) {
        return new AdImpl(tag);
    }
}
