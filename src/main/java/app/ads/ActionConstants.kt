package app.ads

/**
 * Local broadcast actions between the notification listener and the island service: first is a
 * posted notification, second a removed one.
 */
object ActionConstants {
    object Actions {
        @Suppress("ClassName")
        object notification {
            fun postedAction() = "com.mb.smart.action.NOTIFICATION_POSTED"
            fun removedAction() = "com.mb.smart.action.NOTIFICATION_REMOVED"
        }

        val firstAction = notification.postedAction()
        val secondAction = notification.removedAction()
    }
}
