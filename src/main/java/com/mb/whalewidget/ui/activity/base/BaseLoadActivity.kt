/*
 * Base for screens that supply their own view model type. After the parent's status bar setup, it
 * makes content fit system windows and sets a white status bar with dark icons.
 */
package com.mb.whalewidget.ui.activity.base

import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.ImmersionBar
import com.obleria.baseframe.base.BaseActivity
import com.obleria.baseframe.base.BaseViewModel
import com.mb.whalewidget.R

abstract class BaseLoadActivity<B : ViewDataBinding, V : BaseViewModel> : BaseActivity<B, V>() {
    override fun initImmersionBar(binding: B, statusBar: ImmersionBar) {
        super.initImmersionBar(binding, statusBar)
        statusBar.fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
    }

    fun onBeforeLoad() {

    }

    fun onAfterLoad() {

    }
}
