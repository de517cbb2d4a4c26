/*
 * Builds the floating-window settings UI: bottom-anchored LDialog sheets for position and size,
 * for the box app grid, for the host app allow list and for picking a local app, plus an inline
 * binder for the size panel. bindSeekBars turns four seekbars into pixel sizes and offsets. It
 * writes them into private file-level fields and forwards them to the FloatWindowListener.
 * bindSetSizeView later reads those same fields when saving, so the bars must be bound before
 * their values matter. The box dialog keeps a counter, a current index and a chosen icon in locals
 * captured by its click lambdas, and calls showLocalAppsDialog and pickLocalImage to change an
 * icon. Data is persisted through saveLocation, saveScreenType, saveFloatingApps and addNotifyApp.
 */
package com.mb.smart.ext.settings

import android.Manifest
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AppIconAdapter
import app.ads.AppIconBean2
import app.ads.AppInfoItem
import app.ads.DensityUtil
import app.ads.DensityUtils
import top.limuyang2.ldialog.base.ViewHolder
import app.ads.FloatWindowConfig
import app.ads.GlideImageEngine
import app.ads.HolderClicks
import app.ads.ImageCompressEngine
import app.ads.JsonUtils2
import app.ads.PackageItem
import app.ads.PermissionRationaleDialog
import com.hjq.permissions.XXPermissions
import app.ads.CropEngine as PictureCropEngine
import app.ads.DensityUtil as ScreenUtils2
import app.ads.FloatWindowListener as SizeChangeListener
import app.ads.SmartAppHelper
import app.ads.clickNoRepeat
import app.ads.AppHelper.getString as getStr
import app.ads.hide
import app.ads.show
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.mb.smart.R
import com.mb.smart.ext.addNotifyApp
import com.mb.smart.ext.getApps
import com.mb.smart.ext.getLocation
import com.mb.smart.ext.getScreenType
import com.mb.smart.ext.saveFloatingApps
import com.mb.smart.ext.saveLocation
import com.mb.smart.ext.saveScreenType
import com.mb.smart.view.SmartRoundImageView
import top.limuyang2.ldialog.LDialog
import top.limuyang2.ldialog.base.BaseLDialog
import top.limuyang2.ldialog.base.ViewHandlerListener

/**
 * Full-screen bottom sheet that reuses bindSeekBars, so dragging a bar updates the shared
 * file-level fields and the listener at once. Here Save only logs and closes, and the two position
 * buttons only swap their selected state without touching clickType.
 */
fun showLocationSizeDialog(act: FragmentActivity, listener: SizeChangeListener) {
    LDialog.init(act.supportFragmentManager)
        .setLayoutRes(R.layout.layout_location_size)
        .setWidthScale(1f)
        .setHeightScale(1f)
        .setGravity(Gravity.BOTTOM)
        .setCancelableOutside(true)
        .setBackgroundDrawableRes(R.color.transparent)
        .setViewHandlerListener(object : ViewHandlerListener() {
            override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                val tvCancel = holder.getView<TextView>(R.id.tv_cancel)
                val tvTitle = holder.getView<TextView>(R.id.tv_title)
                val tvSave = holder.getView<TextView>(R.id.tv_save)
                val tvLocalConvent = holder.getView<TextView>(R.id.tv_local_convent)
                val tvLocalBangs = holder.getView<TextView>(R.id.tv_local_bangs)
                val smartSkSize = holder.getView<View>(R.id.smart_sk_size)
                // The four panels share the child ids tv_label and tv_seek_bar, so each child is
                // looked up inside its own panel view rather than from the holder.
                val tvSizeLabel = smartSkSize.findViewById<TextView>(R.id.tv_label)
                val smartSkSizeBar = holder.getView<View>(R.id.smart_sk_size).findViewById<AppCompatSeekBar>(R.id.tv_seek_bar)
                val tvWidthLabel = holder.getView<View>(R.id.smart_width_size).findViewById<TextView>(R.id.tv_label)
                val smartWidthLabeBar = holder.getView<View>(R.id.smart_width_size).findViewById<AppCompatSeekBar>(R.id.tv_seek_bar)
                val tvXLabel = holder.getView<View>(R.id.smart_x_offset).findViewById<TextView>(R.id.tv_label)
                val smartXOffsetBar = holder.getView<View>(R.id.smart_x_offset).findViewById<AppCompatSeekBar>(R.id.tv_seek_bar)
                val tvYLabel = holder.getView<View>(R.id.smart_y_offset).findViewById<TextView>(R.id.tv_label)
                val smartYOffsetBar = holder.getView<View>(R.id.smart_y_offset).findViewById<AppCompatSeekBar>(R.id.tv_seek_bar)

                // The smart_sk_size panel gets the smart_width text and the smart_width_size panel
                // gets smart_size. bindSeekBars makes the first bar drive width and the second
                // drive height.
                tvSizeLabel.setText(getStr(R.string.smart_width))
                tvWidthLabel.setText(getStr(R.string.smart_size))
                tvXLabel.setText(getStr(R.string.smart_x))
                tvYLabel.setText(getStr(R.string.smart_y))

                // Argument order matters: bindSeekBars treats the first bar as size, the second as
                // height, the third as X and the fourth as Y.
                bindSeekBars(smartSkSizeBar, smartWidthLabeBar, smartXOffsetBar, smartYOffsetBar, listener)
                // Flips whatever selected state the layout gave this button; clickType is left
                // unchanged.
                tvLocalConvent.setSelected(!tvLocalConvent.isSelected)

                HolderClicks.setOnClick(holder, R.id.tv_cancel) { dialog.dismiss() }

                // Nothing is saved here; the values already reached the listener while the bars
                // were moving.
                HolderClicks.setOnClick(holder, R.id.tv_save) { LogUtils.iTag("smart", " 保存设置 "); dialog.dismiss() }

                // The two position buttons are kept mutually exclusive by selecting one and
                // clearing the other.
                HolderClicks.setOnClick(holder, R.id.tv_local_convent) {
                    tvLocalConvent.setSelected(true)
                    tvLocalBangs.setSelected(false)
                }

                HolderClicks.setOnClick(holder, R.id.tv_local_bangs) {
                    tvLocalConvent.setSelected(false)
                    tvLocalBangs.setSelected(true)
                }
            }
        }).show()
}

