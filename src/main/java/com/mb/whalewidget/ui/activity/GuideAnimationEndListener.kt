/*
 * Frame-animation listener that moves the guide controller to page 1 once the animation finishes,
 * while start, frame and repeat events do nothing.
 */
package com.mb.whalewidget.ui.activity

import com.app.hubert.guide.core.Controller
import app.ads.FrameAnimator2.FrameListener

class GuideAnimationEndListener(
    private val controller: Controller,
) : FrameListener {
    override fun onAnimationStart() {
    }

    override fun onFrameChanged(i: Int) {
    }

    override fun onAnimationEnd() {
        controller.showPage(1)
    }

    override fun onAnimationRepeat() {
    }
}
