package app.ads

import android.content.Context
import android.view.View

/** Text sizes (px) of a scaling tab when selected and not, and whether the selected one is bold. */
data class ScaleConfig(val selectedSize: Int, val unselectedSize: Int, val boldSelected: Boolean = true)

/** Told the position of the tab that the user picked. */
fun interface TabSelectCallback {
    fun onTabPicked(position: Int)
}

/** Makes the custom view of a tab and binds it to the tab's position. */
interface TabViewFactory<T : View> {
    fun create(context: Context): T

    fun bind(view: T, position: Int)
}
