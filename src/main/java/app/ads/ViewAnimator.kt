package app.ads

import android.view.View

/** An entrance animation run on a view (AlphaFadeAnimation, SlideInAnimation, TranslateXAnimator). */
interface ViewAnimator {
    fun animateIn(view: View)
}
