package app.ads

/**
 * A fragment whose status bar and lazy loading LazyLoadDelegate drives: initImmersionBar runs when
 * the fragment is shown and immersionBarEnabled is true; the other hooks mark visibility changes
 * and the first time the fragment is shown.
 */
interface ImmersionHost {
    fun immersionBarEnabled(): Boolean

    fun initImmersionBar()

    fun onVisible()

    fun onInvisible()

    fun onLazyBeforeView()

    fun onLazyAfterView()
}
