package ads;

import app.ads.ElementAdViewFactory;

/** Builds the element ad's banner (icon and text), in GDT's container, in code. */
public class QqAdViewFactory extends ElementAdViewFactory {
    public QqAdViewFactory() {
        super(BANNER, GDT);
    }
}
