package app.ads;

/** Builds the element ad's full-screen image, in code. */
public class DefaultElementViewFactory extends ElementAdViewFactory {
    public DefaultElementViewFactory() {
        super(FULL_SCREEN, PLAIN);
    }
}
