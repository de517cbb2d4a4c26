package ads;

import app.ads.ElementAdViewFactory;

/** Builds the element ad's full-screen image, in GDT's container, in code. */
public class QqFullScreenImgLayout extends ElementAdViewFactory {
    public QqFullScreenImgLayout() {
        super(FULL_SCREEN, GDT);
    }
}
