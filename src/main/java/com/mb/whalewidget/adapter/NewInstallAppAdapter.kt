/*
 * Lists theme icon entries for replacement. Each row shows the theme icon loaded through Glide,
 * the device icon looked up for the entry's package, and a replace button. The entries live in an
 * internal list that `replaceApps` refills. Their `checked` flags are changed by `toggleChecked`
 * and `setAllChecked` and read back by `getCheckedApps`. Taps on the replace text reach the
 * registered ItemClickListener with the position the row was bound at. NewInstallIconTarget caches
 * each loaded bitmap on its bean and paints it only while the holder's `boundApp` is still that
 * bean.
 */
package com.mb.whalewidget.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.ThemeDetaisBean
import com.mb.whalewidget.customview.RoundImageView
import app.ads.BitmapTarget
import app.ads.DeviceInfoUtils
import com.bumptech.glide.request.transition.Transition
import app.ads.throttleClick

class NewInstallAppAdapter(
    val context: Context,
) : RecyclerView.Adapter<NewInstallAppAdapter.NewAppViewHolder>() {

    private var listener: ItemClickListener? = null
    private var toggledPosition = -1
    private var clickPosition = -1
    /**
     * Owned by the adapter. replaceApps copies into it, so later changes to the caller's list are
     * not seen here.
     */
    private var apps = mutableListOf<ThemeDetaisBean.Resources>()

    /**
     * Only visible entries are checked when checkAll is true, while false unchecks every entry,
     * hidden ones included.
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
     * Returns a new list holding the same bean objects, in adapter order.
     */
    fun getCheckedApps(): List<ThemeDetaisBean.Resources> {
        val checkedAppList: MutableList<ThemeDetaisBean.Resources> = mutableListOf()
        checkedAppList.addAll(apps.filter { it.checked })
        return checkedAppList
    }

    interface ItemClickListener {
        fun onItemClick(v: View?, position: Int)
    }

    class NewAppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val preIcon: RoundImageView = itemView.findViewById(R.id.iv_pre_icon)
        val appName: TextView = itemView.findViewById(R.id.tv_app_name)
        val appIcon: RoundImageView = itemView.findViewById(R.id.iv_app_icon)
        val replaceText: TextView = itemView.findViewById(R.id.tv_app_replace)
        /**
         * Set on each bind. NewInstallIconTarget compares it by identity to drop bitmaps for an
         * entry this recycled holder no longer shows.
         */
        var boundApp: ThemeDetaisBean.Resources? = null
    }

    override fun onBindViewHolder(holder: NewAppViewHolder, position: Int) {
        val app = apps[position]
        holder.boundApp = app
        Glide.with(context)
            .asBitmap()
            .load(app.iconUrl)
            .into(NewInstallIconTarget(app, holder))
        holder.appName.text = app.iconAppName
        // The device icon for `pakeAppName` goes to the background of appIcon, while the Glide
        // bitmap goes to preIcon.
        val drawable = DeviceInfoUtils.getAppIcon(app.pakeAppName)
        // The background is cleared when no drawable is returned.
        holder.appIcon.setBackgroundDrawable(drawable)
        // The lambda captures this bind's `position`. A row bound again later gets a new lambda
        // with its new position.
        holder.replaceText.throttleClick(100) {
            listener?.onItemClick(it, position)
            clickPosition = position
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewAppViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_theme_icon, parent, false)
        return NewAppViewHolder(view)
    }

    fun toggleChecked(position: Int) {
        toggledPosition = position
        apps[position].checked = !apps[position].checked
        notifyItemChanged(position)
    }

    /**
     * Clears before adding, so the adapter ends up with exactly the given entries, and an empty
     * list empties it.
     */
    fun replaceApps(list: List<ThemeDetaisBean.Resources>) {
        apps.clear()
        apps.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return apps.size
    }

    fun setListener(listener: ItemClickListener) {
        this.listener = listener
    }

    class NewInstallIconTarget(
        private val resources: ThemeDetaisBean.Resources,
        private val holder: NewAppViewHolder,
    ) : BitmapTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            resources.iconBmp = resource
            if (holder.boundApp === resources) {
                holder.preIcon.setImageBitmap(resource)
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }

    }
}
