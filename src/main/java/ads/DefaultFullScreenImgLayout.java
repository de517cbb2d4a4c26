package ads;

import app.ads.ElementAdViewFactory;

/** Builds the element ad's full-screen image, in code. */
public class DefaultFullScreenImgLayout extends ElementAdViewFactory {
    public DefaultFullScreenImgLayout() {
        super(FULL_SCREEN, PLAIN);
    }
}
