package app.ads

import android.app.Application

/** The app's own event reporting, switched on once the user has agreed to the privacy policy. */
object AnalyticsConfig {
    @JvmStatic
    fun init(app: Application) = EventTracker.setEnabled(true)
}
