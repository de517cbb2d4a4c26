/*
 * Abstract RelativeLayout whose bindAd stores the given AdInfo and AdOptions in public fields for
 * subclasses to read when they render.
 */
package app.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public abstract class BaseAdLayout extends RelativeLayout implements AdViewBinder {

    public AdInfo adInfo;

    public AdOptions adOptions;

    public BaseAdLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    public void bindAd(@NonNull AdInfo adInfo, @NonNull AdOptions adOptions) {
        this.adInfo = adInfo;
        this.adOptions = adOptions;
    }
}
