/*
 * Base fragment that passes its lifecycle, visibility and configuration callbacks to a
 * LazyLoadDelegate built from itself. It answers the ImmersionHost hooks with defaults: the
 * immersion bar is enabled, and every other hook is left empty for subclasses.
 */
package com.obleria.baseframe

import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads.ImmersionHost
import app.ads.LazyLoadDelegate

/**
 * Forwards fragment lifecycle callbacks to LazyLoadDelegate. Each forward runs after the
 * matching super call, so the fragment's own state has already changed when the delegate sees it.
 */
open class BaseImmersionFragment : Fragment(), ImmersionHost {

    /**
     * Created with this fragment as its host at construction, so every forwarded callback reaches
     * this same delegate for the fragment's lifetime.
     */
    private val lifecycleDelegate = LazyLoadDelegate(this)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycleDelegate.onActivityCreated(savedInstanceState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        lifecycleDelegate.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleDelegate.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleDelegate.onDestroy()
    }

    /**
     * Unlike the other lifecycle overrides, this one only calls super and does not reach the
     * delegate.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        lifecycleDelegate.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        lifecycleDelegate.onPause()
    }

    override fun onResume() {
        super.onResume()
        lifecycleDelegate.onResume()
    }

    /**
     * Visibility reaches the delegate both here and through onHiddenChanged, so both paths are
     * forwarded.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        lifecycleDelegate.setUserVisibleHint(isVisibleToUser)
    }


    /**
     * Always true here; a subclass overrides this to return false.
     */
    override fun immersionBarEnabled(): Boolean = true

    /**
     * These empty defaults are for subclasses to fill with visibility and lazy-load work.
     */
    override fun onVisible() {
    }

    override fun onInvisible() {
    }

    override fun initImmersionBar() {
    }

    override fun onLazyBeforeView() {
    }

    override fun onLazyAfterView() {
    }
}
