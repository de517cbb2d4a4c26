/*
 * Shows a to-do widget's saved lines in a list, reusing rows the list hands back.
 */
package app.ads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.getNoteById

/**
 * The in-app rows of a to-do widget's list (lv_device), as WidgetHotListFactory draws them on the
 * placed widget: the saved note's lines in the widget's text colour (index is not read).
 */
class WidgetAdapter(
    private val context: Context,
    private val widgetId: Int,
    private val textColor: Int,
    @Suppress("UNUSED_PARAMETER") index: Int
) : BaseAdapter() {
    /**
     * The note is read once, when the adapter is built, so later edits appear only in a new
     * adapter. A missing note gives an empty list.
     */
    private val items: List<String> = getNoteById(widgetId)?.list ?: emptyList()

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row is reused as it is. Otherwise widgets 7032 and 7033 inflate their own row
        // layout, and every other id gets the shared one.
        val row = convertView ?: inflateLayout(
            context,
            if (widgetId == 7032 || widgetId == 7033) R.layout.adapter_item_device_7032 else R.layout.adapter_item_device
        )
        row.findViewById<TextView>(R.id.tv_title)?.let {
            it.text = items[position]
            // A textColor of 0 keeps the row layout's colour.
            ViewUtils.setTextColor(it, textColor)
        }
        // The first row gets line image 1, the second line image 2, and every later row line image
        // 3.
        row.findViewById<ImageView>(R.id.iv_line)?.setImageResource(
            when (position) {
                0 -> R.mipmap.icon_widget_7029_line1
                1 -> R.mipmap.icon_widget_7029_line2
                else -> R.mipmap.icon_widget_7029_line3
            }
        )
        return row
    }
}
