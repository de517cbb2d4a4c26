/*
 * Static holder for a DPLuck callback and three luck listeners that other code assigns.
 * getLuckView delegates to the callback and returns null until one is set.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.dp.DPLuck;
import com.bytedance.sdk.dp.IDPLuckListener;

public class LuckViewProvider {
    public static DPLuck.Callback callback;
    public static IDPLuckListener loadListener;
    public static IDPLuckListener showListener;
    public static IDPLuckListener closeListener;

    public static View getLuckView(Context context, int type) {
        if (callback != null) {
            return callback.getLuckView(context, type);
        }
        return null;
    }
}
