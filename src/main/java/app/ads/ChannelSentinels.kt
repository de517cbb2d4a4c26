/*
 * Defines a named sentinel object, REMOVE_PREPARED, and an empty function.
 */
package app.ads

@JvmField
val REMOVE_PREPARED: Any = Symbol("REMOVE_PREPARED")

fun sentinelsNoOp() {}
