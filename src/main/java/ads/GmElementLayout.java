package ads;

import app.ads.ElementAdViewFactory;

/** Builds the element ad's float icon, in GroMore's container, in code. */
public class GmElementLayout extends ElementAdViewFactory {
    public GmElementLayout() {
        super(FLOAT_ICON, GROMORE);
    }
}
