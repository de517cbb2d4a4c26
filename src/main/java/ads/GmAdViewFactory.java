package ads;

import app.ads.ElementAdViewFactory;

/** Builds the element ad's banner (icon and text), in GroMore's container, in code. */
public class GmAdViewFactory extends ElementAdViewFactory {
    public GmAdViewFactory() {
        super(BANNER, GROMORE);
    }
}
