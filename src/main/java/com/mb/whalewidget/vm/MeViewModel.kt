/*
 * Holds fixed state for a tabbed size screen: five ThemeTabBean tabs with ids 0 to 4, labelled
 * from extra small to extra large, plus a fragments list that callers fill.
 */
package com.mb.whalewidget.vm

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.obleria.baseframe.base.BaseViewModel
import com.mb.whalewidget.bean.ThemeTabBean

class MeViewModel(app: Application) : BaseViewModel(app) {
    val themeTabs: List<ThemeTabBean> = listOf(
        ThemeTabBean(0, "特小"), ThemeTabBean(1, "小号"), ThemeTabBean(2, "中号"), ThemeTabBean(3, "大号"), ThemeTabBean(4, "超大")
    )
    var fragments: MutableList<Fragment> = mutableListOf()
    override fun onOwnerCreate(lifecycleOwner: LifecycleOwner) {

    }

}
