package ads;

import app.ads.FeedCardViewFactory;

/** Builds the feed ad card with one small image, in code. */
public class SmallImgViewFactory extends FeedCardViewFactory {
    public SmallImgViewFactory() {
        super(1, PLAIN, false);
    }
}
