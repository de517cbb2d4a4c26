/*
 * Callback that takes no arguments; invoking it has no effect.
 */
package com.mb.whalewidget.ui.activity

object WidgetsAction : () -> Unit {
    override fun invoke() {
    }
}
