/*
 * Shows a list of cover items, each with a name and a Glide-loaded cover image, and lets the
 * selected item play an animated GIF preview when its cover is tapped. Rows are created once from
 * item_layout_red and passed to the view helper, then rebound with their position and the total
 * count. setData and setSelectedPosition both replace adapter state and redraw every row, so each
 * click handler is rebuilt against the current selection.
 */
package com.mb.whalewidget.adapter.red

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.RedCoverListBean
import app.ads.CarouselItemHelper as ViewHelper
import app.ads.setOnClick

class RedVideoAdapter(mContext: Context) : RecyclerView.Adapter<RedVideoAdapter.CoverViewHolder>() {

    private var items: List<RedCoverListBean.RedCoverListBeanItem> = ArrayList()
    /**
     * Only the row at this index turns its cover into a GIF preview when tapped; it starts at 0,
     * so the first item is selected before any call to setSelectedPosition.
     */
    private var selectedPosition: Int = 0
    private val viewHelper = ViewHelper()
    private val context = mContext

    override fun onBindViewHolder(holder: CoverViewHolder, position: Int) {
        // Runs on every bind with the position and the current item count, after the helper was
        // attached to the parent in onCreateViewHolder.
        viewHelper.bindPosition(holder.itemView, position, itemCount)
        val item = items[position]
        val previewUrl = item.previewUrl
        // 设置封面名称
        holder.getNameText().text = item.name.toString()
        //第一次设置一个 公共封面
        Glide.with(context)
            .load(item.coverUrl)
            .into(holder.getCoverImage())
        // The handler keeps the position from this bind; this stays correct because any change of
        // selection or data triggers notifyDataSetChanged and a full rebind.
        holder.getCoverImage().setOnClick {
            //点击之后改成预览动画
            if (selectedPosition == position) {
                Glide.with(getContext()).asGif().load(previewUrl).into(holder.getCoverImage())
            }
            try {
                //这里检测时GIF 如果是gif 直接播放
                val bitmap = holder.getCoverImage().drawable
                // A static cover is not a GifDrawable, so nothing below runs for it.
                if (bitmap is GifDrawable) {
                    if (selectedPosition == position) {
                        bitmap.start() // 开始播放GIF动画
                    } else {
                        //停止 把GIF 换回原先的
                        Glide.with(getContext()).load(item.coverUrl).into(holder.getCoverImage())
                        bitmap.stop() // 停止播放GIF动画
                    }
                }
            } catch (e: Exception) {
                // Errors are printed and swallowed, so the image stays as it was.
                e.printStackTrace()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoverViewHolder {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = inflater.inflate(R.layout.item_layout_red, parent, false)
        viewHelper.attach(parent, view)
        return CoverViewHolder(view)
    }

    /**
     * The value is not range-checked: with -1, no row matches and no preview plays.
     */
    fun setSelectedPosition(pos: Int) {
        selectedPosition = pos
        this.notifyDataSetChanged()
    }

    inner class CoverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val coverImage: ImageView = itemView.findViewById(R.id.iv_icon_red)
        private val nameText: TextView = itemView.findViewById(R.id.tv_red_name)
        private val videoView: VideoView = itemView.findViewById(R.id.videoView)
        fun getCoverImage(): ImageView {
            return coverImage
        }

        fun getNameText(): TextView {
            return nameText
        }

        fun getVideoView(): VideoView {
            return videoView
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getItem(position: Int): RedCoverListBean.RedCoverListBeanItem {
        return items[position]
    }

    fun getContext(): Context {
        return context
    }


    /**
     * Swaps the whole list reference and redraws all rows, with no item-level change
     * notifications.
     */
    fun setData(list: RedCoverListBean) {
        items = list
        this.notifyDataSetChanged()
    }


}
