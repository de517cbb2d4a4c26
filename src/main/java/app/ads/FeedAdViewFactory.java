package app.ads;

/** Builds the feed ad card with one image (the vertical card), in code. */
public class FeedAdViewFactory extends FeedCardViewFactory {
    public FeedAdViewFactory() {
        super(1, PLAIN, false);
    }
}
