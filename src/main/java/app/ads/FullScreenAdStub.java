/*
 * Placeholder full-screen ad whose load immediately reports an error with code Integer.MIN_VALUE
 * to a non-null callback. canShow and isLoaded return false, and the constructor and reset do
 * nothing.
 */
package app.ads;

import android.app.Activity;

/**
 * 占位实现：加载时直接回调错误，不会展示广告。
 */
public class FullScreenAdStub {

    public FullScreenAdStub(Activity activity) {
    }

    public void reset() {
    }

    public void load(Activity activity, String slotId, AdCallbacks2.AdCallback callback) {
        if (callback != null) {
            callback.onError(Integer.MIN_VALUE, StringUtil.decode(""));
        }
    }

    public boolean canShow(Activity activity) {
        return false;
    }

    public boolean isLoaded() {
        return false;
    }
}
