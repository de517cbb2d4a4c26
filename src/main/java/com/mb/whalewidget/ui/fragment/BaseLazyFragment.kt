/*
 * Defers a subclass's onLazyLoad until the fragment reaches onResume, then runs it after a 100 ms
 * delay through a Handler. onViewCreated sets the needsLoad flag, onResume schedules the load, and
 * onDestroy clears any pending posts.
 */
package com.mb.whalewidget.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import com.obleria.baseframe.base.BaseFragment
import com.obleria.baseframe.base.BaseViewModel
import app.ads.LayoutConfig

abstract class BaseLazyFragment<DB : ViewDataBinding, VM : BaseViewModel> : BaseFragment<DB, VM>() {

    /**
     * The no-argument Handler uses the Looper of the thread that constructs the fragment.
     */
    private val handler = Handler()

    private var needsLoad = true

    override fun layoutConfig(): LayoutConfig? = LayoutConfig()

    override fun onResume() {
        super.onResume()
        scheduleLazyLoad()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes pending posts so that onLazyLoad cannot run after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the flag for each newly created view, so a recreated view loads again.
        needsLoad = true
    }


    /**
     * 显示好后执行懒加载
     * */
    fun scheduleLazyLoad() {
        // Inside onResume the state is still STARTED, because ON_RESUME is dispatched afterwards,
        // so this exact match passes there.
        if (lifecycle.currentState == Lifecycle.State.STARTED && needsLoad) {
            handler.postDelayed({
                onLazyLoad()
                // Clearing the flag after the load makes later resumes of the same view skip it.
                needsLoad = false
            }, getLoadDelay())
        }
    }

    /**
     * 懒加载方法
     * */
    abstract fun onLazyLoad()

    /**
     * 延迟时间，默认100ms
     * */
    fun getLoadDelay(): Long = 100L


}
