package app.ads;

import android.app.Activity;

/** The native video ad of a video position; no network here serves one, so the load fails through onError. */
public class NativeVideoAdLoader {

    public void load(Activity activity, String name, String requestId, AdLoader4.ItemClickListener listener) {
        if (listener != null) {
            listener.onError(Integer.MIN_VALUE, StringUtil.decode(""));
        }
    }
}
