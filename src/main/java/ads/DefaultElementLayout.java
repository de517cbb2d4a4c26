package ads;

import app.ads.ElementAdViewFactory;

/** Builds the element ad's float icon, in code. */
public class DefaultElementLayout extends ElementAdViewFactory {
    public DefaultElementLayout() {
        super(FLOAT_ICON, PLAIN);
    }
}
