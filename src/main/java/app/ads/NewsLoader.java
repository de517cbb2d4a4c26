package app.ads;

import android.app.Activity;

import ads.AdLoader;

/**
 * The Kuaishou news page of a content position. The Kuaishou SDK here serves ads only, not its
 * content pages, so there is no page to show: the listener hears a page load with none.
 */
public class NewsLoader {
    public static final int KUAISHOU = 15;

    public void load(Activity activity, String posId, AdLoader.FeedLoadListener listener) {
        if (listener == null) {
            return;
        }
        listener.onPrepare(KUAISHOU);
        listener.onLoaded(null);
    }
}
