package support

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

/** Small view animations of the guide pages. */
object AnimUtils {
    /** Nudges the view sideways and back, over and over, to point at the next step. */
    @JvmStatic
    fun startHint(view: View?) {
        view ?: return
        val shift = 8f * view.resources.displayMetrics.density
        view.startAnimation(TranslateAnimation(0f, shift, 0f, 0f).apply {
            duration = 600
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        })
    }
}
