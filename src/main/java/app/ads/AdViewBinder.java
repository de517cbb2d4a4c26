package app.ads;

import androidx.annotation.NonNull;

/** A view that shows one ad of a position's config, with the display options it was given. */
public interface AdViewBinder {
    void bindAd(@NonNull AdInfo adInfo, @NonNull AdOptions adOptions);
}
