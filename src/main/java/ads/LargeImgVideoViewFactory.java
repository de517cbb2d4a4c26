package ads;

import app.ads.FeedCardViewFactory;

/** Builds the feed ad card with one large image and the media view, in GroMore's container, in code. */
public class LargeImgVideoViewFactory extends FeedCardViewFactory {
    public LargeImgVideoViewFactory() {
        super(1, GROMORE, true);
    }
}
