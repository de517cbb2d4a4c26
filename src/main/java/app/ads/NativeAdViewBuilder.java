package app.ads;

/** Builds the feed ad card with three images, in code. */
public class NativeAdViewBuilder extends FeedCardViewFactory {
    public NativeAdViewBuilder() {
        super(3, PLAIN, false);
    }
}
