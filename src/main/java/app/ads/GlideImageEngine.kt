/*
 * Implements ImageEngine by handing every load to Glide, tied to the given Context. Each load
 * method first lets ActivityCompatHelper reject the context and returns silently if it does.
 * Requests are then sized differently: natural size, caller limits, small rounded album covers or
 * square grid thumbnails. One shared instance is reached through the companion. pauseRequests and
 * resumeRequests stop and restart Glide's work for a context.
 */
package app.ads

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

class GlideImageEngine : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * 加载图片
     */
    override fun loadImage(
        context: Context,
        imageView: ImageView,
        url: String,
        maxWidth: Int,
        maxHeight: Int
    ) {
        // maxWidth and maxHeight go to override, so Glide decodes to that size rather than the
        // view's measured size.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context)
            .load(url)
            .override(maxWidth, maxHeight)
            .into(imageView)
    }

    /**
     * 加载相册目录封面
     */
    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // override(180, 180) with sizeMultiplier(0.5f) targets about 90 by 90 pixels. CenterCrop
        // fills that square before RoundedCorners rounds it with an 8-pixel radius, so the corners
        // fall on the cropped edge.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8))
            .into(imageView)
    }

    /**
     * 加载网格图片
     */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .into(imageView)
    }

    /**
     * 恢复加载
     */
    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }

    companion object {
        val instance: GlideImageEngine
            get() = InstanceHolder.engine

        /**
         * Kept in a nested object so the engine is built on the first read of instance and then
         * reused.
         */
        private object InstanceHolder {
            val engine = GlideImageEngine()
        }
    }

    /**
     * 暂停加载
     */
    override fun pauseRequests(context: Context) {
        Glide.with(context).pauseRequests()
    }
}
