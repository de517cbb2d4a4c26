package ads;

import app.ads.FeedCardViewFactory;

/** Builds the feed ad card with the media view only, in GroMore's container, in code. */
public class UnknownVideoViewFactory extends FeedCardViewFactory {
    public UnknownVideoViewFactory() {
        super(0, GROMORE, true);
    }
}
