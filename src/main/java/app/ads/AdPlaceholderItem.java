package app.ads;

import com.fentalix.inland.sdk.adclub.feed.BaseIAdClubFeed;
import com.fentalix.inland.sdk.adcontent.open.ContentItem;

/** The news list's slot for a feed ad: the ad position it is for and, once loaded, the ad card. */
public class AdPlaceholderItem extends ContentItem {
    public String posId;
    public BaseIAdClubFeed feed;

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String getPosId() {
        return posId;
    }

    public BaseIAdClubFeed getFeed() {
        return feed;
    }

    public void setFeed(BaseIAdClubFeed feed) {
        this.feed = feed;
    }
}
