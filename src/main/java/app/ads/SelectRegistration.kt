package app.ads

import kotlin.coroutines.startCoroutine

class SelectRegistration<R>(
    @JvmField val select: SelectInstance<R>,
    @JvmField val block: suspend () -> R
) : SelectNode() {
    override fun invoke(cause: Throwable?) {
        // Start the block only if this registration wins the select.
        if (select.trySelect()) {
            // The block's result or thrown exception completes select.result. The cause argument
            // is not used.
            block.startCoroutine(select.result)
        }
    }
}
