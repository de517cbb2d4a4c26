package app.ads;

/** Builds the element ad's full-screen image, in GroMore's container, in code. */
public class GmElementViewFactory extends ElementAdViewFactory {
    public GmElementViewFactory() {
        super(FULL_SCREEN, GROMORE);
    }
}