/**
 * Asks for both storage permissions through XXPermissions, with PermissionRationaleDialog as the
 * interceptor, and only then opens an image-only gallery. Images go through Glide loading,
 * compression and the crop engine, and at least 1 and at most maxSize images can be picked. The
 * chosen media are delivered to listener.
 */
fun pickLocalImage(context: Context, maxSize: Int, listener: OnResultCallbackListener<LocalMedia>) {
    XXPermissions.with(context)
        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
        .interceptor(PermissionRationaleDialog("用于获取本地图片来设置应用图标"))
        .request { _, all ->
            if (!all) return@request
            // Reached only when every requested permission was granted. A partial grant or a
            // denial returns without opening the gallery or calling listener.
            PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.instance)
                .setCompressEngine(ImageCompressEngine())
                .setCropEngine(PictureCropEngine(context))
                .isOriginalControl(false)
                .isPageStrategy(true)//分页模式
                .isFastSlidingSelect(true)// 开启图片滑动选择功能
                .isDisplayCamera(true)// 是否展示相机按钮
                .setMaxSelectNum(maxSize)// 最大图片选择数量
                .setMinSelectNum(1)// 最小选择数量
                .setImageSpanCount(3)// 每行显示个数
                .forResult(listener)
        }
}


/**
 * Attaches one change listener to each of four bars. Each callback converts 0–100 progress into
 * pixels, stores the pixels and the raw progress in the file-level fields, and reports both to
 * listener when it is non-null. Only onProgressChanged does anything, so assigning progress in
 * code works as well as dragging.
 */
