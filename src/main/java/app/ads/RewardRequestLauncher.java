/*
 * Never loads an ad: load at once reports code Integer.MIN_VALUE to a non-null callback, and
 * cancel does nothing.
 */
package app.ads;

import android.app.Activity;

public class RewardRequestLauncher {

    public void load(Activity activity, String unitId, AdCallbacks2.AdCallback callback) {
        if (callback != null)
            callback.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
    }

    public void cancel() {

    }

}
