/*
 * On cancellation, makes a single call on its linked-list node; invoke forwards to onCancelled,
 * and the cause is ignored.
 */
package app.ads

import kotlinx.coroutines.internal.LockFreeLinkedListNode

/**
 * 取消时对给定的链表节点进行处理。
 */
class RemoveOnCancelHandler(
    private val node: LockFreeLinkedListNode
) : CancellationHandler() {
     override fun onCancelled(cause: Throwable?) {
        node.X()
    }

    override fun invoke(cause: Throwable?) {
        onCancelled(cause)
    }

    override fun toString(): String = "RemoveOnCancel[${node}]"
}
