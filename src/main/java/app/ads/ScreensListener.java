package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * What {@link SplashLauncher} does when the splash is due and on the screen broadcasts it receives:
 * it opens the splash over the activity that starts (unless that one is the splash); the screen
 * hooks do nothing unless a subclass handles them.
 */
public class ScreensListener {

    public static void launchSplash(Activity activity, Class<?> splashClass) {
        if (activity == null || splashClass == null || splashClass.isInstance(activity)) {
            return;
        }
        activity.startActivity(new Intent(activity, splashClass));
    }

    public void onUserPresent(Context context, Intent intent, Class<?> splashClass) {
    }

    public void onScreenOn(Context context, Intent intent, Class<?> splashClass) {
    }

    public void onScreenOff(Context context, Intent intent, Class<?> splashClass) {
    }
}
