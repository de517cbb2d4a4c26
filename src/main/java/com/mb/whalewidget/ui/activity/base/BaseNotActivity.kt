package com.mb.whalewidget.ui.activity.base

import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.ImmersionBar
import com.obleria.baseframe.base.BaseActivity
import com.obleria.baseframe.base.BaseViewModel

abstract class BaseNotActivity<B : ViewDataBinding, V : BaseViewModel> : BaseActivity<B, V>() {
    override fun initImmersionBar(binding: B, statusBar: ImmersionBar) {
        super.initImmersionBar(binding, statusBar)
        // Only B2 is chained here, unlike BaseActivityNv, which also chains P and o2.
        statusBar.statusBarDarkFont(true)
    }
}
