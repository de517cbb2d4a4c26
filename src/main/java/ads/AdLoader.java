package ads;

import androidx.fragment.app.Fragment;

import app.ads.AdLoader4;

/** {@link AdLoader4}'s listeners under the name the news screens use, with the news page's own load listener. */
public interface AdLoader extends AdLoader4 {

    /** A news page of a content network (vendor): prepared, loaded (null when there is none), shown, closed, failed. */
    interface FeedLoadListener {
        void onPrepare(int vendor);

        void onLoaded(Fragment fragment);

        void onShow(int vendor);

        void onClose(int vendor);

        void onError(int vendor, String message);
    }
}