private fun bindSeekBars(bar: AppCompatSeekBar, bar1: AppCompatSeekBar, bar2: AppCompatSeekBar, bar3: AppCompatSeekBar, listener: SizeChangeListener?) {
    // This local width is not the file-level one. The size bar writes it and the X bar reads it,
    // so X offsets use 160dp until the size bar first fires. The file-level width is reached only
    // through setWidth.
    var width = DensityUtil.dp(160f)

    bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // 缩放公式：(屏幕宽/2) * (progress/100) + 20dp
            val sizePx = (ScreenUtils2.width() / 2 * progress / 100f).toInt() + DensityUtil.dp(20f)

            // Worked example: a 1080 px wide screen at progress 80 gives 540 × 80 / 100 = 432,
            // plus 20dp (60 px at density 3), so 492 px.
            width = sizePx
            // At progress 0 the stored width becomes 0, while the listener still receives sizePx,
            // which is 20dp.
            setWidth(if (progress != 0) width else 0)
            setSizeProgress(progress)

            LogUtils.dTag("Seekbar", " clickType = " + getClickType() + " width = " + width + " progress = " + progress)
            listener?.onSizeChanged(sizePx, progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    })

    bar1.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // 高度调整公式：20dp + (progress/2)dp
            val height = DensityUtil.dp(20f) + DensityUtil.dp(progress / 2f)

            // Worked example: progress 30 gives dp(20) + dp(15), which is 35dp, or 105 px at
            // density 3. The stored height drops to 0 at progress 0, the same way width does.
            LogUtils.dTag("Seekbar", " clickType = " + getClickType() + " height = " + height + " progress = " + progress)

            setHeight(if (progress != 0) height else 0)

            setHeightProgress(progress)

            listener?.onHeightChanged(height, progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    })

    bar2.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // progress范围0-100，映射到[-屏幕宽度/2 + 悬浮窗宽度/2, 屏幕宽度/2 - 悬浮窗宽度/2]
            val xOffset = (ScreenUtils2.width() - width) * (progress - 50) / 100f

            // Worked example: a 1080 px screen and a width of 492 leave 588 px of travel. Progress
            // 50 gives 0 (centred), 100 gives 294 and 0 gives -294.
            setXOffset(xOffset)
            setXOffsetProgress(progress)

            listener?.onXOffsetChanged(xOffset, progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    })

    bar3.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // progress范围0-100，映射到[0, 屏幕高度]
            val yOffset = ScreenUtils2.height() * progress / 100f

            // Measured from the top. On a 2340 px tall screen, progress 50 gives 1170 and progress
            // 0 gives 0.
            setYOffset(yOffset)
            setYOffsetProgress(progress)

            listener?.onYOffsetChanged(yOffset, progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    })

}

/**
 * Position mode: 0 for the convent button and 1 for the bangs button. bindSetSizeView assigns it
 * directly, and every caller in the process shares it.
 */
private var clickType = 0

fun getClickType() = clickType

/**
 * Unit.also runs the assignment and returns Unit, so each setter here can be used as an
 * expression.
 */
fun setClickType(type: Int) = Unit.also {
    clickType = type
}

/**
 * Pixel height from the second bar, or 0 when that bar is at 0.
 */
private var height = 0

/**
 * The default of 30 matches the fallback bindSetSizeView gives the second bar.
 */
private var heightProgress = 30

fun getHeightProgress() = heightProgress
fun setHeightProgress(progress: Int) = Unit.also {
    heightProgress = progress
}

fun getHeight() = height

/**
 * The default of 80 matches the fallback for the first bar in bindSetSizeView.
 */
private var sizeProgress = 80

fun getSizeProgress() = sizeProgress

/**
 * Stays 0 until the size bar fires. It is separate from the local width inside bindSeekBars.
 */
private var width = 0

fun getWidth() = width

fun setHeight(value: Int) = Unit.also {
    height = value
}

fun setSizeProgress(fator: Int) = Unit.also {
    sizeProgress = fator
}

fun setWidth(value: Int) = Unit.also {
    width = value
}


/**
 * Pixels from the horizontal centre. The matching progress starts at 50, which maps to 0 in the X
 * formula.
 */
private var xOffset = 0f

private var xOffsetProgress = 50

/**
 * Pixels from the top. The matching progress starts at 0, which maps to the top edge.
 */
private var yOffset = 0f

private var yOffsetProgress = 0

fun getXOffset() = xOffset

fun getXOffsetProgress() = xOffsetProgress

fun getYOffset() = yOffset

fun getYOffsetProgress() = yOffsetProgress

fun setXOffset(offset: Float) = Unit.also {
    xOffset = offset
}

fun setXOffsetProgress(progress: Int) = Unit.also {
    xOffsetProgress = progress
}

fun setYOffset(offset: Float) = Unit.also {
    yOffset = offset
}

fun setYOffsetProgress(progress: Int) = Unit.also {
    yOffsetProgress = progress
}


/**
 * Binds an inline size panel that is already inflated. It restores the bars from getLocation,
 * applies the stored screen type, and wires Cancel, Save and the two position buttons. Only Save
 * persists anything: it reads the file-level fields, not the bars.
 */
