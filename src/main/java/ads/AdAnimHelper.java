package ads;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Brings in an element ad's close control once its ads show: it fades in (or runs the given
 * animation); a tap on it takes the element off the screen and runs onClosed.
 */
public final class AdAnimHelper {
    private AdAnimHelper() {
    }

    public static void startEntryAnimation(Animation animation, View element, View closeView,
                                           Animation.AnimationListener listener, Runnable onClosed) {
        if (closeView == null) {
            return;
        }
        Animation entry = animation;
        if (entry == null) {
            entry = new AlphaAnimation(0f, 1f);
            entry.setDuration(300);
        }
        if (listener != null) {
            entry.setAnimationListener(listener);
        }
        closeView.setVisibility(View.VISIBLE);
        closeView.startAnimation(entry);
        closeView.setOnClickListener(v -> {
            if (element != null) {
                element.setVisibility(View.GONE);
            }
            if (onClosed != null) {
                onClosed.run();
            }
        });
    }
}
