package app.ads

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * An operation whose outcome is decided only once: the first decision stored wins.
 */
@PublishedApi
internal abstract class Consensus<in T> : OperationDescriptor() {
    /**
     * Volatile so every thread sees a stored decision. The updater finds this field by the name
     * "_consensus", so renaming it breaks the companion when the class loads.
     */
    @Volatile
    private var _consensus: Any = ConsensusMarkers.NO_DECISION

    @Suppress("UNCHECKED_CAST")
    final override fun resolve(affected: Any?): Any? {
        var decision: Any? = _consensus
        if (decision === ConsensusMarkers.NO_DECISION) {
            // Several threads may compute proposals at once; tryDecide keeps only the first one
            // stored, and every caller gets that one.
            decision = tryDecide(proposeValue(affected as T))
        }
        // Runs on every resolve, also when the decision already existed.
        onDecided(affected as T, decision)
        return decision
    }

    /**
     * Computes the decision proposed for the given node.
     */
    abstract fun proposeValue(affected: T): Any?

    abstract fun onDecided(affected: T, decision: Any?)

    /**
     * Returns the decision, or [ConsensusMarkers.NO_DECISION] if no decision was made yet.
     */
    fun getDecision(): Any? = _consensus

    fun isDecided(): Boolean = getDecision() !== ConsensusMarkers.NO_DECISION

    /**
     * Stores [decision] unless a decision already exists; returns the decision in effect.
     */
    fun tryDecide(decision: Any?): Any? {
        val current = _consensus
        if (current !== ConsensusMarkers.NO_DECISION) {
            return current
        }
        if (CONSENSUS_UPDATER.compareAndSet(this, ConsensusMarkers.NO_DECISION, decision)) {
            return decision
        } else {
            // The CAS lost to another thread, so that thread's decision is the one in effect.
            return _consensus
        }
    }

    override fun asNode(): Consensus<*> = this

    open fun getPriority(): Long = 0

    companion object {
        @JvmField
        val CONSENSUS_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            Consensus::class.java,
            Any::class.java, "_consensus"
        ) as AtomicReferenceFieldUpdater<Consensus<*>, Any?>
    }
}