fun bindSetSizeView(view: View, listener: SizeChangeListener?) {
    val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
    val tvTitle = view.findViewById<TextView>(R.id.tv_title)
    val tvSave = view.findViewById<TextView>(R.id.tv_save)
    val tvLocalConvent = view.findViewById<TextView>(R.id.tv_local_convent)
    val tvLocalBangs = view.findViewById<TextView>(R.id.tv_local_bangs)
    val smartSkSize = view.findViewById<View>(R.id.smart_sk_size)
    val tvSizeLabel = smartSkSize.findViewById<TextView>(R.id.tv_label)
    val smartSkSizeBar = view.findViewById<View>(R.id.smart_sk_size).findViewById<AppCompatSeekBar>(R.id.tv_seek_bar)
    val tvWidthLabel = view.findViewById<View>(R.id.smart_width_size).findViewById<TextView>(R.id.tv_label)
    val smartWidthLabeBar = view.findViewById<View>(R.id.smart_width_size).findViewById<AppCompatSeekBar>(R.id.tv_seek_bar)
    val tvXLabel = view.findViewById<View>(R.id.smart_x_offset).findViewById<TextView>(R.id.tv_label)
    val smartXOffsetBar = view.findViewById<View>(R.id.smart_x_offset).findViewById<AppCompatSeekBar>(R.id.tv_seek_bar)
    val tvYLabel = view.findViewById<View>(R.id.smart_y_offset).findViewById<TextView>(R.id.tv_label)
    val smartYOffsetBar = view.findViewById<View>(R.id.smart_y_offset).findViewById<AppCompatSeekBar>(R.id.tv_seek_bar)
    // vw_nor behaves like Cancel: it calls show() on the panel and clears both position highlights
    // without saving.
    view.findViewById<View>(R.id.vw_nor).clickNoRepeat { view.show(); tvLocalConvent.setSelected(false); tvLocalBangs.setSelected(false) }
    tvSizeLabel.setText(getStr(R.string.smart_width))
    tvWidthLabel.setText(getStr(R.string.smart_size))
    tvXLabel.setText(getStr(R.string.smart_x))
    tvYLabel.setText(getStr(R.string.smart_y))

    // When getLocation returns null, each bar falls back to the file-level defaults 80, 30, 50 and
    // 0. _widthP feeds the second bar, which is the height bar, so its 30 pairs with
    // heightProgress.
    val location = getLocation()

    var _sizeP = location?.sizeProgress ?: 80
    var _widthP = location?.widthProgress ?: 30
    var _xP = location?.xProgress ?: 50
    var _yP = location?.yProgress ?: 0


    // Binding first means the progress assignments below run the callbacks and fill the file-level
    // fields.
    bindSeekBars(smartSkSizeBar, smartWidthLabeBar, smartXOffsetBar, smartYOffsetBar, listener)

    // Progress is assigned before max. For the second bar, a stored value above 80 is clamped to
    // 80 when the max is lowered to 80.
    smartSkSizeBar.progress = _sizeP
    smartSkSizeBar.max = 100

    smartWidthLabeBar.progress = _widthP
    smartWidthLabeBar.max = 80


    smartXOffsetBar.progress = _xP
    smartXOffsetBar.max = 100

    smartYOffsetBar.progress = _yP
    smartYOffsetBar.max = 100


    // These progress resets run after bindSeekBars, so they also reach the module-level
    // offsets and the listener.
    if (getScreenType() == 0) {
        // Convent mode leaves the X and Y bars usable.
        tvLocalConvent.setSelected(true)
        tvLocalBangs.setSelected(false)
        clickType = 0
        listener?.onClickTypeChanged(clickType)

        smartXOffsetBar.setEnabled(true)
        smartYOffsetBar.setEnabled(true)

    } else {
        // Bangs mode locks the X and Y bars and forces them to centre and top.
        tvLocalConvent.setSelected(false)
        tvLocalBangs.setSelected(true)
        clickType = 1
        listener?.onClickTypeChanged(clickType)
        smartXOffsetBar.setEnabled(false)
        smartYOffsetBar.setEnabled(false)
        smartXOffsetBar.progress = 50
        smartYOffsetBar.progress = 0
    }

    // Cancel does not roll back anything moved since binding. Those values stay in the file-level
    // fields and were already sent to the listener.
    tvCancel.clickNoRepeat { view.show(); tvLocalConvent.setSelected(false); tvLocalBangs.setSelected(false) }

    tvSave.clickNoRepeat {
        LogUtils.iTag("smart", " 保存设置 clickType = " + clickType)

        // The saved values come from the module-level fields, which only seekbar callbacks update.
        // The bars are bound before the positions loaded from getLocation are applied, so those
        // positions reach them too.
        saveLocation(FloatWindowConfig(
            getWidth(),
            getSizeProgress(),
            getHeight(),
            getHeightProgress(),
            getXOffset(),
            getXOffsetProgress(),
            getYOffset(),
            getYOffsetProgress()
        ))

        // Stores the same 0 or 1, so getScreenType selects the matching button the next time the
        // panel is bound.
        saveScreenType(clickType)

        listener?.onClickTypeChanged(clickType)

        view.show()
        tvLocalConvent.setSelected(false)
        tvLocalBangs.setSelected(false)
    }

    // Switches the mode in memory and tells the listener; nothing is persisted until Save.
    tvLocalConvent.clickNoRepeat(0L) {
        tvLocalConvent.setSelected(true)
        tvLocalBangs.setSelected(false)
        clickType = 0
        listener?.onClickTypeChanged(clickType)
        smartXOffsetBar.setEnabled(true)
        smartYOffsetBar.setEnabled(true)
    }

    tvLocalBangs.clickNoRepeat(0L) {

        tvLocalConvent.setSelected(false)
        tvLocalBangs.setSelected(true)

        clickType = 1
        listener?.onClickTypeChanged(clickType)
        smartXOffsetBar.setEnabled(false)
        smartYOffsetBar.setEnabled(false)
        // Same reset as the initial bangs branch, so X returns to 0 px and Y to the top.
        smartXOffsetBar.progress = 50
        smartYOffsetBar.progress = 0
    }
}

