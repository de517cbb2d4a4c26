package app.ads

import kotlinx.coroutines.d

/**
 * A simple event loop implementation that can be used with a single thread.
 */
class ThreadEventLoop(
    /**
     * The thread that this event loop is associated with.
     */
    @JvmField val thread: Thread
) : d() {
    /**
     * Always returns the thread given to the constructor, which cannot be reassigned.
     */
    override fun W(): Thread = thread
}
