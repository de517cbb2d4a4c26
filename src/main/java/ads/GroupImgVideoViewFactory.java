package ads;

import app.ads.FeedCardViewFactory;

/** Builds the feed ad card with three images and the media view, in GroMore's container, in code. */
public class GroupImgVideoViewFactory extends FeedCardViewFactory {
    public GroupImgVideoViewFactory() {
        super(3, GROMORE, true);
    }
}
