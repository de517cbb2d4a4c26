/*
 * Supplies the pages of a banner RecyclerView, one page per entry in the images list, though only
 * the list's size is used. Each bind sizes the page, picks asset folders by position, and then
 * either plays a Lottie animation or shows a fixed mipmap image through Glide, switching which of
 * the two views is visible. Clicks go to a single listener set through setListener.
 */
package com.mb.whalewidget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ads.DensityUtil as ScreenUtils2
import app.ads.hide
import app.ads.loadLottie
import app.ads.onClick
import app.ads.show
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.mb.whalewidget.R

class WebBannerAdapter(mContext: Context, images: List<Int>) :
    RecyclerView.Adapter<WebBannerAdapter.BannerViewHolder>()
{
    private val context: Context = mContext
    private val images: List<Int> = images
    /**
     * Null until setListener is called, so clicks before then are dropped by the safe call.
     */
    private var listener: OnItemClickListener? = null;

    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val roundImage: ImageView = itemView.findViewById<ImageView>(R.id.iv_round_app)
        val animationView: LottieAnimationView = itemView.findViewById<LottieAnimationView>(R.id.lav)
    }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {

        val lp = holder.itemView.getLayoutParams()
        // Page height is two thirds of the screen width, e.g. a 1080 px wide screen gives 720 px.
        lp.height = ScreenUtils2.getScreenWidth()*2/3

        val assetsPath : String
        val dataPath : String
        // Positions 0, 1 and 2 have their own asset folders, and every higher position uses the
        // widget folder.
        when(position){
            0->{
                assetsPath = "appMemberH/images/"
                dataPath = "appMemberH/data.json"
            }
            1->{
                assetsPath = "appMemberTheme/images/"
                dataPath = "appMemberTheme/data.json"
            }
            2->{
                assetsPath = "appMemberDiy/images/"
                dataPath = "appMemberDiy/data.json"
            }
            else ->{
                assetsPath = "appMemberWidget/images/"
                dataPath = "appMemberWidget/data.json"
            }
        }

        // Earlier pages play a Lottie animation, the last two pages show a static image
        if (position < itemCount-2){
            // With four pages, positions 0 and 1 take this branch, and positions 2 and 3 take the
            // static one.
            show(holder.animationView)
            hide(holder.roundImage)


            var lav = holder.animationView
            lav.let {
                // A recycled holder may still be playing another page's animation, so it is
                // stopped before the new one is loaded.
                if(lav.isAnimating() ){
                    lav.cancelAnimation()
                }
                loadLottie(
                    lav,
                    assetsPath,
                    dataPath,
                    -1
                ) {

                }.playAnimation()
            }
        }
        else {
            // Stops any animation left over from an earlier bind of this recycled holder before
            // its view is hidden.
            if (holder.animationView.isAnimating){
                holder.animationView.cancelAnimation()
            }
            hide(holder.animationView)
            show(holder.roundImage)
            Glide.with(context!!)
                .asBitmap()
                .load(R.mipmap.icon_mem_lav_fg_5)
                .into(holder.roundImage)
        }
        // The position is captured at bind time and passed to the listener together with the
        // clicked view.
        holder.itemView.onClick(100) {
            listener?.onItemClick(it,position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_banner, parent, false)
        return BannerViewHolder(view)
    }

    interface OnItemClickListener{
        fun onItemClick(view: View?, pos: Int)
    }

    fun setListener(listener : OnItemClickListener){
        this.listener = listener
    }
}
