/*
 * Picks and cycles the images shown in a widget editing view, based on a numeric style type.
 * getStyleBackgroundRes maps a style type to a default background and is shared by
 * setMainBackground, which uses it when no custom background is given, and by setFlowerAnimation.
 * The two animation setters set a starting image on a view found by id, then attach a click
 * handler that steps through more images. The step counter is a local variable captured by that
 * handler. nextImageRes instead reads its position from the caller and saves the new position
 * through setFlowerIndex.
 */
package com.mb.whalewidget.ui.activity.edit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.setFlowerIndex
import app.ads.BitmapTarget
import app.ads.BitmapUtils
import app.ads.DensityUtil
import app.ads.IdGenerator
import com.bumptech.glide.request.transition.Transition
import app.ads.ViewUtils
import app.ads.WidgetCatalog

// Advances to the next image, wrapping around, and stores the new index.
fun nextImageRes(index: Int, images: List<Int>): Int {
    // The result is the image after index. For example, with three images and index 2, idx becomes
    // 3, wraps to 0, 0 is stored and images[0] is returned. images must not be empty, because
    // images[idx] is read even after wrapping to 0.
    var idx = index
    idx += 1
    if (idx >= images.size) {
        idx = 0
        setFlowerIndex(0)
    }
    setFlowerIndex(idx)
    return images[idx]
}

/**
 * A non-empty bgRes overrides the style's default background; an empty one falls back to
 * getStyleBackgroundRes(styleType). If the view has no iv_main_bg, the safe call skips the whole
 * update.
 */
