package ads;

import app.ads.ElementAdViewFactory;

/** Builds the element ad's float icon, in GDT's container, in code. */
public class QqElementLayout extends ElementAdViewFactory {
    public QqElementLayout() {
        super(FLOAT_ICON, GDT);
    }
}
