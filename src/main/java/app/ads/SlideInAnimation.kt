/*
 * Slides a view in from the right over 300 ms by animating translationX from the root view's width
 * down to 0.
 */
package app.ads

import android.animation.ObjectAnimator
import android.view.View

class SlideInAnimation : ViewAnimator {
    override fun animateIn(view: View) {
        ObjectAnimator.ofFloat(
            view,
            "translationX",
            view.rootView.width.toFloat(),
            0f
        ).apply {
            duration = 300
            start()
        }
    }
}
