package app.ads;

import android.app.Activity;

/**
 * The video feed of a position served by neither DP nor Baidu (the Kuaishou content feed). The
 * Kuaishou SDK here serves ads only, not its content feed, so there is no feed to show: the
 * listener hears a load with none.
 */
public class VideoFeedLoader {

    public void load(Activity activity, String posId, AdLoader4.FeedLoadListener listener) {
        if (listener != null) {
            listener.onFragmentLoaded(null);
        }
    }
}
