package ads;

import app.ads.FeedCardViewFactory;

/** Builds the feed ad card with one large image, in GDT's container, in code. */
public class QqLargeImgViewFactory extends FeedCardViewFactory {
    public QqLargeImgViewFactory() {
        super(1, GDT, false);
    }
}
