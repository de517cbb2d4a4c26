// Stand-in for XUI's entry point (com.xuexiang.xui.XUI): the theme hook the app calls before showing pickers.
package com.xuexiang.xui

import android.app.Activity

object XUI {
    /**
     * XUI applies its widget theme here. The app draws no XUI widget (its pickers are its own
     * classes, styled by the app theme), so the activity keeps its theme.
     */
    @JvmStatic
    fun initTheme(activity: Activity) {
    }
}
