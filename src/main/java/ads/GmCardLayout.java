package ads;

import app.ads.ElementAdViewFactory;

/** Builds the element ad's card (image and text), in GroMore's container, in code. */
public class GmCardLayout extends ElementAdViewFactory {
    public GmCardLayout() {
        super(CARD, GROMORE);
    }
}
