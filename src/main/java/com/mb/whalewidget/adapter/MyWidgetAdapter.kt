/*
 * Lists the user's saved widgets as live previews. Each row inflates the widget's own layout into
 * a frame sized from the screen width, shows its title and, when the item's `isDel` flag is set, a
 * delete icon. `data` is filled through `addWidgets` and switched in and out of delete mode by
 * `setAllDeleteMode`. Binding hands the freshly inflated preview view to the registered listener,
 * so it receives each preview every time a row is bound. Tapping the delete icon removes the entry
 * from `data`, notifies the removal and then calls deleteMyWidget for its widget id.
 */
package com.mb.whalewidget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.DataSoureBean
import com.mb.whalewidget.dao.deleteMyWidget
import app.ads.DensityUtil as ScreenUtils2
import app.ads.debounceClick
import app.ads.hide
import app.ads.inflateLayout
import app.ads.show

class MyWidgetAdapter(val context: Context) : RecyclerView.Adapter<MyWidgetAdapter.WidgetViewHolder>() {
    private var listener: ItemClickListener? = null
    val data = mutableListOf<DataSoureBean>()

    /**
     * A null list is ignored. Otherwise entries are appended after the existing ones, never
     * replacing them, and every row is redrawn.
     */
    fun addWidgets(list: List<DataSoureBean>?) {
        list?.let {
            data.addAll(it)
            this.notifyDataSetChanged()
        }
    }

    /**
     * Sets `isDel` on every entry to the given value and redraws all rows, which shows or hides
     * each delete icon on bind.
     */
    fun setAllDeleteMode(deleteMode: Boolean) {
        if (deleteMode) {
            for (item in data) {
                item.isDel = true
            }
        } else {
            for (item in data) {
                item.isDel = false
            }
        }
        this.notifyDataSetChanged()

    }

    interface ItemClickListener {
        fun onItemClick(v: View, bean: DataSoureBean, position: Int)
    }

    class WidgetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val frame: FrameLayout = itemView.findViewById(R.id.frameLayout)
        val nameText: TextView = itemView.findViewById(R.id.tv_widget_name)
        val installText: TextView = itemView.findViewById(R.id.tv_widget_install)
        val deleteIcon: ImageView = itemView.findViewById(R.id.iv_delete)
    }

    override fun onBindViewHolder(holder: WidgetViewHolder, position: Int) {
        if (data != null) {
            val item = data[position]
            if (!item.isDel) {
                holder.deleteIcon.hide()
            } else {
                holder.deleteIcon.show()
            }

            val bean = data[position]
            // A new preview view is inflated on every bind. removeAllViews below drops the one
            // left from the row's earlier binding before this one is added.
            val view = inflateLayout(context, bean.layoutId)
            val params = holder.frame.layoutParams
            // item type 1 gets a square cell, other types half the screen width
            params.width = if (bean.itemType == 1) {
                (ScreenUtils2.getScreenWidth() / 3.5f).toInt()
            } else {
                ScreenUtils2.getScreenWidth() / 2
            }
            // With a 1080-pixel screen the width is 1080 / 3.5 = 308 for item type 1 or 540
            // otherwise, and the height is 308 in both cases.
            params.height = (ScreenUtils2.getScreenWidth() / 3.5f).toInt()
            holder.frame.removeAllViews()
            holder.frame.addView(view)

            holder.nameText.text = bean.title

            listener?.onItemClick(view, bean, position)

            holder.frame.debounceClick {
            }
            holder.deleteIcon.debounceClick {
                // Reads the holder's position at tap time rather than the bound `position`, since
                // earlier removals shift the rows. NO_POSITION means the row has already left the
                // adapter.
                val currentPosition = holder.adapterPosition
                if (currentPosition == RecyclerView.NO_POSITION) return@debounceClick
                data.removeAt(currentPosition)
                notifyItemRemoved(currentPosition)
                // The dao deletion runs after the list update and the removal notice, and its
                // result is only logged.
                val delResult = deleteMyWidget(bean.widgetId)
                LogUtils.dTag("way", "删除小组件 $currentPosition ${bean.widgetId} $delResult")
            }
            holder.installText.debounceClick {
                LogUtils.dTag("way", "安装小组件")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_my_widgets, parent, false)
        return WidgetViewHolder(view)
    }


    fun setListener(listener: ItemClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
