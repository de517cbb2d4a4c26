// Stand-in for LDialog's ViewHolder (top.limuyang2.ldialog.base): finds the views of a dialog's layout.
package top.limuyang2.ldialog.base

import android.util.SparseArray
import android.view.View
import androidx.annotation.IdRes

class ViewHolder(val convertView: View) {
    private val views = SparseArray<View>()

    /** The layout's view with this id, looked up once. */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(@IdRes viewId: Int): T {
        val view = views.get(viewId) ?: convertView.findViewById<View>(viewId)?.also { views.put(viewId, it) }
        return view as T
    }
}
