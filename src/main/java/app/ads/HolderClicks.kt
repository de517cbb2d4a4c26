package app.ads

import android.view.View
import androidx.annotation.IdRes
import top.limuyang2.ldialog.base.ViewHolder

/** A debounced click on the dialog view with this id. */
fun ViewHolder.onClick(@IdRes id: Int, interval: Long = 500L, onClick: (View) -> Unit) =
    getView<View>(id).clickNoRepeat(interval, onClick)

/** The holder click above for callers that write HolderClicks.member(holder, id) { }. */
object HolderClicks {
    @JvmStatic
    fun setOnClick(holder: ViewHolder, @IdRes id: Int, block: (View) -> Unit) = holder.onClick(id, onClick = block)

    @JvmStatic
    fun setClick(holder: ViewHolder, @IdRes id: Int, block: (View) -> Unit) = holder.onClick(id, onClick = block)
}
