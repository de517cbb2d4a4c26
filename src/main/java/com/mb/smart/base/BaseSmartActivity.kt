/*
 * Sets a transparent status bar with dark icons, inflates the subclass layout into a binding, and
 * then calls initView and initData in that order, so both hooks can use binding.
 */
package com.mb.smart.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.ImmersionBar
import com.mb.smart.R

/**
 * Base activity that creates its data binding from getLayoutRes2() and releases it in onDestroy.
 */
abstract class BaseSmartActivity<DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var binding: DB

    override fun onCreate(savedInstanceState: Bundle?) {

        // Window styling is applied before super.onCreate and before the content view is set.
        ImmersionBar.with(this).keyboardEnable(true).transparentStatusBar().statusBarColor(R.color.transparent).statusBarDarkFont(true).init()
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, getLayoutRes2())
        initView()
        initData()

    }

    @LayoutRes
    abstract fun getLayoutRes2(): Int

    open fun initView() {}

    open fun initData() {}

    override fun onDestroy() {
        super.onDestroy()
        // The guard prevents an UninitializedPropertyAccessException when onCreate failed before
        // binding was assigned.
        if (::binding.isInitialized) {
            binding.unbind()
        }
    }

}
