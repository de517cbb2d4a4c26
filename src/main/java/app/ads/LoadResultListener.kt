package app.ads

/** A picture chosen in a DIY dialog: a result code (-1, or the chosen cell size) and its path. */
fun interface LoadResultListener {
    fun onResult(index: Int, path: String)
}
