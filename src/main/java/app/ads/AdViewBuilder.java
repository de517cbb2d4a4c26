package app.ads;

/** Builds the element ad's full-screen image (the content NativeAdViewFactory2 puts into GDT's container), in code. */
public class AdViewBuilder extends ElementAdViewFactory {
    public AdViewBuilder() {
        super(FULL_SCREEN, PLAIN);
    }
}
