/*
 * Shows a checkable list of theme app entries, each with a name, a Glide-loaded icon and a
 * selection box that is drawn only for entries marked visible. The adapter changes the `checked`
 * flag on the very beans it was given, and `getCheckedApps` reads the selection back from those
 * same beans. Row taps go to the registered ItemClickListener with the bound position. Icon loads
 * go through InstallIconTarget, which caches the bitmap on the bean and paints it only if the
 * view's tag still points at that bean.
 */
package com.mb.whalewidget.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.ThemeDetaisBean
import com.mb.whalewidget.customview.RoundImageView
import app.ads.BitmapTarget
import com.bumptech.glide.request.transition.Transition
import app.ads.debounceClick
import app.ads.hide
import app.ads.show
import app.ads.throttleClick

class InstallAppAdapter(
    private val context: Context,
    private val apps: List<ThemeDetaisBean.Resources>,
) : RecyclerView.Adapter<InstallAppAdapter.AppViewHolder>() {

    private var listener: ItemClickListener? = null
    private var toggledPosition = -1
    private var clickPosition = -1

    /**
     * Checking all skips entries whose `visible` is false, while unchecking clears every entry.
     * For three entries with visibility true, false, true, checkAll true leaves the middle one as
     * it was, and false sets all three to unchecked.
     */
    fun setAllChecked(checkAll: Boolean) {
        if (checkAll) {
            for (app in apps) {
                if (app.visible) {
                    app.checked = true
                }
            }
        } else {
            for (app in apps) {
                app.checked = false
            }
        }
        this.notifyDataSetChanged()
    }

    /**
     * Builds a fresh list, so callers can change it freely, but its elements are the same bean
     * objects the adapter holds.
     */
    fun getCheckedApps(): List<ThemeDetaisBean.Resources> {
        val checkedAppList: MutableList<ThemeDetaisBean.Resources> = mutableListOf()
        checkedAppList.addAll(apps.filter { it.checked })
        return checkedAppList
    }

    interface ItemClickListener {
        fun onItemClick(v: View?, position: Int)
    }

    class AppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemLayout: ConstraintLayout = itemView.findViewById(R.id.cl_item)
        val checkBox: ImageView = itemView.findViewById(R.id.cb_app)
        val appIcon: RoundImageView = itemView.findViewById(R.id.iv_round_app)
        val appName: TextView = itemView.findViewById(R.id.tv_app_name)
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val app = apps[position]
        if (!app.visible) {
            holder.checkBox.hide()
        } else {
            holder.checkBox.show()
        }
        // Tags the icon view with this bean so InstallIconTarget can tell whether the row was
        // rebound to another entry before the bitmap arrived.
        holder.appIcon.setTag(R.id.iv_round_app, app)
        Glide.with(context)
            .asBitmap()
            .load(app.iconUrl)
            .into(InstallIconTarget(app, holder))
        holder.appName.text = app.iconAppName
        holder.checkBox.isSelected = app.checked
        //选中效果
        holder.checkBox.debounceClick {
            app.checked = !app.checked
            holder.checkBox.isSelected = app.checked
        }
        holder.itemView.throttleClick(100) {
            listener?.onItemClick(it, position)
            clickPosition = position
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_theme_app, parent, false)
        return AppViewHolder(view)
    }

    /**
     * Unlike a tap on the box, this also rebinds the row through notifyItemChanged, so the
     * selector is redrawn from the bean.
     */
    fun toggleChecked(position: Int) {
        toggledPosition = position
        apps[position].checked = !apps[position].checked
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int {
        return apps.size
    }

    fun setListener(listener: ItemClickListener) {
        this.listener = listener
    }

    class InstallIconTarget(
        private val resources: ThemeDetaisBean.Resources,
        private val holder: AppViewHolder,
    ) : BitmapTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            resources.iconBmp = resource
            // Identity check against the tag: the bean keeps the bitmap either way, but a recycled
            // holder now showing another entry is left untouched.
            if (holder.appIcon.getTag(R.id.iv_round_app) === resources) {
                holder.appIcon.setImageBitmap(resource)
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }

    }
}
