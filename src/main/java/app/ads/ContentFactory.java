package app.ads;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.fentalix.inland.sdk.adcontent.fragment.NewsFragment;

import java.util.List;

/** Makes the news screens NewsSdkManager hands out: a channel's news feed, or a DP content feed. */
public class ContentFactory {
    public Context context;

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The DP content feed of the given app (the service is the feed's code id). */
    public Fragment createContentFragment(String service, String appId, String appKey) {
        return new TtNewsProvider().createFragment(context, appId, appKey, service, "", "", null);
    }

    public Fragment createFeedFragment(String type, AdLoader4.FeedAdListener listener, String from, String tagId) {
        return createFeedFragmentWithFlags(type, listener, from, tagId, false, true);
    }

    /** The news feed of channel type: ads at position from, the splash of tagId between refreshes. */
    public Fragment createFeedFragmentWithFlags(String type, AdLoader4.FeedAdListener listener, String from, String tagId,
                                                boolean onlyAd, boolean trackOn) {
        return NewsFragment.newInstance(type, listener, from, tagId, onlyAd, trackOn);
    }

    /** The content lists come from the ad server, whose address is hidden in this code: none to load. */
    public void loadContent(Context context, List<String> repeatIds, AdLoader4.ListCallback listener) {
        Logger3.info("content lists not reachable " + repeatIds);
    }
}