/**
 * Sets the bean's flag, then splits the adapter's AppInfoItem models into allowed and not allowed,
 * keeping their order; String headers are dropped. It rebuilds the list as allow header, allowed
 * apps, other header, other apps. Example: [A, app1 on, B, app2, app3] with app3 switched on
 * becomes [A, app1, app3, B, app2].
 */
private fun refreshHostAppList(adapter2: BindingAdapter, bean: AppInfoItem, allowed: Boolean) {
    bean.allowed = allowed
    val hostApps = ArrayList<Any>()
    val notHostApps = ArrayList<Any>()
    // When models is null both groups stay empty, and the result is just the two headers.
    adapter2.models?.forEach {
        if (it is AppInfoItem) {
            if (it.allowed) hostApps.add(it)
            else notHostApps.add(it)
        }
    }

    val dataList = ArrayList<Any>().apply {
        // showHostAppDialog matches headers by string value, so this text must equal
        // getStr(R.string.smart_host_allow).toString().
        add(getStr(R.string.smart_host_allow).toString())
        addAll(hostApps)
        add(getStr(R.string.smart_host_allow_nor).toString())
        addAll(notHostApps)
    }

    // Replaces the whole list and calls notifyDataSetChanged. Callers must not do this mid-scroll
    // or during layout, which is why the switcher guards its call.
    adapter2.models = dataList
    adapter2.notifyDataSetChanged()
}


/**
 * Bottom sheet for the box apps. The top grid shows 4 to 8 apps from the cached list. The current
 * app can be swapped through showLocalAppsDialog, and its icon can be reset, picked from the
 * gallery or copied from a saved icon. Save writes the adapter's icon list as JSON.
 */
