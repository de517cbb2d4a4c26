/*
 * Callback for index changes, picked icons and icon names by index.
 */
package app.ads

import com.mb.whalewidget.bean.DiyThemeIconBean

interface DiyIconListener {
    fun onIndexChanged(index: Int)
    fun onIconPicked(icon: DiyThemeIconBean)
    fun onIconNamed(index: Int, label: String)
}
