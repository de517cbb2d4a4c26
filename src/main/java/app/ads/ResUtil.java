package app.ads;

import android.content.Context;

/** Resource ids by name. */
public final class ResUtil {
    private ResUtil() {
    }

    /**
     * The id of the app's string resource of that name; a name that names none (the ad classes'
     * hidden names read as empty here) gives the app's label, the name an SDK is told.
     */
    public static int getStringResId(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id != 0 ? id : context.getApplicationInfo().labelRes;
    }
}
