package app.ads;

import android.content.Context;
import android.view.View;

/**
 * Builds the content of the GDT video feed card in code: the card with GDT's media view in its
 * video frame, without a container ({@link NativeAdViewFactory} puts it into GDT's).
 */
public class FeedAdContentViewFactory extends FeedCardViewFactory {
    public FeedAdContentViewFactory() {
        super(0, GDT, true);
    }

    @Override
    public View createView(Context context) {
        return createCard(context);
    }
}
