package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ads.ElementInflater;

/** Builds the full-screen element ad view's frame in code: its container fills the screen. */
public class ImageViewFactory implements ViewFactory {
    @Override
    public View createView(Context context) {
        return ElementInflater.build(context, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
