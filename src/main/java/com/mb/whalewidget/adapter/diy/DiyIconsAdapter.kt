/*
 * Backs an editable list of icon entries, each pairing a chosen app with a custom picture and a
 * name. Binding fills a row from its bean and wires its buttons. The app and picture dialogs write
 * into the bean and then call update, which swaps in a copy and refreshes that row. Typing in the
 * name field writes straight into the bean through a NameWatcher kept in the field's tag. delete,
 * replaceData and setData change the shared list in place and send the matching RecyclerView
 * notifications.
 */
package com.mb.whalewidget.adapter.diy

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ads.DeviceInfoUtils
import app.ads.ImageLoader
import app.ads.LoadResultListener
import app.ads.hide
import app.ads.onClick
import app.ads.show
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.DiyThemeIconBean
import com.mb.whalewidget.customview.RoundImageView
import com.mb.whalewidget.ui.dialog.diy.loadAppDialog
import com.mb.whalewidget.ui.dialog.diy.showTabIconDialog

class DiyIconsAdapter(mContext: FragmentActivity,list: MutableList<DiyThemeIconBean>) : RecyclerView.Adapter<DiyIconsAdapter.IconViewHolder>() {

    val data = list
        get() = synchronized(field) { field }
    private val context: FragmentActivity = mContext

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        // Since getItemCount is data.size, trueP equals position for every bound row.
        val trueP = position % data.size
        var bean : DiyThemeIconBean = data[trueP]
        (holder.nameEdit.tag as? NameWatcher)?.let { holder.nameEdit.removeTextChangedListener(it) }
        holder.nameEdit.setText(bean.name)
        holder.nameEdit.tag = NameWatcher(bean).also { holder.nameEdit.addTextChangedListener(it) }
        // When no icon is found for the package name, the add-app placeholder is shown instead.
        val icon = DeviceInfoUtils.getAppIcon(bean.packName)
        if (icon == null) {
            Glide.with(context!!).load(R.mipmap.icon_diy_add_app).into(holder.appIcon)
        } else {
            Glide.with(context!!).load(icon).into(holder.appIcon)
        }
        holder.nameText.setText(bean.name)
        if (bean.picPath.length > 0){
            ImageLoader.loadImage(context!!,bean.picPath,holder.icon)
        }else{
            Glide.with(context!!).load(R.mipmap.icon_diy_add_icon).into(holder.icon)
        }
        // The name field is only shown once both an app and a custom icon are chosen
        if (icon == null){
            show(holder.normalText)
            hide(holder.nameLayout)
        }else{
            if (bean.picPath == null || bean.picPath.length == 0){
                show(holder.normalText)
                hide(holder.nameLayout)
            }else{
                hide(holder.normalText)
                show(holder.nameLayout)
            }
        }

        holder.editIcon.onClick {
            // Only opens the soft keyboard on the name field, whose text is saved by its
            // NameWatcher.
            KeyboardUtils.showSoftInput(holder.nameEdit)
        }

        holder.appIcon.onClick {
            loadAppDialog(context!!, 1) {
                // Each returned app overwrites the same bean, so with several results the last one
                // is kept, and one update is posted per result.
                it.forEach {
                    bean.name = it.name
                    bean.packName = it.packageName
                    // update runs later on the view's message queue, using the position captured
                    // when this row was bound.
                    holder.appIcon.post {
                        update(position, bean)
                    }
                }
            }
        }
        holder.icon.onClick {
            showTabIconDialog(context, type = 2, listener = object: LoadResultListener{
                override fun onResult(index: Int, path: String) {
                    // An empty path leaves the current picture unchanged.
                    if (path.isNotEmpty()){
                        bean.picPath = path
                        holder.icon.post {
                            update(position,bean)
                        }
                    }
                }
            })
        }
        holder.deleteIcon.onClick {
            delete(position)
        }
    }

    fun delete(position: Int){
        try {
            if (position != RecyclerView.NO_POSITION && data.size > position) {
                data.removeAt(position)
                notifyItemRemoved(position)
                // Rebinds rows from the removed index onward so their click handlers capture their
                // new positions, e.g. deleting index 1 of 5 leaves 4 rows and rebinds from index
                // 1.
                notifyItemRangeChanged(position, data.size)
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {

        val view =
            LayoutInflater.from(context).inflate(R.layout.adapter_diy_icon, parent, false)
        return IconViewHolder(view)
    }

    class IconViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var appIcon: RoundImageView = itemView.findViewById<RoundImageView>(R.id.iv_app)
        var normalText: TextView = itemView.findViewById<TextView>(R.id.tv_normal)
        var nameLayout: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.rl_name)
        var nameEdit: EditText = itemView.findViewById<EditText>(R.id.edit_name)
        var editIcon: ImageView = itemView.findViewById<ImageView>(R.id.iv_edit)
        var nameText: TextView = itemView.findViewById<TextView>(R.id.tv_name)
        var icon: RoundImageView = itemView.findViewById<RoundImageView>(R.id.iv_icon)
        var deleteIcon: ImageView = itemView.findViewById<ImageView>(R.id.iv_del)
    }

    fun replaceData(data : MutableList<DiyThemeIconBean>){
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    fun setData(list : MutableList<DiyThemeIconBean>){
        // New items go after the existing ones, e.g. with 3 items and 2 added, rows 3 and 4 are
        // reported as inserted.
        val positionStart = data.size
         data.addAll(positionStart,list)
        notifyItemRangeInserted(positionStart, list.size)
    }

    fun update(pos:Int,bean:DiyThemeIconBean){
        synchronized(data){
            try {
                if (pos != RecyclerView.NO_POSITION && data.size > pos) {
                    // A fresh copy replaces the stored bean, and the rebind triggered by
                    // notifyItemChanged then attaches a new NameWatcher to that copy.
                    val newBean =
                        DiyThemeIconBean(bean.id, bean.name, bean.packName, bean.picPath, bean.isChecked)
                    data.set(pos, newBean!!)
                    notifyItemChanged(pos)
                }
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
    }

    class NameWatcher(private val bean :DiyThemeIconBean) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            // Writes into the bean without notifying the adapter, so nameText keeps its old text
            // until the row is bound again.
            bean.name = editable.toString()
        }

    }
}
