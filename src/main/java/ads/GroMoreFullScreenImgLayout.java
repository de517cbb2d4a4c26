package ads;

import app.ads.ElementAdViewFactory;

/** Builds the element ad's full-screen image, in GroMore's container, in code. */
public class GroMoreFullScreenImgLayout extends ElementAdViewFactory {
    public GroMoreFullScreenImgLayout() {
        super(FULL_SCREEN, GROMORE);
    }
}