fun showBoxAppDialog(act: FragmentActivity) {
    // These three locals are captured by the click lambdas below and live for as long as the
    // dialog does.
    var currentItemIndex = 0

    // The plus and minus buttons change this list in place, and the same list is handed to
    // AppIconAdapter.
    val apps = SmartAppHelper.ensureCachedIcons()

    // An empty list starts the counter at 4. In every other case the counter equals the number of
    // apps.
    var count = if (apps.isNotEmpty()) apps.size else 4

    // Points at the bean of the chosen app. Setting iconPath through it changes that bean in
    // place.
    var icon: AppIconBean2? = null

    LDialog.init(act.supportFragmentManager)
        .setLayoutRes(R.layout.layout_box_app)
        .setWidthScale(1f)
        .setHeightScale(1f)
        .setGravity(Gravity.BOTTOM)
        .setCancelableOutside(true)
        .setBackgroundDrawableRes(R.color.transparent)
        .setViewHandlerListener(object : ViewHandlerListener() {
            override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                val tvCancel = holder.getView<TextView>(R.id.tv_cancel)
                val tvTitle = holder.getView<TextView>(R.id.tv_title)
                val tvSave = holder.getView<TextView>(R.id.tv_save)

                val tvIconCount = holder.getView<TextView>(R.id.tv_icon_count)
                val ivIconSub = holder.getView<ImageView>(R.id.iv_icon_sub)
                val ivIconAdd = holder.getView<ImageView>(R.id.iv_icon_add)
                val tvCurrentAppName = holder.getView<TextView>(R.id.tv_current_app_name)
                val rvApps = holder.getView<RecyclerView>(R.id.rv_apps)

                val rvBoxIcon = holder.getView<RecyclerView>(R.id.rv_box_icon)

                tvCancel.setText(getStr(R.string.smart_cancel))
                tvTitle.setText(getStr(R.string.smart_box_title))
                tvSave.setText(getStr(R.string.smart_save))

                tvIconCount.setText(count.toString())

                // 设置网格布局，列数与图标数量一致
                val mGridLayoutManager = GridLayoutManager(act, if (count == 8) 4 else count)

                // Span count follows the counter: 4 gives 4, 7 gives 7, and 8 gives 4, which makes
                // two rows.
                rvApps.layoutManager = mGridLayoutManager

                val adapterApp = AppIconAdapter(act, apps)

                rvApps.adapter = adapterApp

                // 初始选中第一个
                adapterApp.selectItem(currentItemIndex)

                // The name label and icon always follow apps[currentItemIndex]. The item listener
                // below keeps the two in step.
                tvCurrentAppName.setText(apps[currentItemIndex].name)
                icon = apps[currentItemIndex]

                // 设置点击监听
                adapterApp.setOnItemClickListener(object : AppIconAdapter.OnItemClickListener {
                    override fun onItemClick(view: View?, position: Int) {
                        tvCurrentAppName.setText(apps[position].name)
                        currentItemIndex = position
                        icon = apps[position]
                    }
                })

                // 获取数据列表

                val dataList = mutableListOf<PackageItem>()

                dataList.clear()

                // Two blank PackageItems are inserted at positions 0 and 1 as the reset tile and
                // the add-picture tile. Saved icons start at position 2.
                dataList.addAll(SmartAppHelper.buildSavedAppList())
                dataList.add(0, PackageItem("", false))
                dataList.add(1, PackageItem("", false))

                // 配置RecyclerView，一行5列
                rvBoxIcon.grid(5).setup {
                    addType<PackageItem>(R.layout.adapter_app_icon)
                    onBind {
                        val bean = getModel<PackageItem>()

                        // Square-ish cells for five columns. A 1080 px screen at density 3 gives
                        // (1080 − 78) / 5 = 200 px.
                        itemView.layoutParams.height = (DensityUtils.screenWidth(act) - DensityUtils.dp(26f)) / 5

                        val iv = findView<SmartRoundImageView>(R.id.iv_app_icon)

                        // Only position 1 gets the pink background here; other positions have it
                        // cleared.
                        if (adapterPosition == 1) {
                            iv.setBackgroundResource(R.drawable.shape_radius_pink_6)
                        } else {
                            iv.setBackgroundResource(0)
                        }

                        // Position 0 shows the default mipmap and position 1 the add-picture
                        // mipmap. Other tiles show their saved path, or an empty string when it is
                        // null.
                        Glide.with(act)
                            .load(when (adapterPosition) {
                                0 -> R.mipmap.smart_ic_defatle
                                1 -> R.mipmap.smart_ic_add_picture
                                else -> bean.iconPath ?: ""
                            })
                            .into(iv)

                        itemView.setSelected(bean.selected)

                        itemView.clickNoRepeat {

                            LogUtils.iTag("Adapter", "打开相册 adapterPosition = " + adapterPosition)

                            // Every model is deselected first, so at most one saved icon can stay
                            // selected after the rebind.
                            for (item in models as MutableList<PackageItem>) {
                                if (item.selected) {
                                    item.selected = false
                                }
                            }

                            when (adapterPosition) {
                                0 -> {
                                    // Clears the current app's custom icon and redraws only its
                                    // cell in the top grid.
                                    icon?.iconPath = null
                                    adapterApp.notifyItemChanged(currentItemIndex)
                                }
                                1 -> {
                                    LogUtils.iTag("Adapter", "打开相册")
                                    // Picks a single image and applies its cropped path.
                                    // Cancelling leaves the icon as it was.
                                    pickLocalImage(act, 1, object : OnResultCallbackListener<LocalMedia> {
                                        override fun onResult(result: ArrayList<LocalMedia>?) {
                                            result?.forEach {
                                                icon?.iconPath = it.cutPath
                                                adapterApp.notifyItemChanged(currentItemIndex)
                                                LogUtils.dTag("Adapter", "media.cutPath = " + it.cutPath + " compressPath = " + it.compressPath)
                                            }
                                        }

                                        override fun onCancel() {

                                        }
                                    })
                                }
                                else -> {
                                    // The toggle is based on this tile's view state. Tapping the
                                    // selected tile therefore deselects it, but the icon still
                                    // takes this tile's path.
                                    itemView.setSelected(!itemView.isSelected())
                                    bean.selected = itemView.isSelected()
                                    icon?.iconPath = bean.iconPath
                                    adapterApp.notifyItemChanged(currentItemIndex)
                                    // Rebinds every tile so the cleared selections show.
                                    notifyDataSetChanged()
                                }
                            }

                        }

                    }

                }.models = dataList


                // Every tap re-enables plus. Example: a count of 6 becomes 5, the span becomes 5
                // and the last app is removed. At 4, minus turns grey and disabled.
                HolderClicks.setOnClick(holder, R.id.iv_icon_sub) {

                    ivIconAdd.setImageResource(R.mipmap.smart_icon_plus)

                    ivIconAdd.setEnabled(true)

                    if (count > 4) {
                        count--

                        if (count == 4) {
                            ivIconSub.setImageResource(R.mipmap.smart_icon_minus_def)
                            count = 4
                            ivIconSub.setEnabled(false)
                            mGridLayoutManager.spanCount = count
                            apps.removeAt(apps.size - 1)
                            adapterApp.setDataAndSpanCount(apps, count)
                            tvIconCount.setText((count).toString())
                        } else {
                            mGridLayoutManager.spanCount = count
                            apps.removeAt(apps.size - 1)
                            ivIconSub.setImageResource(R.mipmap.smart_icon_minus)
                            adapterApp.setDataAndSpanCount(apps, count)
                            tvIconCount.setText((count).toString())
                        }
                    }
                }

                // Example: a count of 5 becomes 6, the span becomes 6 and getApps()[5] is
                // appended. Counts 5 to 7 stay on a single row.
                HolderClicks.setOnClick(holder, R.id.iv_icon_add) {
                    ivIconSub.setImageResource(R.mipmap.smart_icon_minus)
                    ivIconSub.setEnabled(true)
                    // A counter of 8 fails this check. Reaching exactly 8
                    // disables the plus button and sets the grid to 4 columns, which gives two
                    // rows of 4.
                    if (count < 8) {
                        count++
                        if (count == 8) {
                            ivIconAdd.setImageResource(R.mipmap.smart_icon_plus_def)
                            mGridLayoutManager.spanCount = 4
                            count = 8
                            // The app appended is getApps()[count - 1] after the increment. If that
                            // index does not exist, apps keeps its size while the counter still
                            // rises.
                            if (getApps().size > count - 1) {
                                val item = getApps()[count - 1]
                                apps.add(AppIconBean2(item.name.toString(), item.packageName.toString(), isSelected = false))
                            }

                            ivIconAdd.setEnabled(false)
                            adapterApp.setDataAndSpanCount(apps, 4)
                            tvIconCount.setText((count).toString())
                        } else {
                            mGridLayoutManager.spanCount = count
                            ivIconAdd.setImageResource(R.mipmap.smart_icon_plus)

                            if (getApps().size > count - 1) {
                                val item = getApps()[count - 1]
                                apps.add(AppIconBean2(item.name.toString(), item.packageName.toString(), isSelected = false))
                            }
                            adapterApp.setDataAndSpanCount(apps, count)
                            tvIconCount.setText((count).toString())
                        }
                    }
                }

                HolderClicks.setOnClick(holder, R.id.tv_current_app_name) {
                    // The picked app replaces the slot at currentItemIndex, marked selected, and
                    // becomes the new icon and label.
                    showLocalAppsDialog(act) { it: AppInfoItem ->
                        val newIcon = AppIconBean2(it.name, it.packageName, isSelected = true)
                        adapterApp.replaceItem(currentItemIndex, newIcon)
                        icon = newIcon
                        tvCurrentAppName.setText(it.name)
                    }
                }

                // Tapping outside the sheet closes it like Cancel. Icon edits made so far are not
                // saved.
                HolderClicks.setOnClick(holder, R.id.fl_container) { dialog.dismiss() }

                HolderClicks.setOnClick(holder, R.id.tv_cancel) { dialog.dismiss() }

                HolderClicks.setOnClick(holder, R.id.tv_save) {
                    // Only this path persists the box: adapterApp.iconList is turned into JSON and
                    // stored by saveFloatingApps.
                    val json = JsonUtils2.toJson(adapterApp.iconList)

                    saveFloatingApps(json)
                    dialog.dismiss()
                }
            }
        }).show()
}



