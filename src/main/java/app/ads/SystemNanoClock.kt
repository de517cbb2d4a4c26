package app.ads

/** 基于 System.nanoTime 的时间读数。 */
object SystemNanoClock : AbstractClock() {
    /**
     * nanoTime has no fixed origin, so readings mean something only as differences.
     */
    override fun now() = System.nanoTime()
}
