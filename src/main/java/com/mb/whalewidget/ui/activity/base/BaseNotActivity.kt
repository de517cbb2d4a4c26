package com.mb.whalewidget.ui.activity.base

import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.ImmersionBar
import com.obleria.baseframe.base.BaseActivity
import com.obleria.baseframe.base.BaseViewModel

abstract class BaseNotActivity<B : ViewDataBinding, V : BaseViewModel> : BaseActivity<B, V>() {
    override fun initImmersionBar(binding: B, statusBar: ImmersionBar) {
        super.initImmersionBar(binding, statusBar)
        // Only the dark status bar font is set here, unlike BaseActivityNv, which also sets fitsSystemWindows and the status bar colour.
        statusBar.statusBarDarkFont(true)
    }
}
