package app.ads;

import android.view.View;

import androidx.fragment.app.Fragment;

/** What the content screens report to their hosts (news feed, video feed, video ad, content lists). */
public interface AdLoader4 {

    /** The news list loaded a page; true when it holds alternate (ad) entries. */
    interface FeedAdListener {
        void onFeedLoaded(boolean hasAlternate);
    }

    /** The video feed's page, its plays and page turns. */
    interface FeedLoadListener {
        void onFragmentLoaded(Fragment fragment);

        void onVideoPlay(int index);

        void onError(int code, String message);

        void onPageChange(int index);

        void onVideoComplete(int index);
    }

    /** A video ad's view, or why there is none. */
    interface ItemClickListener {
        void onLoad(View adView);

        void onError(int code, String message);
    }

    /** The content lists that were asked for. */
    interface ListCallback {
    }
}
