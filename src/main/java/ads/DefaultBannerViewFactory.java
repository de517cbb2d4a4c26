package ads;

import app.ads.ElementAdViewFactory;

/** Builds the element ad's banner with its image and detail button, in code. */
public class DefaultBannerViewFactory extends ElementAdViewFactory {
    public DefaultBannerViewFactory() {
        super(BANNER_IMAGE, PLAIN);
    }
}
