/*
 * Skip handler that records event 600002, opens LoginActivity and then finishes the splash
 * activity.
 */
package com.mb.whalewidget.ui.activity

import android.widget.TextView
import app.ads.trackEvent

class GuideSkipClickListener(
    private val activity: SplashActivity,
) : Function1<TextView, Unit> {
    override fun invoke(it: TextView) {
        trackEvent(activity, "600002")
        LoginActivity.startActivity(activity)
        activity.finish()
    }
}
