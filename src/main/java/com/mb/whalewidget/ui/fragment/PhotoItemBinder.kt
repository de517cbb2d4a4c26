/*
 * Binds one photo tile: a non-empty path loads with 8dp rounded corners and shows a delete icon,
 * while an empty path shows the add-picture placeholder without one. Tapping the tile records its
 * position in photoIndex, increments photoCount and opens the picture selector. The delete icon
 * clears or removes that slot, updates the count label and sends the path list to
 * photoChangeListener. The fragment's photoIndex, photoCount, filePahts and photos are shared
 * state that both handlers change.
 */
package com.mb.whalewidget.ui.fragment

import android.widget.ImageView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.PhotoWallBean
import app.ads.DensityUtil
import app.ads.EventTracker2
import app.ads.ImageTransforms
import util.RoundedCornersTransform
import app.ads.ViewUtils

class PhotoItemBinder(
    private val fragment: EditDynamicFragment,
    private val adapter: BindingAdapter
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val imageView = holder.findView<ImageView>(R.id.iv_add_photo)
        val ivDel = holder.findView<ImageView>(R.id.iv_del_photo)

        val filePath = holder.getModel<String>()
        if (filePath.isNotEmpty()) {
            Glide.with(fragment.requireContext()).load(filePath)
                .f(ImageTransforms.bitmapTransform(RoundedCornersTransform(DensityUtil.dpToPx(8f))))
                .into(imageView)
            ViewUtils.visible(ivDel)
        } else {
            Glide.with(fragment.requireContext()).load(R.mipmap.icon_add_picture)
                .f(ImageTransforms.bitmapTransform(RoundedCornersTransform(DensityUtil.dpToPx(8f))))
                .into(imageView)
            ViewUtils.gone(ivDel)
        }
        ViewUtils.singleClick(imageView, action = {
            EventTracker2.trackEvent(fragment.requireContext(), "12007", "widget_id:${fragment.widgetType}")
            fragment.photoIndex = holder.adapterPosition
            fragment.photoCount+=1
            if (fragment.photoIndex == 0 && (fragment.widgetType == 5047 || fragment.widgetType == 5048 || fragment.widgetType == 5049 || fragment.widgetType == 5050 || fragment.widgetType == 5051)) {
                val size = fragment.filePahts.size
                // Checked only for the first tile of types 5047 to 5051: with maxPhotoNum 9 and 10
                // paths, the toast shows and the count increment is undone.
                if (size > fragment.maxPhotoNum) {
                    ToastUtils.W("最多只能选择${fragment.maxPhotoNum}张照片")
                    fragment.photoCount-=1
                    return@singleClick
                }
                fragment.openPictureSelector(fragment.ratioX, fragment.ratioY)
            } else {
                fragment.openPictureSelector(fragment.ratioX, fragment.ratioY)
            }
        })

        ViewUtils.singleClick(ivDel, action = {
            fragment.photoIndex = holder.adapterPosition
            var size = fragment.filePahts.size
            if (fragment.photoIndex < fragment.photos.size) {
                // These types drop the tile entirely, so the adapter and photos lists shrink and
                // the label's total becomes maxPhotoNum.
                if (fragment.widgetType == 5047 || fragment.widgetType == 5048 || fragment.widgetType == 5049 || fragment.widgetType == 5050 || fragment.widgetType == 5051) {
                    adapter.mutable.removeAt(fragment.photoIndex)
                    fragment.photos.removeAt(fragment.photoIndex)
                    adapter.notifyItemRemoved(fragment.photoIndex)
                    // For example, a count of 3 with maxPhotoNum 6 gives the label 2/6 after this
                    // delete.
                    size = fragment.maxPhotoNum
                } else {
                    // Other types replace the slot with an empty path and the blank bitmap, which
                    // keeps both lists the same length; only that tile is rebound.
                    fragment.filePahts.removeAt(fragment.photoIndex)
                    fragment.photos.removeAt(fragment.photoIndex)

                    fragment.filePahts.add(fragment.photoIndex, "")
                    fragment.photos.add(fragment.photoIndex, fragment.blankBitmap)

                    adapter.notifyItemChanged(fragment.photoIndex)
                }
            }
            fragment.photoCount-=1
            fragment.bindingOf.tvPhotoNum.text="${fragment.photoCount}/${size}"


            val bean = PhotoWallBean(
                fragment.widgetType,
                fragment.filePahts
            )
            fragment.photoChangeListener?.onChanged(bean)


        })
    }

}
