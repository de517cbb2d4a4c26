package ads;

import app.ads.ElementAdViewFactory;

/** Builds the element ad's card (image and text), in code. */
public class DefaultCardLayout extends ElementAdViewFactory {
    public DefaultCardLayout() {
        super(CARD, PLAIN);
    }
}
