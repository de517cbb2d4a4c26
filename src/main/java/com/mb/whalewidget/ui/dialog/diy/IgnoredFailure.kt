/*
 * Failure callback that accepts any Throwable and discards it.
 */
package com.mb.whalewidget.ui.dialog.diy

import kotlin.Throwable as Failure

internal object IgnoredFailure : (Failure) -> Unit {
    override operator fun invoke(it: Failure) {
    }
}
