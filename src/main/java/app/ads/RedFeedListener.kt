package app.ads

/** How buying red-packet credits ended: paid (with the pay type) or not. */
interface RedFeedListener {
    fun onPaySuccess(type: Int)

    fun onFailed()
}
