package app.ads

/**
 * A list page tells its host whether the floating member entry may show: it hides while the list
 * scrolls. The pages call it under several names.
 */
interface ScrollListener {
    fun onFloatingChanged(visible: Boolean)
    fun onFloating(visible: Boolean) = onFloatingChanged(visible)
    fun setFloatingVisible(visible: Boolean) = onFloatingChanged(visible)
}

typealias ThemeScrollListener = ScrollListener
