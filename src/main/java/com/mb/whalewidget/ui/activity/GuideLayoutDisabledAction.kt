/*
 * Click handler that disables the guide layout, opens LoginActivity and finishes the splash
 * activity so it is removed from the back stack.
 */
package com.mb.whalewidget.ui.activity

import androidx.constraintlayout.widget.ConstraintLayout

class GuideLayoutDisabledAction(
    private val applyLayout: ConstraintLayout,
    private val activity: SplashActivity,
) : Function1<ConstraintLayout, Unit> {
    override fun invoke(layout: ConstraintLayout) {
        applyLayout.isEnabled = false
        LoginActivity.startActivity(activity)
        activity.finish()
    }
}
