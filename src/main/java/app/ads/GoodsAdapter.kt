/*
 * Two RecyclerView adapters for the membership screen. Each keeps its own selected position and
 * rebinds every row through notifyDataSetChanged when that position or other display state
 * changes. A row click only reports to the listener and never moves the selection, so the caller
 * must call select to show it.
 */
package app.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.MemberInfoBean

/**
 * The membership plans of the pay screen: name and price of each, the selected one framed. Once a
 * coupon price is set, the lifetime plans (over 366 days) show the discount.
 */
class GoodsAdapter(private val context: Context, private val goods: List<MemberInfoBean.Goods>) :
    RecyclerView.Adapter<GoodsAdapter.Holder>() {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, p: Float, uuid: String, continuePay: Int, day: Int)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name)
        val price: TextView = view.findViewById(R.id.tv_price)
        val coupon: TextView = view.findViewById(R.id.tv_coupon)
    }

    private var listener: OnItemClickListener? = null
    /**
     * At -1, no plan is framed until select is called.
     */
    private var selected = -1
    private var couponPrice = 0f

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun select(position: Int) {
        selected = position
        notifyDataSetChanged()
    }

    fun setCouponPrice(price: Float) {
        couponPrice = price
        notifyDataSetChanged()
    }

    override fun getItemCount() = goods.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_mem_goods, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = goods[position]
        holder.name.text = item.goodsName
        // toInt() truncates, so it is used only when isWhole() holds; otherwise the Float prints
        // as it is, for example 29.9 gives ¥29.9.
        holder.price.text = "¥${if (item.price.isWhole()) item.price.toInt() else item.price}"
        // The coupon line shows only while couponPrice is above zero and the plan runs over 366
        // days, so a 365-day plan never shows it.
        val discounted = couponPrice > 0 && item.day > 366
        holder.coupon.visibility = if (discounted) View.VISIBLE else View.GONE
        if (discounted) holder.coupon.text = "-¥${if (couponPrice.isWhole()) couponPrice.toInt() else couponPrice}"
        // This is set on every bind so that a recycled row drops an old frame.
        holder.itemView.isSelected = position == selected
        holder.itemView.setOnClickListener {
            // The position is read at click time, so it follows any moves since binding and is -1
            // (NO_POSITION) if the row is gone. The plan's values come from the item captured at
            // bind.
            listener?.onItemClick(it, holder.bindingAdapterPosition, item.price, item.goodsUuid, item.aliContinuePayGoods, item.day)
        }
    }
}

/** The membership benefits as tabs (icon and name); the selected one shows its highlighted icon. */
class MemDescAdapter(private val context: Context) : RecyclerView.Adapter<MemDescAdapter.Holder>() {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: android.widget.ImageView = view.findViewById(R.id.iv_icon)
        val name: TextView = view.findViewById(R.id.tv_name)
    }

    private var tabs: List<com.mb.whalewidget.bean.ColorsBean> = emptyList()
    private var listener: OnItemClickListener? = null
    /**
     * Because this starts at 0, the first tab is highlighted before any select call.
     */
    private var selected = 0

    fun setData(tabs: List<com.mb.whalewidget.bean.ColorsBean>) {
        this.tabs = tabs
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun select(position: Int) {
        selected = position
        notifyDataSetChanged()
    }

    override fun getItemCount() = tabs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_mem_desc, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val tab = tabs[position]
        // The highlighted icon needs a non-zero selRes; with 0, the tab keeps its color resource
        // even when selected.
        holder.icon.setImageResource(if (position == selected && tab.selRes != 0) tab.selRes else tab.color)
        holder.name.text = tab.name
        holder.itemView.setOnClickListener { listener?.onItemClick(it, holder.bindingAdapterPosition) }
    }
}
