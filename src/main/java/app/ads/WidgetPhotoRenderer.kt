/*
 * Fills the views of a home-screen photo widget layout according to its numeric widget id, using
 * single-image, fixed-slot or scrolling-row styles. renderWidget receives an already inflated root
 * view and finds by id the child views each style needs. It hands every image to Glide, either
 * directly or through ImageLoader, so images finish loading asynchronously after the call returns.
 * Addresses passed in by the caller take precedence, and several styles fall back to WidgetCatalog
 * lists when none are given. The object holds no state, and the row styles clear their containers
 * first, so repeated calls replace items instead of appending to them.
 */
package app.ads

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.getMyWidgetById
import com.mb.whalewidget.ext.getAppString

object WidgetPhotoRenderer {
/**
 * 渲染单个桌面小部件的照片
 * @param context 上下文对象
 * @param insertId 当前WidgetId
 * @param widgetId 小部件ID
 * @param view widget对应的根视图
 * @param bgColor 背景色（-2背景透明）
 * @param photos 照片地址
 * @param textColor 文字颜色
 * @param toType 为1时使用较大的图片尺寸
 */
fun renderWidget(
    context: Context,
    insertId: Int,
    widgetId: Int,
    view: View,
    bgColor: String,
    photos: List<String>? = null,
    textColor: Int? = 0,
    toType: Int?,
) {
    // Dispatch is on widgetId alone, and an id that matches no branch leaves the view untouched.
    // insertId and textColor are read only by the 5046 path, bgColor only by the 5034 group, and
    // toType only by the row styles (5047, 5048/5049, 5050/5051).
    when (widgetId) {
        5017 -> {
            // The background view is looked up with an id from a different R class than the photo
            // slots. If any of the four views is missing, the branch ends before anything is set.
            val imgBg = view.findViewById<ImageView>(com.mb.smart.R.id.iv_bg)
            val imgPhoto1 = view.findViewById<ImageView>(R.id.iv_photo1)
            val imgPhoto2 = view.findViewById<ImageView>(R.id.iv_photo2)
            val imgPhoto3 = view.findViewById<ImageView>(R.id.iv_photo3)
            if (imgBg == null || imgPhoto1 == null || imgPhoto2 == null || imgPhoto3 == null) {
                return
            }
            // The background depends only on whether photos is null, not on whether it is empty.
            // An empty non-null list still gets bg1 and then loads no photos.
            if (photos != null) {
                imgBg.setImageResource(R.mipmap.icon_widget_5017_bg1)
            } else {
                imgBg.setImageResource(R.mipmap.icon_widget_5017_bg)
            }
            if (photos == null) {
                return
            }
            // Slot mapping: index 0 goes to photo1, index 1 to photo2, and every later index to
            // photo3. With five addresses, photo3 receives three requests in turn, and because
            // Glide replaces the pending request on an ImageView, the fifth address is the one
            // shown. With a single address, photo2 and photo3 are not touched and keep their
            // previous content.
            photos.forEachIndexed { index, photoAddress ->
                when (index) {
                    0 -> {
                        Glide.with(context).load(photoAddress).into(imgPhoto1)
                    }

                    1 -> {
                        Glide.with(context).load(photoAddress).into(imgPhoto2)
                    }

                    else -> {
                        Glide.with(context).load(photoAddress).into(imgPhoto3)
                    }
                }
            }
        }

        5001, 5002, 5003, 5023, 5026, 5028, 5029,
        5031, 5033, 5035, 5037, 5039, 5041, 5042, 5043, 5044 -> {
            // A missing iv_photo, or a null or empty photos list, leaves this view exactly as it
            // was.
            val imgPhoto = view.findViewById<ImageView>(R.id.iv_photo)
            imgPhoto?.let {
                // Only the last address is loaded, as the placed widget shows it, into the
                // ImageView through a new target object.
                photos?.lastOrNull()?.let { photoAddress ->
                    Glide.with(context)
                        .asBitmap()
                        .load(photoAddress)
                        .apply(
                            ImageTransforms.toOptions(
                                RoundedTransform(
                                    DensityUtil.dp(20f)
                                )
                            )
                        )
                        .into(object : BitmapTarget<Bitmap>() {
                            // The target is constructed without a view, so the finished bitmap is
                            // placed into the captured imgPhoto here.
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                imgPhoto.setImageBitmap(resource)
                            }

                            // Nothing happens when Glide clears the request, so the view keeps the
                            // last bitmap it was given.
                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                }
            }
        }

        // Uses the same index mapping as 5017 (0, 1, then all the rest into photo3) but sets no
        // background. A null list stops after the view check, and an empty list loads nothing.
        5027 -> {
            val imgPhoto1 = view.findViewById<ImageView>(R.id.iv_photo1)
            val imgPhoto2 = view.findViewById<ImageView>(R.id.iv_photo2)
            val imgPhoto3 = view.findViewById<ImageView>(R.id.iv_photo3)
            if (imgPhoto1 == null || imgPhoto2 == null || imgPhoto3 == null) {
                return
            }
            if (photos == null) {
                return
            }
            photos.forEachIndexed { index, photoAddress ->
                when (index) {
                    0 -> {
                        Glide.with(context).load(photoAddress).into(imgPhoto1)
                    }

                    1 -> {
                        Glide.with(context).load(photoAddress).into(imgPhoto2)
                    }

                    else -> {
                        Glide.with(context).load(photoAddress).into(imgPhoto3)
                    }
                }
            }
        }

        // All four views must exist. iv_photo4 never receives an address; it is only shown when at
        // least one address exists and hidden otherwise. Addresses map as in 5027.
        5032, 5036 -> {
            val imgPhoto1 = view.findViewById<ImageView>(R.id.iv_photo1)
            val imgPhoto2 = view.findViewById<ImageView>(R.id.iv_photo2)
            val imgPhoto3 = view.findViewById<ImageView>(R.id.iv_photo3)
            val imgPhoto4 = view.findViewById<ImageView>(R.id.iv_photo4)
            if (imgPhoto1 == null || imgPhoto2 == null || imgPhoto3 == null || imgPhoto4 == null) {
                return
            }
            if (photos != null && photos.isNotEmpty()) {
                show(imgPhoto4)
                photos.forEachIndexed { index, photoAddress ->
                    when (index) {
                        0 -> {
                            Glide.with(context).load(photoAddress).into(imgPhoto1)
                        }

                        1 -> {
                            Glide.with(context).load(photoAddress).into(imgPhoto2)
                        }

                        else -> {
                            Glide.with(context).load(photoAddress).into(imgPhoto3)
                        }
                    }
                }
            } else {
                // Slots 1 to 3 are not cleared here, so they keep whatever images they already
                // held.
                hide(imgPhoto4)
            }
        }

        // A bgColor of "-2" (the transparent value from the KDoc) skips the decoration images and
        // the photo slots for all five ids. Only the 5046 text step below still runs, and in that
        // mode it only applies colors.
        5034, 5038, 5040, 5045, 5046 -> {
            if (bgColor != "-2") {
                if (widgetId == 5045 || widgetId == 5046) {
                    // Only 5045 and 5046 have decoration images, chosen per id. Each load is
                    // skipped if its view is absent.
                    val imgLoadPhotoBg = view.findViewById<ImageView>(R.id.iv_load_photo)
                    if (imgLoadPhotoBg != null) {
                        ImageLoader.load(
                            context,
                            if (widgetId == 5045) R.mipmap.icon_widget_5045_bg
                            else R.mipmap.icon_widget_5046_bg,
                            imgLoadPhotoBg
                        )
                    }
                    // The decoration image goes into iv_photo3, the same view the block below
                    // shows or hides. So with no photos, this decoration is hidden right after it
                    // is loaded.
                    val imgLoadPhotoImg = view.findViewById<ImageView>(R.id.iv_photo3)
                    if (imgLoadPhotoImg != null) {
                        ImageLoader.load(
                            context,
                            if (widgetId == 5045) R.mipmap.icon_widget_5045_img
                            else R.mipmap.icon_widget_5046_img,
                            imgLoadPhotoImg
                        )
                    }
                }
            }
            val imgPhoto1 = view.findViewById<ImageView>(R.id.iv_photo1)
            val imgPhoto2 = view.findViewById<ImageView>(R.id.iv_photo2)
            val imgPhoto3 = view.findViewById<ImageView>(R.id.iv_photo3)
            // Only two slots receive addresses: index 0 goes to photo1 and every later index to
            // photo2. With three addresses, photo2 ends up showing the third. iv_photo3 becomes
            // visible whenever any address exists.
            if (imgPhoto1 != null && imgPhoto2 != null && imgPhoto3 != null && bgColor != "-2") {
                if (photos != null && photos.isNotEmpty()) {
                    show(imgPhoto3)
                    photos.forEachIndexed { index, photoAddress ->
                        when (index) {
                            0 -> {
                                Glide.with(context).load(photoAddress).into(imgPhoto1)
                            }

                            else -> {
                                Glide.with(context).load(photoAddress).into(imgPhoto2)
                            }
                        }
                    }
                } else {
                    hide(imgPhoto3)
                }
            }

            // The text fields come from the stored record looked up by insertId. If the record or
            // its date is missing, the title falls back to a string resource and both date fields
            // fall back to a fixed date string.
            if (widgetId == 5046) {
                val dbWidget = getMyWidgetById(insertId)
                val date = dbWidget?.date
                val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                tvTitle?.let {
                    textColor?.let {
                        // A textColor of 0 or null keeps the layout's own color. This coloring
                        // runs even when bgColor is "-2".
                        if (it != 0) {
                            ViewUtils.setTextColor(tvTitle, it)
                        }
                    }
                    // Text is written only when the background is not transparent, so in
                    // transparent mode the view keeps the text it already had.
                    if (bgColor != "-2") {
                        tvTitle.text =
                            date?.sub1 ?: getAppString(R.string.widget_memorial_item5).toString()
                    }
                }
                val tvDate = view.findViewById<TextView>(R.id.tv_date)
                tvDate?.let {
                    textColor?.let {
                        if (it != 0) {
                            ViewUtils.setTextColor(tvDate, it)
                        }
                    }
                    if (bgColor != "-2") {
                        tvDate.text = date?.date ?: "2021.01.01"
                    }
                }
                val tvDesc = view.findViewById<TextView>(R.id.tv_memorial_day)
                tvDesc?.let {
                    textColor?.let {
                        if (it != 0) {
                            ViewUtils.setTextColor(tvDesc, it)
                        }
                    }
                    if (bgColor != "-2") {
                        // Shows whatever DateUtils3.getDaysBetweenDot returns for the same date
                        // string that tvDate displays, converted to text.
                        tvDesc.text =
                            DateUtils3.getDaysBetweenDot(date?.date ?: "2021.01.01").toString()
                    }
                }
            }
        }

        5047 -> {
            // The background image is loaded only if the view exists, but the container below is
            // used without a null check.
            val imgBg = view.findViewById<ImageView>(R.id.iv_main_bg)
            if (imgBg != null) {
                ImageLoader.load(
                    context,
                    R.mipmap.icon_widget_5047_bg,
                    imgBg
                )
            }
            // A working list, filled only in the else branch from the caller's photos.
            val list = mutableListOf<String>()
            val photoContainer = view.findViewById<LinearLayout>(R.id.photo_container)
            // Clearing first makes each call rebuild the row. Without it, repeated renders would
            // append another full set of items.
            photoContainer.removeAllViews()
            // Null and empty lists are treated the same and both fall back to the catalog list.
            if (photos == null || photos.isEmpty()) {
                WidgetCatalog.getSmartPhotos().forEach {
                    // Each item inflates the item layout and uses its iv_content view; an item
                    // without that view is skipped.
                    val itemView = inflate(context, R.layout.layout_scroll_photo_style1_item)
                    val imgPhotoContent = itemView.findViewById<ImageView>(R.id.iv_content)
                    if (imgPhotoContent != null) {
                        Glide.with(context)
                            .load(it)
                            .apply(
                                ImageTransforms.toOptions(
                                    RoundedTransform(
                                        DensityUtil.dp(7f)
                                    )
                                )
                            )
                            .into(imgPhotoContent)
                        // setPadding takes pixels, so the 5 here is 5 px. The item width, by
                        // contrast, goes through DensityUtil.dp: 110 dp when toType is 1,
                        // otherwise 60 dp, including when toType is null.
                        imgPhotoContent.adjustViewBounds = true
                        imgPhotoContent.setPadding(5, 0, 5, 0)
                        val params = LinearLayout.LayoutParams(
                            if (toType == 1) DensityUtil.dp(110f) else DensityUtil.dp(60f),
                            LinearLayout.LayoutParams.MATCH_PARENT
                        )
                        params.gravity = Gravity.CENTER
                        itemView.layoutParams = params
                        photoContainer.addView(imgPhotoContent)
                    }
                }
            } else {
                list.clear()
                // Items are built from a copy of the caller's list rather than from photos itself.
                list.addAll(photos)
                list.forEach {
                    val itemView = inflate(context, R.layout.layout_scroll_photo_style1_item)
                    val imgPhotoContent = itemView.findViewById<ImageView>(R.id.iv_content)
                    if (imgPhotoContent != null) {
                        Glide.with(context)
                            .load(it)
                            .apply(
                                ImageTransforms.toOptions(
                                    RoundedTransform(
                                        DensityUtil.dp(7f)
                                    )
                                )
                            )
                            .into(imgPhotoContent)
                        imgPhotoContent.adjustViewBounds = true
                        imgPhotoContent.setPadding(5, 0, 5, 0)
                        val params = LinearLayout.LayoutParams(
                            if (toType == 1) DensityUtil.dp(110f) else DensityUtil.dp(60f),
                            LinearLayout.LayoutParams.MATCH_PARENT
                        )
                        params.gravity = Gravity.CENTER
                        itemView.layoutParams = params
                        photoContainer.addView(imgPhotoContent)
                    }
                }
            }
            // The container's layout animation is scheduled once, after every item has been added,
            // so it runs on the next layout pass.
            photoContainer.scheduleLayoutAnimation()
        }

        5048, 5049 -> {
            // 5048 and 5049 share one branch and differ only in background, item layout, item
            // width and fallback list.
            val imgBg = view.findViewById<ImageView>(R.id.iv_main_bg)
            if (imgBg != null) {
                ImageLoader.load(
                    context,
                    if (widgetId == 5048) R.mipmap.icon_widget_5048_bg
                    else R.mipmap.icon_widget_5049_bg,
                    imgBg
                )
            }

            val container = view.findViewById<LinearLayout>(R.id.photo_container)
            container.removeAllViews()

            // Item width, for example: with toType 1, 5048 gets 70 dp and 5049 gets 140 dp. Any
            // other toType, including null, gives 50 dp and 90 dp.
            val width = if (toType == 1) if (widgetId == 5048) DensityUtil.dp(
                70f
            ) else DensityUtil.dp(140f)
            else if (widgetId == 5048) DensityUtil.dp(50f) else DensityUtil.dp(90f)

            val itemLayout =
                if (widgetId == 5048) R.layout.layout_scroll_photo_style2_1_item else R.layout.layout_scroll_photo_style2_2_item

            // Each id has its own WidgetCatalog fallback list, and its entries get the same
            // rounded option (DensityUtil.dp(7f)) as the caller's photos.
            if (photos == null || photos.isEmpty()) {
                (if (widgetId == 5048) WidgetCatalog.getMediumStylePhotos() else WidgetCatalog.getMedium2StylePhotos()).forEach { photoRes ->
                    val itemView = inflate(context, itemLayout)
                    val imgPhotoContent = itemView.findViewById<ImageView>(R.id.iv_content)
                    if (imgPhotoContent != null) {
                        Glide.with(context)
                            .load(photoRes)
                            .apply(
                                ImageTransforms.toOptions(
                                    RoundedTransform(
                                        DensityUtil.dp(7f)
                                    )
                                )
                            )
                            .into(imgPhotoContent)
                        imgPhotoContent.setPadding(5, 0, 5, 0)
                        val params = LinearLayout.LayoutParams(
                            width, LinearLayout.LayoutParams.MATCH_PARENT
                        )
                        params.gravity = Gravity.CENTER
                        itemView.layoutParams = params
                        container.addView(imgPhotoContent)
                    }
                }
            } else {
                // The caller's addresses are copied into a local list before the items are built.
                val imageCopy = mutableListOf<String>()
                imageCopy.clear()
                imageCopy.addAll(photos)
                imageCopy.forEach { photoAddress ->
                    val itemView = inflate(context, itemLayout)
                    val imgPhotoContent = itemView.findViewById<ImageView>(R.id.iv_content)
                    if (imgPhotoContent != null) {
                        Glide.with(context)
                            .load(photoAddress)
                            .apply(
                                ImageTransforms.toOptions(
                                    RoundedTransform(
                                        DensityUtil.dp(7f)
                                    )
                                )
                            )
                            .into(imgPhotoContent)
                        imgPhotoContent.setPadding(5, 0, 5, 0)
                        val params = LinearLayout.LayoutParams(
                            width, LinearLayout.LayoutParams.MATCH_PARENT
                        )
                        params.gravity = Gravity.CENTER
                        itemView.layoutParams = params
                        container.addView(imgPhotoContent)
                    }
                }
            }
            // As in 5047, the animation is scheduled once, after the whole row has been rebuilt.
            container.scheduleLayoutAnimation()
        }

        5050, 5051 -> {
            // iv_photo is not checked here. If it is missing, the load still runs, but the safe
            // call in onResourceReady does nothing.
            val imgPhoto = view.findViewById<ImageView>(R.id.iv_photo)
            // The main picture uses the first address, whereas the single-image group above uses
            // the last. With no photos, it takes entry 0 of the catalog list for the id.
            Glide.with(context)
                .asBitmap()
                .load(
                    if (photos == null || photos.isEmpty()) {
                        if (widgetId == 5050) {
                            WidgetCatalog.getLargeStylePhotos()[0]
                        } else {
                            WidgetCatalog.getMedium3StylePhotos()[0]
                        }
                    } else {
                        photos[0]
                    }
                )
                .apply(ImageTransforms.toOptions(RoundedTransform(DensityUtil.dp(7f))))
                .into(object : BitmapTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // The loaded bitmap is passed through BitmapUtils.centerCrop before it is
                        // shown.
                        val processed: Bitmap = BitmapUtils.centerCrop(resource)
                        imgPhoto?.setImageBitmap(processed)
                    }

                    // As in the single-image group, clearing the request leaves the last bitmap in
                    // place.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })

            // Row item width: with toType 1, 5051 gets 110 dp and 5050 gets 66 dp. Otherwise they
            // get 65 dp and 45 dp. The top and bottom rows share this width.
            val width = if (toType == 1) if (widgetId == 5051) DensityUtil.dp(
                110f
            ) else DensityUtil.dp(66f)
            else if (widgetId == 5051) DensityUtil.dp(65f) else DensityUtil.dp(45f)
            // Same catalog list whose entry 0 fed the main picture above. So with no photos, the
            // main picture and the first top-row item show the same image.
            val photoDefaults =
                if (widgetId == 5051) WidgetCatalog.getMedium3StylePhotos() else WidgetCatalog.getLargeStylePhotos()

            val container = view.findViewById<LinearLayout>(R.id.photo_top_container)
            container.removeAllViews()
            // Row items use CENTER_CROP and are not given a rounded option, unlike the main
            // picture.
            if (photos == null || photos.isEmpty()) {
                photoDefaults.forEach { photoRes ->
                    val itemView = inflate(context, R.layout.layout_scroll_photo_style2_3_item)
                    val imgPhotoContent = itemView.findViewById<ImageView>(R.id.iv_content)
                    if (imgPhotoContent != null) {
                        Glide.with(context)
                            .load(photoRes)
                            .into(imgPhotoContent)
                        imgPhotoContent.scaleType = ImageView.ScaleType.CENTER_CROP
                        imgPhotoContent.setPadding(5, 0, 5, 0)
                        val params = LinearLayout.LayoutParams(
                            width, LinearLayout.LayoutParams.MATCH_PARENT
                        )
                        params.gravity = Gravity.CENTER
                        itemView.layoutParams = params
                        container.addView(imgPhotoContent)
                    }
                }
            } else {
                val imageCopy = mutableListOf<String>()
                imageCopy.clear()
                imageCopy.addAll(photos)
                imageCopy.forEach { photoAddress ->
                    val itemView = inflate(context, R.layout.layout_scroll_photo_style2_3_item)
                    val imgPhotoContent = itemView.findViewById<ImageView>(R.id.iv_content)
                    if (imgPhotoContent != null) {
                        Glide.with(context)
                            .load(photoAddress)
                            .into(imgPhotoContent)
                        imgPhotoContent.scaleType = ImageView.ScaleType.CENTER_CROP
                        imgPhotoContent.setPadding(5, 0, 5, 0)
                        val params = LinearLayout.LayoutParams(
                            width, LinearLayout.LayoutParams.MATCH_PARENT
                        )
                        params.gravity = Gravity.CENTER
                        itemView.layoutParams = params
                        container.addView(imgPhotoContent)
                    }
                }
            }
            container.scheduleLayoutAnimation()

            // 底部一行按相反顺序显示
            val container2 = view.findViewById<LinearLayout>(R.id.photo_bottom_container)
            // Cleared separately from the top row so both rows rebuild on every call. With photos
            // [a, b, c], the top row shows a, b, c and this row shows c, b, a.
            container2.removeAllViews()
            if (photos == null || photos.isEmpty()) {
                photoDefaults.reversed().forEach { photoRes ->
                    val itemView = inflate(context, R.layout.layout_scroll_photo_style2_3_item)
                    val imgPhotoContent = itemView.findViewById<ImageView>(R.id.iv_content)
                    if (imgPhotoContent != null) {
                        Glide.with(context)
                            .load(photoRes)
                            .into(imgPhotoContent)
                        imgPhotoContent.scaleType = ImageView.ScaleType.CENTER_CROP
                        imgPhotoContent.setPadding(5, 0, 5, 0)
                        val params = LinearLayout.LayoutParams(
                            width, LinearLayout.LayoutParams.MATCH_PARENT
                        )
                        params.gravity = Gravity.CENTER
                        itemView.layoutParams = params
                        container2.addView(imgPhotoContent)
                    }
                }
            } else {
                val imageCopy = mutableListOf<String>()
                imageCopy.clear()
                imageCopy.addAll(photos)
                imageCopy.reversed().forEach { photoAddress ->
                    val itemView = inflate(context, R.layout.layout_scroll_photo_style2_3_item)
                    val imgPhotoContent = itemView.findViewById<ImageView>(R.id.iv_content)
                    if (imgPhotoContent != null) {
                        Glide.with(context)
                            .load(photoAddress)
                            .into(imgPhotoContent)
                        imgPhotoContent.scaleType = ImageView.ScaleType.CENTER_CROP
                        imgPhotoContent.setPadding(5, 0, 5, 0)
                        val params = LinearLayout.LayoutParams(
                            width, LinearLayout.LayoutParams.MATCH_PARENT
                        )
                        params.gravity = Gravity.CENTER
                        itemView.layoutParams = params
                        container2.addView(imgPhotoContent)
                    }
                }
            }
            container2.scheduleLayoutAnimation()

            // Only 5051 has a third row. It uses the same order as the top row but its own widths.
            if (widgetId == 5051) {
                val container3 = view.findViewById<LinearLayout>(R.id.photo_medium_container)
                container3.removeAllViews()
                if (photos == null || photos.isEmpty()) {
                    photoDefaults.forEach { photoRes ->
                        val itemView =
                            inflate(context, R.layout.layout_scroll_photo_style2_3_item)
                        val imgPhotoContent =
                            itemView.findViewById<ImageView>(R.id.iv_content)
                        if (imgPhotoContent != null) {
                            Glide.with(context)
                                .load(photoRes)
                                .into(imgPhotoContent)
                            imgPhotoContent.scaleType = ImageView.ScaleType.CENTER_CROP
                            imgPhotoContent.setPadding(5, 0, 5, 0)
                            // Default items are 70 dp wide with toType 1, otherwise 45 dp.
                            val params = LinearLayout.LayoutParams(
                                if (toType == 1) DensityUtil.dp(70f) else DensityUtil.dp(45f),
                                LinearLayout.LayoutParams.MATCH_PARENT
                            )
                            params.gravity = Gravity.CENTER
                            itemView.layoutParams = params
                            container3.addView(imgPhotoContent)
                        }
                    }
                } else {
                    val imageCopy = mutableListOf<String>()
                    imageCopy.clear()
                    imageCopy.addAll(photos)
                    imageCopy.forEach { photoAddress ->
                        val itemView =
                            inflate(context, R.layout.layout_scroll_photo_style2_3_item)
                        val imgPhotoContent =
                            itemView.findViewById<ImageView>(R.id.iv_content)
                        if (imgPhotoContent != null) {
                            Glide.with(context)
                                .load(photoAddress)
                                .into(imgPhotoContent)
                            imgPhotoContent.scaleType = ImageView.ScaleType.CENTER_CROP
                            imgPhotoContent.setPadding(5, 0, 5, 0)
                            // With caller photos, the toType 1 width is 66 dp instead of 70 dp;
                            // otherwise it is 45 dp, as for the defaults.
                            val params = LinearLayout.LayoutParams(
                                if (toType == 1) DensityUtil.dp(66f) else DensityUtil.dp(45f),
                                LinearLayout.LayoutParams.MATCH_PARENT
                            )
                            params.gravity = Gravity.CENTER
                            itemView.layoutParams = params
                            container3.addView(imgPhotoContent)
                        }
                    }
                }
                // The third row's animation is scheduled after its items are added, as for the
                // other two rows.
                container3.scheduleLayoutAnimation()
            }
        }

    }
}
}
