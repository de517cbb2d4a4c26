/*
 * Fades a view's alpha from fromAlpha, fully transparent by default, up to fully opaque over 300
 * ms.
 */
package app.ads

import android.animation.ObjectAnimator
import android.view.View

/**
 * 自定义渐入动画
 */
class AlphaFadeAnimation @JvmOverloads constructor(val fromAlpha: Float = DEFAULT_FROM_ALPHA): ViewAnimator {
    companion object {
        const val DEFAULT_FROM_ALPHA = 0f
    }

    override fun animateIn(view: View) {
        ObjectAnimator.ofFloat(view, "alpha",fromAlpha, 1f).setDuration(300).start()
    }

}
