package ads;

import app.ads.ElementAdViewFactory;

/** Builds the element ad's card (image and text), in GDT's container, in code. */
public class QqCardLayout extends ElementAdViewFactory {
    public QqCardLayout() {
        super(CARD, GDT);
    }
}
