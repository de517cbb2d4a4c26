package app.ads;

import android.app.Activity;

public class FallbackAdLoader2 {

    // Loads nothing; always reports an error to the listener.
    public void loadAd(Activity context, String codeId, AdCallbacks2.AdCallback listener) {
        if (null != listener) {
            listener.onError(Integer.MIN_VALUE, StringUtil.decode(""));
        }
    }

    public void release() {

    }
}
