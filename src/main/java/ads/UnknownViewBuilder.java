package ads;

import app.ads.FeedCardViewFactory;

/** Builds the feed ad card with only its texts (a network's express view goes into the video frame), in code. */
public class UnknownViewBuilder extends FeedCardViewFactory {
    public UnknownViewBuilder() {
        super(0, PLAIN, false);
    }
}
