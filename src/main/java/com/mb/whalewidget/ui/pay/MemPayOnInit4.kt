package com.mb.whalewidget.ui.pay

// Callback that does nothing.
internal object MemPayOnInit4 : Function0<Unit> {
    /**
     * Has no side effects and returns Unit on every call.
     */
    override fun invoke() {}
}
