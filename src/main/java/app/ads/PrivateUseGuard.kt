/*
 * Both functions ignore their argument and always throw UnsupportedOperationException, so every
 * call fails.
 */
package app.ads

object PrivateUseGuard {
    fun throwPrivateUse(_data: Any?) {
        throw UnsupportedOperationException("This function can only be used privately")
    }

    fun throwPrivateCall(_sender: Any?) {
        throw UnsupportedOperationException("This function can only be used privately")
    }
}
