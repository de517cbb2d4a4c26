/*
 * Stores each received CountDownScope in the shared Ref, overwriting any earlier one, so the Ref's
 * holder can reach it.
 */
package com.mb.whalewidget.ui.pay

import app.ads.CountDownScope
import kotlin.jvm.internal.Ref

// 保存倒计时的作用域。
internal class MemPayActivityStartCountDown1(
    private val timeDownScope: Ref.ObjectRef<CountDownScope>) : (CountDownScope) -> Unit {
    override fun invoke(it: CountDownScope) {
        this.timeDownScope.element = it
    }

}
