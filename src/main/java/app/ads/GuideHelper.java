/*
 * Entry points that start a GuideBuilder from an activity or from either fragment type. A reset
 * method writes 0 for a key in the NewbieGuide preferences.
 */
package app.ads;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

public class GuideHelper {

    public static final String PREF_NAME = "NewbieGuide";
    public static final int FLAG_NONE = -1;
    public static final int FLAG_SHOW = 1;

    public static GuideBuilder fromActivity(Activity activity) {
        return new GuideBuilder(activity);
    }

    public static GuideBuilder fromFragment(androidx.fragment.app.Fragment fragment) {
        return new GuideBuilder(fragment);
    }

    public static GuideBuilder fromFragment(Fragment fragment) {
        return new GuideBuilder(fragment);
    }


    /** 重置某个页面key的状态 */
    public static void resetShown(Context context, String key) {
        // Writes 0, which is neither FLAG_NONE nor FLAG_SHOW. apply saves to disk asynchronously,
        // but reads through the same preferences see the new value at once.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit().putInt(key, 0).apply();
    }
}
