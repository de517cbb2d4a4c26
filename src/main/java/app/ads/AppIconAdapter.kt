/*
 * Shows app icons as square grid cells in a RecyclerView and keeps a single selected item. Each
 * cell's size comes from the screen width and spanCount. Its image comes from a stored path if
 * there is one, otherwise from the package's icon. The isSelected flag on each bean is the shared
 * state: clicks, selectItem and replaceItem change it and ask for rebinds, and onBindViewHolder
 * copies it onto the item view. Replacing the list through data or setDataAndSpanCount redraws
 * every item.
 */
package app.ads

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.mb.smart.R
import com.mb.smart.view.SmartRoundImageView

class AppIconAdapter constructor(val context: Context, var iconList: MutableList<AppIconBean2>): RecyclerView.Adapter<AppIconAdapter.IconViewHolder>() {

    /**
     * Assigning copies the given list, so later changes to the caller's list do not reach the
     * adapter until it is set again.
     */
    var data:MutableList<AppIconBean2>
        get() = iconList
        @SuppressLint("NotifyDataSetChanged")
        set(mList) {
            val newList = ArrayList<AppIconBean2>()
            newList.addAll(mList)
            iconList = newList
            notifyDataSetChanged()
        }

    inner class IconViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
       val iconView: SmartRoundImageView = itemView.findViewById(R.id.iv_app_icon)
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    private var listener: OnItemClickListener? = null

    private var spanCount = 4

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    var selectedPosition = -1
    var lastPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.adapter_app_icon, parent, false)
        return IconViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        val layoutParams = holder.itemView.layoutParams as MarginLayoutParams
        // The screen width, minus 48dp of side space and 10dp per column, is split evenly. With
        // 1080px, 3px per dp and 4 columns this gives (1080 - 144 - 120) / 4 = 204px, and the
        // height equals the width.
        val width = (DensityUtils.screenWidth(context) - DensityUtils.dpToPx(48f)  - DensityUtils.dpToPx(
            10f) * spanCount) / spanCount
        layoutParams.height = width
        layoutParams.width = width
        layoutParams.leftMargin = DensityUtils.dpToPx(3f)
        holder.itemView.layoutParams = layoutParams
        val bean = iconList[position]
        // A non-empty iconPath takes precedence; a null or empty one falls back to
        // SmartAppHelper.loadAppIcon for the package name.
        if (!bean.iconPath.isNullOrEmpty()) {
            Glide.with(context)
                .load(bean.iconPath)
                .into(holder.iconView)
        } else {
            val icon = SmartAppHelper.loadAppIcon(bean.packageName)
            Glide.with(context)
                .load(icon)
                .into(holder.iconView)
        }
        holder.itemView.isSelected = bean.isSelected
        holder.itemView.setOnClickListener {
            holder.itemView.isSelected = !holder.itemView.isSelected
            listener?.onItemClick(it, position)
            // When a different, still in-range item was clicked last, only that item and this one
            // are redrawn; position is the value captured at bind time.
            if (lastPosition != -1 && lastPosition != position && lastPosition < iconList.size) {
                iconList[lastPosition].isSelected = false
                notifyItemChanged(lastPosition)
                selectedPosition = position
                iconList[selectedPosition].isSelected = true
                notifyItemChanged(selectedPosition)
            }else{
                iconList.forEach {
                    it.isSelected = false
                }
                notifyDataSetChanged()
                selectedPosition = position
                iconList[selectedPosition].isSelected = true
                notifyItemChanged(selectedPosition)
            }
            lastPosition = position
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectItem(position: Int) {
        // Other items have their flags cleared, and lastPosition is set to this position.
        iconList.forEach {
            it.isSelected = false
        }
        notifyDataSetChanged()
        selectedPosition = position
        iconList[selectedPosition].isSelected = true
        notifyItemChanged(position)
        lastPosition = position
    }

    /**
     * Swaps the bean in place and makes this position the selected one, without changing other
     * beans' flags or lastPosition.
     */
    fun replaceItem(position: Int, bean: AppIconBean2) {
        selectedPosition = position
        iconList[selectedPosition] = bean
        notifyItemChanged(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataAndSpanCount(mList: MutableList<AppIconBean2>, spanCount: Int) {
        val newList = ArrayList<AppIconBean2>()
        newList.addAll(mList)
        iconList = newList
        this.spanCount = spanCount
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return iconList.size
    }


}
