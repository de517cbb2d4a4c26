package ads;

import app.ads.FeedCardViewFactory;

/** Builds the feed ad card with a video frame, in code. */
public class LargeVideoViewBuilder extends FeedCardViewFactory {
    public LargeVideoViewBuilder() {
        super(0, PLAIN, true);
    }
}
