package ads;

import app.ads.FeedCardViewFactory;

/** Builds the feed ad card with the media view, in GroMore's container, in code. */
public class LargeVideoViewFactory extends FeedCardViewFactory {
    public LargeVideoViewFactory() {
        super(0, GROMORE, true);
    }
}
