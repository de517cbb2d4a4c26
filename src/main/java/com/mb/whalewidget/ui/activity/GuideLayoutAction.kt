/*
 * Click handler for the guide layout that disables the layout, then plays a non-repeating frame
 * animation on the given ImageView through the activity's shared animator. It attaches a listener
 * so guide page 1 is shown when the animation ends.
 */
package com.mb.whalewidget.ui.activity

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.hubert.guide.core.Controller
import app.ads.TextPhrases

class GuideLayoutAction(
    private val applyLayout: ConstraintLayout,
    private val activity: SplashActivity,
    private val ivLoadAnim: ImageView,
    private val controller: Controller,
) : Function1<ConstraintLayout, Unit> {
    override fun invoke(layout: ConstraintLayout) {
        // Disabling the layout first means it is no longer in the enabled state while the
        // animation plays.
        applyLayout.isEnabled = false

        activity.disposables.setImageView(ivLoadAnim)
        activity.disposables.setFrames(TextPhrases.getFrames())
        activity.disposables.setDuration(50)
        activity.disposables.setRepeat(false)
        activity.disposables.startAnimation()
        activity.disposables.setListener(
            GuideAnimationEndListener(
                controller = controller,
            )
        )
    }
}
