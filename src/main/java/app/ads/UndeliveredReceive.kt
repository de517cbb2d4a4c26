/*
 * An ElementWithContinuation that, once the base resume succeeds, passes pollResult and the
 * continuation's context to onUndeliveredElement through callUndeliveredElement; a failed resume
 * returns false without calling it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ads

import kotlinx.coroutines.internal.callUndeliveredElement

public class UndeliveredReceive<E>(
    pollResult: E,
    cont: ReceiveContinuation<in Unit>,
    @JvmField
    public val onUndeliveredElement: (E) -> Unit
) : ElementWithContinuation<E>(pollResult, cont) {

    override fun tryResume(): Boolean {
        if (!super.tryResume()) return false

        callUndeliveredHandler()
        return true
    }

    override fun callUndeliveredHandler() {
        onUndeliveredElement.callUndeliveredElement(pollResult, cont.context)
    }
}
