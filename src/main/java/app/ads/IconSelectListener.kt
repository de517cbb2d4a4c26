package app.ads

/** A picture chosen on a DIY picture page: -1 with a photo from the album, 0 with a listed picture's URL. */
fun interface IconSelectListener {
    fun onSelect(type: Int, path: String)
}
