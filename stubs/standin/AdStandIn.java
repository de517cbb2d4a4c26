// Shared part of the ad SDK stand-ins in stubs/ (no SDK of its own): the placeholder ad view, the full-screen placeholder and the fill switch.
package standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * What the ad SDK stand-ins share. A load fills while the fill switch is on and the slot id is not
 * blank; otherwise it fails through the SDK's own error callback. The ad is a solid block with the
 * word "Ad": a click on it runs the SDK's click callback, its close control the close callback.
 * Nothing here ever grants a reward.
 */
public final class AdStandIn {
    public static final String TAG = "AdStandIn";
    /** Error code and message the stand-ins report when a load does not fill. */
    public static final int NO_FILL_CODE = 40004;
    public static final String NO_FILL_MESSAGE = "no ad fill";
    /** Tag of the close (or skip) control, for tests that click it. */
    public static final String CLOSE_TAG = "ad_standin_close";
    /** Tag of the "Ad" block, for tests that click it. */
    public static final String AD_TAG = "ad_standin_ad";

    private static final int AD_COLOR = 0xFF3F51B5;
    private static final int CLOSE_COLOR = 0xFF424242;
    private static volatile boolean fill = true;
    private static Handler main;

    private AdStandIn() {
    }

    /** Test hook: false makes every stand-in load fail through its SDK's error callback; true (the default) fills. */
    public static void setFillForTest(boolean fills) {
        fill = fills;
    }

    /** Whether a load for this slot fills. */
    public static boolean fills(String slotId) {
        return fill && slotId != null && !slotId.trim().isEmpty();
    }

    /** Runs the task on the main thread after the current one, as the SDKs deliver their callbacks. */
    public static synchronized void post(Runnable task) {
        if (main == null) {
            main = new Handler(Looper.getMainLooper());
        }
        main.post(task);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    /**
     * The placeholder ad: a coloured block with the word "Ad" (click runs onClick) and, when onClose
     * is given, a control with closeLabel at its top end (click runs onClose).
     */
    public static FrameLayout adView(Context context, String closeLabel, Runnable onClick, Runnable onClose) {
        FrameLayout root = new FrameLayout(context);
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setTag(AD_TAG);
        ad.setTextColor(Color.WHITE);
        ad.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(AD_COLOR);
        ad.setMinimumHeight(dp(context, 56));
        ad.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.run();
            }
        });
        root.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (onClose != null) {
            TextView close = new TextView(context);
            close.setText(closeLabel);
            close.setTag(CLOSE_TAG);
            close.setTextColor(Color.WHITE);
            close.setBackgroundColor(CLOSE_COLOR);
            int pad = dp(context, 6);
            close.setPadding(pad, pad / 2, pad, pad / 2);
            close.setOnClickListener(v -> onClose.run());
            root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return root;
    }

    /** Runs onShown once the view is on screen (attached to a window). */
    public static void whenShown(View view, Runnable onShown) {
        if (view.isAttachedToWindow()) {
            post(onShown);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onShown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** Takes the view out of its parent, as a closed ad leaves the screen. */
    public static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Shows the full-screen placeholder (reward, interstitial, full-screen video) as a dialog over the
     * activity: onShow when it is on screen, onClick on a click on the ad, onClose when the close
     * control (or Back) dismisses it.
     */
    public static Dialog showFullScreen(Activity activity, Runnable onShow, Runnable onClick, Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(adView(activity, "Close", onClick, dialog::dismiss));
        dialog.setOnShowListener(d -> {
            if (onShow != null) {
                onShow.run();
            }
        });
        dialog.setOnDismissListener(d -> {
            if (onClose != null) {
                onClose.run();
            }
        });
        dialog.show();
        return dialog;
    }

    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
