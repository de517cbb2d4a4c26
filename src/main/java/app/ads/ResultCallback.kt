package app.ads

/**
 * result is nullable and untyped, so implementations must check it before use.
 */
interface ResultCallback {
    fun onResult(result: Any?)
}
