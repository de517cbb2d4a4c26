package ads;

import app.ads.ElementAdViewFactory;

/** Builds the element ad's banner with its image and detail button, in GDT's container, in code. */
public class QqBannerViewFactory extends ElementAdViewFactory {
    public QqBannerViewFactory() {
        super(BANNER_IMAGE, GDT);
    }
}