/**
 * Shows appInfos in a 62%-height bottom sheet with two row types: AppInfoItem rows with a switch
 * and String group headers. Each accepted toggle regroups the list through refreshHostAppList and
 * calls addNotifyApp right away. Close and Cancel only dismiss.
 */
fun showHostAppDialog(act: FragmentActivity, appInfos: List<Any>) {
    ArrayList<Any>().addAll(appInfos)
    LDialog.init(act.supportFragmentManager)
        .setLayoutRes(R.layout.layout_host_app)
        .setWidthScale(1f)
        .setHeightScale(0.62f)
        .setGravity(Gravity.BOTTOM)
        .setCancelableOutside(true)
        .setBackgroundDrawableRes(R.drawable.layer_list_bg_top_frame_2)
        .setViewHandlerListener(object : ViewHandlerListener() {
            override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                val tvCancel = holder.getView<TextView>(R.id.tv_cancel)
                val tvTitle = holder.getView<TextView>(R.id.tv_title)
                val tvSave = holder.getView<TextView>(R.id.tv_save)
                val rvAllowApp = holder.getView<RecyclerView>(R.id.rv_allow_app)

                tvCancel.show()
                tvTitle.setText(getStr(R.string.smart_host_title))
                tvSave.setText(getStr(R.string.smart_close))

                // appInfos is used as the first model list as it stands. After the first accepted
                // toggle it is replaced by the list that refreshHostAppList builds.
                rvAllowApp.linear().setup {
                    addType<AppInfoItem>(R.layout.adapter_app_info)
                    addType<String>(R.layout.adapter_app_group)

                    onBind {
                        // 绑定数据
                        when (itemViewType) {

                            R.layout.adapter_app_info -> {

                                val bean = getModel<AppInfoItem>()
                                val iv = findView<SmartRoundImageView>(R.id.iv_app_icon)
                                val tvName = findView<TextView>(R.id.app_name)
                                val switcher = findView<ImageView>(R.id.switcher)

                                Glide.with(act)
                                    .load(bean.icon)
                                    .into(iv)

                                tvName.setText(bean.name)

                                switcher.setSelected(bean.allowed)

                                switcher.clickNoRepeat {
                                    // The switch flips at once for feedback, even when the rebuild
                                    // below is skipped.
                                    switcher.setSelected(!switcher.isSelected())
                                    // RecyclerView rejects notifyDataSetChanged while scrolling or
                                    // computing a layout. The rebuild and addNotifyApp therefore
                                    // run only when it is idle; otherwise only the switch image
                                    // changes.
                                    if (rvAllowApp.scrollState == RecyclerView.SCROLL_STATE_IDLE && !rvAllowApp.isComputingLayout) {
                                        refreshHostAppList(this@setup, bean, switcher.isSelected())
                                        // Called with the package name on every accepted toggle,
                                        // whether the switch went on or off.
                                        addNotifyApp(bean.packageName)
                                    }
                                }
                            }

                            R.layout.adapter_app_group -> {

                                val bean = getModel<String>()

                                val line = findView<View>(R.id.view_line)
                                val tvAppDes = findView<TextView>(R.id.tv_app_des)

                                // Only the allow header shows its divider line.
                                if (bean == getStr(R.string.smart_host_allow).toString()) {
                                    line.show()
                                } else {
                                    line.hide()
                                }

                                tvAppDes.setText(bean)
                            }
                        }

                    }
                }.models = appInfos

                HolderClicks.setOnClick(holder, R.id.tv_save) { dialog.dismiss() }

                HolderClicks.setOnClick(holder, R.id.tv_cancel) { dialog.dismiss() }


            }
        }).show()
}

