package com.mb.whalewidget.ui.dialog.diy

import app.ads.Failure

/**
 * Discards the failure; nothing is reported or retried here.
 */
internal object IgnoredFailure : (Failure) -> Unit {
    override operator fun invoke(it: Failure) {
    }
}
