/*
 * Callback that takes no arguments; invoking it has no effect.
 */
package com.mb.whalewidget.ui.activity

object RemoteConfigAction : Function0<Unit> {
    override fun invoke() {
    }
}
