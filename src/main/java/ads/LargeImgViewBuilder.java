package ads;

import app.ads.FeedCardViewFactory;

/** Builds the feed ad card with one large image, in code. */
public class LargeImgViewBuilder extends FeedCardViewFactory {
    public LargeImgViewBuilder() {
        super(1, PLAIN, false);
    }
}