/**
 * Lists getApps() in a 76%-height bottom sheet. Tapping a row passes its AppInfoItem to block and
 * closes the sheet.
 */
fun showLocalAppsDialog(act: FragmentActivity, block: (AppInfoItem) -> Unit) {
    LDialog.init(act.supportFragmentManager)
        .setLayoutRes(R.layout.layout_rv_apps)
        .setWidthScale(1f)
        .setHeightScale(0.76f)
        .setGravity(Gravity.BOTTOM)
        .setCancelableOutside(true)
        .setBackgroundDrawableRes(R.drawable.layer_list_bg_top_frame_2)
        .setViewHandlerListener(object : ViewHandlerListener() {
            override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                val rvAssistApps = holder.getView<RecyclerView>(R.id.rv_local_apps)
                rvAssistApps.linear().setup {
                    addType<AppInfoItem>(R.layout.adapter_app_info)
                    onBind {
                        val bean = getModel<AppInfoItem>()
                        val iv = findView<SmartRoundImageView>(R.id.iv_app_icon)
                        val tvName = findView<TextView>(R.id.app_name)
                        val switcher = findView<View>(R.id.switcher)

                        switcher.show()
                        // The icon is fetched by package name on each bind; it is not read from
                        // the bean.
                        Glide.with(act).load(SmartAppHelper.loadAppIcon(bean.packageName))
                            .into(iv)
                        tvName.setText(bean.name)

                        itemView.clickNoRepeat {
                            // block runs before dismiss, so the caller's updates happen while this
                            // sheet is still open.
                            block(bean)
                            dialog.dismiss()
                        }

                    }
                }.models = getApps()
            }
        }).show()

}
