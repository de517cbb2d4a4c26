/*
 * Binds each StylesBean to a row of adapter_edititem_style, showing its picture and a check mark
 * when isSelect is set. The choice lives in the beans themselves: a row click only reports the
 * position to the listener, and the host must call select to move the check.
 */
package app.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.StylesBean

/** The editor's style choices for one widget type: each style's image, the chosen one checked. */
class StyleAdapter(
    private val context: Context,
    private val list: List<StylesBean>,
    private val widgetType: Int
) : RecyclerView.Adapter<StyleAdapter.Holder>() {

    interface StyleClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.iv_round)
        val check: ImageView = view.findViewById(R.id.iv_cb)
    }

    private var listener: StyleClickListener? = null

    fun setOnItemClickListener(listener: StyleClickListener) {
        this.listener = listener
    }

    /** Marks only this style as chosen. */
    fun select(position: Int) {
        // Every bean is written, so the previous choice is cleared; a position outside the list
        // leaves no style chosen.
        list.forEachIndexed { index, bean -> bean.isSelect = index == position }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.adapter_edititem_style, parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = list[position]
        // The fen styles (25040) keep their picture in id; the others in style.
        holder.image.setImageResource(if (widgetType == 25040) bean.id else bean.style)
        if (bean.isSelect) holder.check.setImageResource(R.mipmap.icon_adapter_sel) else holder.check.setImageDrawable(null)
        // The position is read when the click happens, so it stays right after moves; it is
        // NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener { listener?.onItemClick(it, holder.bindingAdapterPosition) }
    }
}
