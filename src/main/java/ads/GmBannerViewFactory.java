package ads;

import app.ads.ElementAdViewFactory;

/** Builds the element ad's banner with its image and detail button, in GroMore's container, in code. */
public class GmBannerViewFactory extends ElementAdViewFactory {
    public GmBannerViewFactory() {
        super(BANNER_IMAGE, GROMORE);
    }
}
