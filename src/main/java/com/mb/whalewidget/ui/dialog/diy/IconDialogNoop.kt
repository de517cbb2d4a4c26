/*
 * Stateless singleton callback; invoking it runs an empty method.
 */
package com.mb.whalewidget.ui.dialog.diy

internal object IconDialogNoop : () -> Unit {
    fun noop() {}
    override operator fun invoke() = noop()
}
