/*
 * Returns the given suspend lambda unchanged, so wrapping adds no behaviour around it.
 */
package app.ads

@SinceKotlin("1.2")
public inline fun <R> wrapBlock(
    noinline block: suspend () -> R
): suspend () -> R {
    return block
}
