package ads;

import app.ads.FeedCardViewFactory;

/** Builds the feed ad card with only its texts, in GDT's container, in code. */
public class UnknownQqViewFactory extends FeedCardViewFactory {
    public UnknownQqViewFactory() {
        super(0, GDT, false);
    }
}
