/*
 * Slides a view in from the left, animating translationX from minus the root view's width to 0
 * over 300 ms.
 */
package app.ads

import android.animation.ObjectAnimator
import android.view.View

class TranslateXAnimator : ViewAnimator{

    override fun animateIn(view: View) {
        val animator =
            ObjectAnimator.ofFloat(view,"translationX",- view.rootView.width.toFloat(),0f)
        animator.duration = 300
        animator.start()
    }
}
