package ads;

import app.ads.ElementAdViewFactory;

/** Builds the element ad's banner (icon and text), in code. */
public class DefaultAdViewFactory extends ElementAdViewFactory {
    public DefaultAdViewFactory() {
        super(BANNER, PLAIN);
    }
}
