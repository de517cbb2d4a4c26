/*
 * Acts as a function object for a BRV BindingAdapter setup: invoking it registers String models
 * with the rounded image item layout, and binding loads each model's path into that item's
 * ImageView through Glide, tied to the activity.
 */
package com.mb.whalewidget.ui.dialog.diy

import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.mb.whalewidget.R

class LoadVipConvertView(private val activity: FragmentActivity) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        setup.addType<String>(R.layout.item_img_round)
        setup.onBind {
            val path = getModel<String>()
            val imageView = findView<ImageView>(R.id.iv_image)
            Glide.with(activity)
                .load(path)
                .into(imageView)
        }
    }
}