fun setMainBackground(context: Context, styleType: Int, bgRes: String, view: View) {
    if (bgRes.isNotEmpty()) {
        view.findViewById<ImageView>(R.id.iv_main_bg)?.run {
            // A numeric value is a resource id, anything else is loaded as a bitmap source.
            if (IdGenerator.isNumeric(bgRes)) {
                Glide.with(context)
                    .load(bgRes.toInt())
                    .into(this)
            } else {
                // The non-numeric source goes through a custom bitmap target so the corners can be
                // rounded before the bitmap reaches the ImageView, rather than letting Glide set
                // it directly.
                Glide.with(context)
                    .asBitmap()
                    .load(bgRes)
                    .into(object : BitmapTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // The 18dp radius is converted to pixels first, so the rounding looks
                            // the same size across screen densities.
                            val bitmap = BitmapUtils.roundCorners(resource, DensityUtil.dpToPx(18f))
                            this@run.setImageBitmap(bitmap)
                        }

                        // Nothing is cleared here, so the ImageView keeps whatever bitmap was last
                        // set.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
        }
    } else {
        view.findViewById<ImageView>(R.id.iv_main_bg)?.apply {
            setImageResource(getStyleBackgroundRes(styleType))
        }
    }
}

/**
 * index is captured by the click lambda, so it persists across clicks for this view. Each call to
 * this function starts a new counter at 0. The starting image is set separately from the icon
 * list, so the first click shows icon 1, not icon 0. With three icons, clicks show 1, 2, 0, 1 and
 * so on.
 */
fun setFlowerAnimation(view: View, styleType: Int) {
    var index = 0
    view.findViewById<ImageView>(R.id.iv_main_bg)?.apply {
        setImageResource(getStyleBackgroundRes(styleType))
    }
    // Each branch differs only in its starting image and in which WidgetCatalog icon list it
    // cycles. Any style type other than 0 to 3, including negatives, takes the else branch.
    when (styleType) {
        0 -> {
            view.findViewById<ImageView>(R.id.iv_flower_replace)?.apply {
                setImageResource(R.mipmap.icon_widget_25031_type1_11)
                ViewUtils.setOnDebouncedClick(
                    this, 0L
                ) {
                    // The icon list is fetched again on each click. The index wraps to 0 once it
                    // reaches that list's size, so the lookup on the next line stays in range.
                    index++
                    if (index >= WidgetCatalog.getType1Icons().size) index = 0
                    this.setImageResource(WidgetCatalog.getType1Icons()[index])
                }
            }
        }

        1 -> {
            view.findViewById<ImageView>(R.id.iv_flower_replace)?.apply {
                setImageResource(R.mipmap.icon_widget_25031_type2_11)
                ViewUtils.setOnDebouncedClick(
                    this, 0L
                ) {
                    index++
                    if (index >= WidgetCatalog.getType2Icons().size) index = 0
                    this.setImageResource(WidgetCatalog.getType2Icons()[index])
                }
            }
        }

        2 -> {
            view.findViewById<ImageView>(R.id.iv_flower_replace)?.apply {
                setImageResource(R.mipmap.icon_widget_25031_type3_13)
                ViewUtils.setOnDebouncedClick(
                    this, 0L
                ) {
                    index++
                    if (index >= WidgetCatalog.getType3Icons().size) index = 0
                    this.setImageResource(WidgetCatalog.getType3Icons()[index])
                }
            }
        }

        3 -> {
            view.findViewById<ImageView>(R.id.iv_flower_replace)?.apply {
                setImageResource(R.mipmap.icon_widget_25031_type4_12)
                ViewUtils.setOnDebouncedClick(
                    this, 0L
                ) {
                    index++
                    if (index >= WidgetCatalog.getType4Icons().size) index = 0
                    this.setImageResource(WidgetCatalog.getType4Icons()[index])
                }
            }
        }

        else -> {
            view.findViewById<ImageView>(R.id.iv_flower_replace)?.apply {
                setImageResource(R.mipmap.icon_widget_25031_type5_9)
                ViewUtils.setOnDebouncedClick(
                    this, 0L
                ) {
                    index++
                    if (index >= WidgetCatalog.getType5Icons().size) index = 0
                    this.setImageResource(WidgetCatalog.getType5Icons()[index])
                }
            }
        }
    }
}

/**
 * Sets a style-specific background and a sun image that moves through three states on click:
 * close, lv1, lv2, then back to close. Style types 0 to 2 have their own branch, and every other
 * value uses the style4 images.
 */
fun setLittleSunStyle(view: View, styleType: Int) {
    var index = 0
    when (styleType) {
        0 -> {
            view.findViewById<ImageView>(R.id.iv_main_bg)?.apply {
                setImageResource(R.mipmap.icon_widget_little_sun_bg_style1)
            }
            view.findViewById<ImageView>(R.id.img_flower_sun)?.apply {
                setImageResource(R.mipmap.icon_widget_little_sun_close_style1)
                ViewUtils.setOnDebouncedClick(this, 0L) {
                    // index 0 means the close image is showing. Clicks raise it to 1 and then 2. A
                    // third click makes it 3, which falls to else, shows close again and resets
                    // index to 0, so the cycle repeats.
                    index++
                    when (index) {
                        1 -> this.setImageResource(R.mipmap.icon_widget_little_sun_lv1_style1)
                        2 -> this.setImageResource(R.mipmap.icon_widget_little_sun_lv2_style1)
                        else -> {
                            this.setImageResource(R.mipmap.icon_widget_little_sun_close_style1)
                            index = 0
                        }
                    }
                }
            }
        }

        1 -> {
            view.findViewById<ImageView>(R.id.iv_main_bg)?.apply {
                setImageResource(R.mipmap.icon_widget_little_sun_bg_style2)
            }
            view.findViewById<ImageView>(R.id.img_flower_sun)?.apply {
                setImageResource(R.mipmap.icon_widget_little_sun_close_style2)
                ViewUtils.setOnDebouncedClick(this, 0L) {
                    index++
                    when (index) {
                        1 -> this.setImageResource(R.mipmap.icon_widget_little_sun_lv1_style2)
                        2 -> this.setImageResource(R.mipmap.icon_widget_little_sun_lv2_style2)
                        else -> {
                            this.setImageResource(R.mipmap.icon_widget_little_sun_close_style2)
                            index = 0
                        }
                    }
                }
            }
        }

        2 -> {
            view.findViewById<ImageView>(R.id.iv_main_bg)?.apply {
                setImageResource(R.mipmap.icon_widget_little_sun_bg_style3)
            }
            view.findViewById<ImageView>(R.id.img_flower_sun)?.apply {
                setImageResource(R.mipmap.icon_widget_little_sun_close_style3)
                ViewUtils.setOnDebouncedClick(this, 0L) {
                    index++
                    when (index) {
                        1 -> this.setImageResource(R.mipmap.icon_widget_little_sun_lv1_style3)
                        2 -> this.setImageResource(R.mipmap.icon_widget_little_sun_lv2_style3)
                        else -> {
                            this.setImageResource(R.mipmap.icon_widget_little_sun_close_style3)
                            index = 0
                        }
                    }
                }
            }
        }

        else -> {
            view.findViewById<ImageView>(R.id.iv_main_bg)?.apply {
                setImageResource(R.mipmap.icon_widget_little_sun_bg_style4)
            }
            view.findViewById<ImageView>(R.id.img_flower_sun)?.apply {
                setImageResource(R.mipmap.icon_widget_little_sun_close_style4)
                ViewUtils.setOnDebouncedClick(this, 0L) {
                    index++
                    when (index) {
                        1 -> this.setImageResource(R.mipmap.icon_widget_little_sun_lv1_style4)
                        2 -> this.setImageResource(R.mipmap.icon_widget_little_sun_lv2_style4)
                        else -> {
                            this.setImageResource(R.mipmap.icon_widget_little_sun_close_style4)
                            index = 0
                        }
                    }
                }
            }
        }
    }
}

/**
 * Used both as the default main background and as the fixed background in setFlowerAnimation. Only
 * 0 to 3 have their own image; any other value, including negatives, maps to bg5.
 */
fun getStyleBackgroundRes(styleType: Int): Int = when (styleType) {
    0 -> R.mipmap.icon_widget_25031_bg1_type_1
    1 -> R.mipmap.icon_widget_25031_bg2_type_1
    2 -> R.mipmap.icon_widget_25031_bg3_type_1
    3 -> R.mipmap.icon_widget_25031_bg4_type_1
    else -> R.mipmap.icon_widget_25031_bg5_type_1
}
