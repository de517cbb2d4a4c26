/*
 * Shows a toast inside an Activity's own window by supplying that window's WindowManager and
 * toast-style layout parameters to the base class.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * 可显示在Activity上的Toast(会随着Activity的消失而消失)
 *
 */

public class ActivityToast extends BaseToast {

    public ActivityToast(@NonNull Context context) {
        super(context);
    }

    @Override
    public WindowManager findWindowManager() {
        // Only an Activity context yields a window manager; any other Context makes this method
        // return null.
        if (context instanceof Activity) {
            return ((Activity) context).getWindowManager();
        }
        return null;
    }

    @Override
    public WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Not focusable, so the toast window does not take key input focus away from the activity
        // under it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.TRANSLUCENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = android.R.style.Animation_Toast;
        // Position comes from the base class's gravity and offsets, read again each time
        // parameters are created.
        params.gravity = getGravity();
        params.x = getXOffset();
        params.y = getYOffset();
        return params;
    }
}
