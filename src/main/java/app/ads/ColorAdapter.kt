/*
 * Binds a list of ColorsBean entries to swatches in a RecyclerView, drawing each one from its
 * color value and marking it when its isSelect flag is set. The beans themselves hold the
 * selection: select rewrites every flag and redraws the whole list. Clicks are only passed on to
 * the listener, which decides whether to call select.
 */
package app.ads

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.ColorsBean

/**
 * The editor's background (type 1), text colour (2) and border (3) choices: each entry shows its
 * colour or image, the chosen one a check mark. 0 is "none" and -1 "pick an image" / "default".
 */
class ColorAdapter(
    private val context: Context,
    private val type: Int,
    private val list: List<ColorsBean>
) : RecyclerView.Adapter<ColorAdapter.Holder>() {

    interface ColorClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.iv_round)
        val check: ImageView = view.findViewById(R.id.iv_cb)
    }

    private var listener: ColorClickListener? = null

    fun setOnItemClickListener(listener: ColorClickListener) {
        this.listener = listener
    }

    /** Marks only this entry as chosen. */
    fun select(position: Int) {
        // Position -1, or any index past the end, leaves every entry unselected; for example,
        // select(2) on four entries sets the flags to false, false, true, false.
        list.forEachIndexed { index, bean -> bean.isSelect = index == position }
        notifyDataSetChanged()
    }

    /** Marks no entry as chosen. */
    fun clear() = select(-1)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.adapter_edititem_background, parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val value = list[position].color
        when {
            value == 0 -> holder.image.setImageResource(R.mipmap.icon_bg_empty)
            value == -1 -> holder.image.setImageResource(if (type == 1) R.mipmap.icon_add_picture else R.mipmap.icon_bg_empty)
            // Any other value is taken as a resource id: a colour resource is shown as a flat
            // drawable, and anything else is set as the image itself.
            context.resources.getResourceTypeName(value) == "color" -> holder.image.setImageDrawable(ColorDrawable(context.getColor(value)))
            else -> holder.image.setImageResource(value)
        }
        // The mark is cleared explicitly because holders are reused and may still show the mark of
        // an earlier entry.
        if (list[position].isSelect) holder.check.setImageResource(R.mipmap.icon_adapter_sel) else holder.check.setImageDrawable(null)
        // The position is read when the click happens, not captured at bind time, so the listener
        // gets the holder's current position.
        holder.itemView.setOnClickListener { listener?.onItemClick(it, holder.bindingAdapterPosition) }
    }
}
