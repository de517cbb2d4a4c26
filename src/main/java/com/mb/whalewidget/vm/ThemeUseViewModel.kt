/*
 * Holds the theme-use screen's three fixed tabs, with ids 1 to 3, and a fragment list for them.
 */
package com.mb.whalewidget.vm

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.obleria.baseframe.base.BaseViewModel
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.ThemeTabBean
import com.mb.whalewidget.ext.getAppString

class ThemeUseViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Tab titles are resolved once, when the ViewModel is built, so they do not change later with
     * the locale.
     */
    val tabs = listOf<ThemeTabBean>(
        ThemeTabBean(1, R.string.theme_detail_use_item1.getAppString().toString()),
        ThemeTabBean(2, R.string.theme_detail_use_item2.getAppString().toString()),
        ThemeTabBean(3, R.string.theme_detail_use_item3.getAppString().toString()),
    )
    /**
     * Starts empty; callers fill it.
     */
    var fragments = mutableListOf<Fragment>()

    override fun onOwnerCreate(owner: LifecycleOwner) {
    }
}
