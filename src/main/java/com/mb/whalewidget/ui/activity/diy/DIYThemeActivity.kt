/*
 * Lets the user lay out a home-screen theme on a four-column grid of app icons and photo widgets,
 * then saves the widgets and pins the icons as launcher shortcuts. The adapter's data list is the
 * one model. Drag-and-drop reorders it in place, while icon selection, widget sizing and cropping
 * build a new list and pass it to setData. Saving rebuilds allApps from the icon items and stores
 * each widget item; installing then walks selectedApps one pin request at a time, and
 * pinResultListener advances currentIndex after each result. pendingPosition carries the edited
 * item across the crop round trip into onActivityResult.
 */
package com.mb.whalewidget.ui.activity.diy

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ads.ContextUtils
import app.ads.CropHelper
import app.ads.DiyThemeAdapter
import app.ads.EventTracker2
import app.ads.LoadingDialog
import app.ads.DensityUtil
import app.ads.ShortcutCallback
import app.ads.ShortcutExecutor
import app.ads.ShortcutPinHelper
import app.ads.SpaceItemDecoration
import com.mb.whalewidget.mainager.SpanSize
import app.ads.gone
import app.ads.invisible
import app.ads.setClickNoRepeat
import app.ads.setIcon
import app.ads.setIntents
import app.ads.visible
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.obleria.baseframe.base.BaseActivity
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.utils.DateUtils
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.AppBean
import com.mb.whalewidget.bean.DIYThemeBean
import com.mb.whalewidget.bean.DataSoureBean
import com.mb.whalewidget.bean.DiyThemeIconBean
import com.mb.whalewidget.bean.PhotoWallBean
import com.mb.whalewidget.dao.isMember
import com.mb.whalewidget.dao.saveMyWidgets
import com.mb.whalewidget.databinding.ActivityDiyThemeBinding
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.mainager.SpannedGridLayoutManager
import com.mb.whalewidget.ui.activity.icon.ShortcutNavActivity
import com.mb.whalewidget.ui.dialog.ShortcutPermissDialog
import com.mb.whalewidget.ui.dialog.diy.showBackDialog
import com.mb.whalewidget.ui.dialog.diy.showIconDialog
import com.mb.whalewidget.ui.dialog.diy.showInstallDialog
import com.mb.whalewidget.ui.dialog.diy.showTabIconDialog
import com.mb.whalewidget.ui.dialog.diy.showVipDialog
import com.mb.whalewidget.ui.dialog.diy.showWidgetSizeDialog
import com.mb.whalewidget.vm.diy.DIYThemeViewModel
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import java.io.File
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DIYThemeActivity : BaseActivity<ActivityDiyThemeBinding, DIYThemeViewModel>() {

    /**
     * Assigned in setupRecycler. The touch callbacks, click handlers and loadIcons all read it, so
     * none of them may run before initView has called setupRecycler.
     */
    private lateinit var adapter: DiyThemeAdapter

    /**
     * Set to true when the drag scale-up animation finishes, and back to false when clearView
     * starts the scale-down.
     */
    private var dragEndPending = false
    /**
     * Index into selectedApps of the app whose pin request is in progress. refreshSelection resets
     * it to 0; pinResultListener advances it, and so does createShortcut when it skips an app.
     */
    private var currentIndex = 0
    /**
     * Created in init(). installIcon shows it; it is dismissed on a pin result, by the 3-second
     * timeout in installIcon, or in onDestroy.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * True while the preview is shown. The rvTheme touch listener returns this value, so touches
     * during preview are consumed instead of reaching the list.
     */
    private var editMode = false

    /**
     * Rebuilt on every save from the icon items that have a name. isChecked marks an app whose
     * shortcut has been created, and refreshSelection skips those apps.
     */
    private val allApps = mutableListOf<AppBean>()

    /*
      正在编辑的item的index
     */
    private var pendingPosition = -1

    /*
      是否能放大
     */
    private var canScale = true

    /*
      拖动处理
     */
    private val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Dragging is allowed in all four directions. Swipe flags are 0, so onSwiped is never
            // reached.
            return makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0
            )
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            try {
                // Moves the item by swapping with each neighbour in turn. For example, moving from
                // 2 to 5 swaps (2,3), (3,4) and (4,5): the dragged item ends at 5 and items 3 to 5
                // each shift back by one.
                val fromPosition: Int = viewHolder.absoluteAdapterPosition
                val toPosition: Int = target.absoluteAdapterPosition
                // A type 1 target leaves the list unchanged, yet the method still returns true.
                // Exceptions are printed and also return true.
                if (target.itemViewType != 1) {
                    if (fromPosition < toPosition) {
                        for (i in fromPosition until toPosition) {
                            Collections.swap(adapter.data, i, i + 1)
                        }
                    } else {
                        for (i in fromPosition downTo toPosition + 1) {
                            Collections.swap(adapter.data, i, i - 1)
                        }
                    }
                    adapter.notifyItemMoved(fromPosition, toPosition)
                    adapter.clearAllChecked()
                }
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return true
            }
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // No-op
        }

        override fun isLongPressDragEnabled() = true

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // A null holder, which is what is passed when the selection is cleared, counts as type
            // 1, so nothing is done for it.
            val itemTypeHolder = viewHolder?.itemViewType ?: 1
            if (itemTypeHolder != 1) {
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    // The faded look lasts for the whole drag; clearView sets alpha back to 1.0.
                    viewHolder?.itemView?.alpha = 0.7f
                }
                super.onSelectedChanged(viewHolder, actionState)
            }
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            if (viewHolder.itemViewType != 1) {
                viewHolder.itemView.alpha = 1.0f
                // canScale is false only when onChildDraw started a scale-up. The 50 ms scale-down
                // from 1.1 restores canScale when it ends, so a drag started within those 50 ms
                // gets no new scale-up.
                if (!canScale) {

                    dragEndPending = false
                    val animatorSet = AnimatorSet().apply {
                        playTogether(
                            ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.1f, 1.0f),
                            ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.1f, 1.0f)
                        )
                        interpolator = LinearInterpolator()
                        duration = 50L
                    }
                    animatorSet.start()
                    animatorSet.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            canScale = true
                        }
                    })
                }

                super.clearView(recyclerView, viewHolder)
                // Rebinds the dropped item at the position where it ended up.
                adapter.notifyItemChanged(viewHolder.absoluteAdapterPosition)
            }
        }

        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            if (viewHolder.itemViewType != 1) {
                // Gate so the per-frame onChildDraw starts the 1.0 to 1.1 scale-up only on the
                // first frame of a drag.
                if (canScale) {
                    canScale = false
                    val set = AnimatorSet()
                    set.playTogether(
                        ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1f, 1.1f),
                        ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1f, 1.1f)
                    )
                    set.setDuration(50)
                    set.setInterpolator(LinearInterpolator())
                    set.start()
                    set.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // Marks that the scale-up has completed. clearView plays the
                            // scale-down whenever a scale-up was started.
                            dragEndPending = true
                        }
                    })
                }
                // The superclass applies the dX/dY offset that makes the item follow the finger.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }
        }
    })

    /*
      选择的app
     */
    private var selectedApps = mutableListOf<AppBean>()


    /**
     * 创建回调
     */
    private val shortcutCallback = object : ShortcutCallback {
        // The shortcut id is appBean.id as text (see createShortcut), so parsing it back finds the
        // matching app. The id must fit in an Int, or toInt throws. refreshSelection then
        // re-queues the remaining unchecked apps from index 0 and requests the first one.
        override fun onShortcutCreated(success: Boolean, shortcutId: String) {
            for (appBean in allApps) {
                if (appBean.id == shortcutId.toInt().toLong()) {
                    appBean.isChecked = true
                }
            }
            refreshSelection()
        }

        override fun onShortcutPrepare(context: Context, requestCode: Int, executor: ShortcutExecutor) {

        }

        override fun onShortcutStart(success: Boolean, requestCode: Int, executor: ShortcutExecutor) {

        }
    }

    /**
     * Registered in init and removed in onDestroy. With three queued apps, the results at indexes
     * 0 and 1 start the pins for apps 1 and 2. The third result moves currentIndex to 3, which
     * equals the size, so the completion toast is shown.
     */
    private val pinResultListener = object : ShortcutPinHelper.PinResultListener {
        override fun onPinResult(shortcutId: String, shortcutLabel: String) {
            loadingDialog?.dismiss()
            // Results that arrive when the queue is empty or already finished are ignored, apart
            // from closing the dialog.
            if (selectedApps.isNotEmpty() && currentIndex < selectedApps.size) {
                selectedApps[currentIndex].isChecked = true
                currentIndex++
                if (currentIndex >= selectedApps.size) {
                    ToastUtils.showShort(getAppString(R.string.theme_detail_icon_down).toString())
                } else if (selectedApps.isNotEmpty()) {
                    // 创建其他快捷方式
                    val appBean = selectedApps[currentIndex]
                    createShortcut(appBean)
                }
            }
        }
    }


    /**
     * 刷新选择框
     * @param appBean AppBean?
     */
    fun refreshSelection(appBean: AppBean? = null) {
        // Each call restarts the queue at index 0. With no argument it queues every unchecked app
        // in allApps order; otherwise it queues only the given app. An empty queue requests
        // nothing, so the loading dialog then closes only through the installIcon timeout.
        currentIndex = 0
        selectedApps.clear()
        if (appBean == null) {
//        未创建的过滤
            selectedApps.addAll(allApps.filter { !it.isChecked })
        } else {
            selectedApps.add(appBean)
        }
        //创建快捷方式
        if (selectedApps.isNotEmpty()) {
            val appBean = selectedApps[currentIndex]
            createShortcut(appBean)
        }
    }

    /**
     * init() runs before anything else that uses loadingDialog or the pin listener. setupRecycler
     * must run before any click can reach the adapter.
     */
    override fun initView(binding: ActivityDiyThemeBinding, savedInstanceState: Bundle?) {

        EventTracker2.trackEventMap(
            this,
            "600027",
            hashMapOf("source" to "首页TAB", "type" to "DIY主题")
        )

        // Top padding equal to the status bar height keeps the title bar below the status bar.
        binding.clTitle.setPadding(0, DensityUtil.getStatusBarHeight(this), 0, 0)
        binding.ivBack.setClickNoRepeat {
            onBackPressed()
        }

        init()
        // 缓存已安装应用，供图标选择应用
        viewModel?.requestAppList()

        setupRecycler(binding)

        // Passes -1 as the icon id; an item click passes that item's id instead.
        binding.tvIcon.setClickNoRepeat {
            loadIcons(-1)
        }

        // Non-members get only the VIP dialog: nothing is stored and no shortcuts are pinned.
        binding.ivSave.setClickNoRepeat {

            EventTracker2.trackEventMap(
                this,
                "600028",
                hashMapOf("source" to "首页TAB", "type" to "DIY主题", "option" to "保存")
            )

//            保存存储
            if (!isMember()) {
                showVipDialog(this)
                return@setClickNoRepeat
            }
            allApps.clear()
//            桌面图标
            adapter.data.forEach {
                // Item types follow the span table in setupRecycler: 1 is an icon, and 2, 4 and 5
                // are the small, medium and large photo widgets. Each widget is stored with its
                // own first and third arguments and a PhotoWallBean that holds the item's image
                // path.
                when(it.type) {
                    1 -> {
                        if (it.name.isNotEmpty()) {
                            allApps.add(AppBean(
                                it.id.toLong(),
                                it.name,
                                it.packageName,
                                it.path,
                                null,
                                it.iconBmp,
                                false
                            ))
                        }
                    }
                    2 -> {
                        // resId , layoutId , type
                        val widgetBean = DataSoureBean(
                            5001,
                            R.layout.item_widget_5001,
                            1,
                            "照片墙",
                            null,
                            "",
                            0,
                            0,
                            null,
                            PhotoWallBean(5001, listOf(it.path)),
                            null,
                            null,
                            null
                        )
                        widgetBean.saveMyWidgets()
                    }
                    4 -> {
                        // resId , layoutId , type
                        val widgetBean = DataSoureBean(
                            5002,
                            R.layout.item_widget_5002,
                            2,
                            "照片墙",
                            null,
                            "",
                            0,
                            0,
                            null,
                            PhotoWallBean(5001, listOf(it.path)),
                            null,
                            null,
                            null
                        )
                        widgetBean.saveMyWidgets()
                    }
                    5 -> {
                        // resId , layoutId , type
                        val widgetBean = DataSoureBean(
                            5003,
                            R.layout.item_widget_5001,
                            3,
                            "照片墙",
                            null,
                            "",
                            0,
                            0,
                            null,
                            PhotoWallBean(5001, listOf(it.path)),
                            null,
                            null,
                            null
                        )
                        widgetBean.saveMyWidgets()
                    }
                    else -> {

                    }
                }
            }
            // A result of -1 opens the shortcut permission dialog. Any other value starts pinning
            // the queued icons.
            showInstallDialog(this) {
                when (it) {
                    -1 -> {
                        showPermissionDialog()
                    }
                    else -> {
                        installIcon()
                    }
                }
            }
        }

        binding.tvWidget.setClickNoRepeat {
            showWidgetSizeDialog(this) {
                // The dialog's value is used both as the new item's type and to pick the default
                // image. 2 and 4 have their own URLs; every other value gets the third one.
                val url = when (it) {
                    2 -> {
                        "http://cdn.example/picture/1006360521/widget/%E5%B0%8F%E5%8F%B7/4.png"
                    }
                    4 -> {
                        "http://cdn.example/picture/1006360521/widget/%E4%B8%AD%E5%8F%B7/5.png"
                    }
                    else -> {
                        "http://cdn.example/picture/1006360521/widget/%E5%A4%A7%E5%8F%B7/6.png"
                    }
                }
                // Appends at the end, since the position equals the current size. addItem may
                // refuse if the grid is full.
                addItem(adapter.data.size, it, url)
            }
        }

        binding.tvPreview.setClickNoRepeat {
            // Enters preview: the title bar and nav bar are hidden, and the adapter is switched
            // into preview mode.
            editMode = true
            adapter.setPreviewMode(editMode)
            binding.clTitle.gone()
            binding.llNav.invisible()
        }

        // In preview, the first ACTION_DOWN schedules the exit and clears editMode. The listener
        // then returns false, so that touch reaches the list, while touches during preview return
        // true. The delayed block reads editMode after 100 ms, when it is false, so it switches
        // the adapter back out of preview.
        binding.rvTheme.setOnTouchListener { _, event ->
            if (editMode && event.action == MotionEvent.ACTION_DOWN) {
                binding.rvTheme.postDelayed({
                    adapter.setPreviewMode(editMode)
                    binding.clTitle.visible()
                    binding.llNav.visible()
                }, 100)
                editMode = false
            }
            editMode
        }

    }

    /**
     * The grid has four columns. addItem's 24-cell limit equals six rows of these columns.
     */
    private fun setupRecycler(binding: ActivityDiyThemeBinding) {
        // 设置4列布局
        val layoutManager = SpannedGridLayoutManager(
            SpannedGridLayoutManager.Orientation.VERTICAL,
            4
        ).apply {
            isAutoFill = true
        }

        binding.rvTheme.layoutManager = layoutManager

        // 设置间距
        binding.rvTheme.addItemDecoration(
            SpaceItemDecoration(10,10, 10, 10)
        )

        // 初始化适配器
        adapter = DiyThemeAdapter(this, viewModel?.getDefaultThemes())
        // 设置网格跨度
        layoutManager.spanSizeLookup = SpannedGridLayoutManager.SpanSizeLookup { position: Int ->
            when (adapter.data[position].type) {
                1 -> SpanSize(1, 1)    // 默认 shortcut 类型，占 1x1 宽高
                2 -> SpanSize(2, 2)    // 小号的 小组件，占 2x2 宽高
                4 -> SpanSize(4, 2)    // 中号的 小组件，占 4x2 宽高
                5 -> SpanSize(4, 4)    // 大号的 小组件，占 4x4 宽高
                else -> SpanSize(1, 1) //默认都是占 1x1 宽高
            }
        }
        binding.rvTheme.adapter = adapter

        // 设置Item操作监听
        adapter.setItemListener(object : DiyThemeAdapter.ItemActionListener {
            override fun onItemAction(type: Int, position: Int) {

                // The crop aspect matches the item's span: type 2 (2x2) gets 1:1, type 5 (4x4)
                // gets 2:2, and other types, such as 4 (4x2), get 2:1.
                val ratioX = when (type) {
                    2 -> {
                        1.0f
                    }
                    5 -> {
                        2.0f
                    }
                    else -> {
                        2.0f
                    }
                }
                val ratioY = when (type) {
                    5 -> {
                        2.0f
                    }
                    else -> {
                        1.0f
                    }
                }
                // Saved before the dialog so that onActivityResult can find this item after UCrop
                // returns.
                pendingPosition = position
                showTabIconDialog(this@DIYThemeActivity, 1, type) { resultType, cropImagePath ->
                    if (cropImagePath.isNotEmpty()) {
                        // Cropping is skipped when resultType is -1, equals the item type, or
                        // forms the 2/5 pair, since both of those are square. For example, a type
                        // 4 item with resultType 2 is cropped at 2:1, while a type 2 item with
                        // resultType 5 takes the path directly.
                        if (!((type == resultType) || (type == 2 && resultType == 5) || (type == 5 && resultType == 2) || resultType == -1)) {
                            cropImage(cropImagePath, ratioX, ratioY)
                        } else {
                            updateItemPath(position, cropImagePath)
                        }
                    }
                }
            }

            override fun onItemClick(view: View?, position: Int) {
                // Opens the icon dialog with the tapped item's id, so the same replace-all flow
                // runs as from the toolbar.
                loadIcons(adapter.data[position].id)
            }
        })
    }


    /**
     * 图标安装
     */
    private fun installIcon() {
        // Shows the loading dialog and starts pinning every unchecked app.
        loadingDialog?.show()
        refreshSelection()

        // A 3-second timeout closes the loading dialog if it is still open, so it does not stay up
        // when no pin result arrives.
        lifecycleScope.launch(Dispatchers.Default) {
            delay(3000)
            if (loadingDialog?.isShowing == true){
                loadingDialog?.dismiss()
            }
        }
    }
    
    /*
      已选择的图标
     */
    fun buildIconList(): List<DiyThemeIconBean> {
        // Only icons are listed, in grid order, each with isChecked false, so the dialog starts
        // with nothing selected.
        return adapter.data
            .filter { it.type == 1 }
            .map {
                DiyThemeIconBean(
                    it.id,
                    it.name,
                    it.packageName,
                    it.path,
                    false
                )
            }
    }

    /**
     * 选择图标，保留小组件并替换全部图标
     * @param iconId Int
     */
    private fun loadIcons(iconId: Int) {
        // Widgets keep their relative order but move to the front. The chosen icons follow as new
        // 1x1 type 1 items, so icons lose their earlier positions.
        showIconDialog(this, iconId, buildIconList()) { icons: List<DiyThemeIconBean> ->
            val list = mutableListOf<DIYThemeBean>()
            val widgetBeans = mutableListOf<DIYThemeBean>()
            val iconBeans = mutableListOf<DIYThemeBean>()
            for (bean in adapter.data) {
                if (bean.type != 1) {
                    widgetBeans.add(bean)
                }
            }
            for (icon in icons) {
                iconBeans.add(
                    DIYThemeBean(
                        icon.id,
                        icon.picPath,
                        icon.name,
                        icon.packName,
                        1,
                        1,
                        1,
                        false
                    )
                )
            }
            list.clear()
            list.addAll(widgetBeans)
            list.addAll(iconBeans)
            adapter.setData(list)
        }
    }

    /**
     * Makes one pin request per call; pinResultListener then asks for the next queued app. The
     * shortcut id is appBean.id as text, which onShortcutCreated relies on.
     */
    private fun createShortcut(appBean: AppBean) {
        // No pin can be requested for this app, so the next queued app is requested directly.
        if (appBean.iconBmp == null || appBean.appName.isNullOrEmpty()) {
            ToastUtils.showShort("桌面应用图标安装失败，请稍后再试")
            // If the skipped app was the last in the queue, the run ends here without the
            // completion toast.
            currentIndex++
            if (currentIndex < selectedApps.size) {
                createShortcut(selectedApps[currentIndex])
            }
            return
        }
        val builder = ShortcutInfoCompat.Builder(this, appBean.id.toString())
        builder.setShortLabel(appBean.appName!!)
        builder.setAlwaysBadged()
        builder.setIcon(
            appBean.iconBmp!!,
            this
        )
        builder.setActivity(ComponentName(this, ShortcutNavActivity::class.java))
        // When there is no launch intent for the package, the app name picks the target intent
        // further down.
        val appIntent = packageManager.getLaunchIntentForPackage(appBean.packageName)
        val shortcutIntent: Intent?
        if (appIntent != null) {
            // Both branches build the same pair: a ShortcutNavActivity intent that clears the
            // task, followed by the app's launch intent with the same extras.
            if (Build.VERSION.SDK_INT < 30) {
                shortcutIntent = appIntent
                shortcutIntent.putExtra("type", 110)
                shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                shortcutIntent.addCategory("android.intent.category.LAUNCHER")
                shortcutIntent.putExtra("groupidstr", appBean.id.toString())
                shortcutIntent.putExtra("groupnamestr", appBean.appName.toString())
                shortcutIntent.putExtra("category", "grouphomepage")
                shortcutIntent.putExtra("isfromshortcut", true)
                shortcutIntent.putExtra("isShortcut", true)
                val intent1 = Intent(Utils.getApp(), ShortcutNavActivity::class.java)
                intent1.action = Intent.ACTION_MAIN
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                val shortcutIntents = arrayOf<Intent?>(intent1, shortcutIntent)
                builder.setIntents(shortcutIntents, "android.intent.action.VIEW")
            } else {
                appIntent.putExtra("type", 110)
                appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                appIntent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                appIntent.addCategory("android.intent.category.LAUNCHER")
                appIntent.putExtra("groupidstr", appBean.id.toString())
                appIntent.putExtra("groupnamestr", appBean.appName)
                appIntent.putExtra("category", "grouphomepage")
                appIntent.putExtra("isfromshortcut", true)
                appIntent.putExtra("isShortcut", true)
                shortcutIntent = appIntent
                val intent1 = Intent(Utils.getApp(), ShortcutNavActivity::class.java)
                intent1.action = Intent.ACTION_MAIN
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                val shortcutIntents = arrayOf<Intent?>(intent1, shortcutIntent)
                builder.setIntents(shortcutIntents, "android.intent.action.VIEW")
            }
        } else {
            val intent: Intent?
            val targetIntent: Intent?
            if (appBean.appName == "电话") {
                intent = Intent("android.intent.action.DIAL")
                intent.putExtra("name", appBean.appName)
                intent.putExtra("id", appBean.id.toString())
                intent.putExtra("isShortcut", true)
                targetIntent = intent
            } else {
                val otherIntent: Intent?
                if (appBean.appName == "相机") {
                    intent = Intent("android.media.action.IMAGE_CAPTURE")
                    intent.putExtra("name", appBean.appName)
                    intent.putExtra("id", appBean.id.toString())
                    intent.putExtra("isShortcut", true)
                    otherIntent = intent
                } else {
                    intent = Intent("")
                    intent.putExtra("name", appBean.appName)
                    intent.putExtra("id", appBean.id.toString())
                    intent.putExtra("isShortcut", true)
                    otherIntent = intent
                }
                targetIntent = otherIntent
            }
            // As in the launch-intent branch, the ShortcutNavActivity intent comes first and the
            // target intent second.
            shortcutIntent = Intent(Utils.getApp(), ShortcutNavActivity::class.java)
            shortcutIntent.action = Intent.ACTION_MAIN
            shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            val shortcutIntents = arrayOf<Intent?>(shortcutIntent, targetIntent)
            builder.setIntents(shortcutIntents, "android.intent.action.VIEW")
        }

        val shortcutInfoCompat = builder.build()
        // The request goes out with shortcutCallback; the listener registered in init receives the
        // pin result.
        ShortcutPinHelper.getInstance().requestPin(
            this,
            shortcutInfoCompat,
            callback = shortcutCallback
        )
    }

    /**
     * Must run before installIcon: while loadingDialog is null, show and dismiss are skipped. The
     * listener added here is removed in onDestroy.
     */
    private fun init() {
        loadingDialog = LoadingDialog(this, 1)
        ShortcutPinHelper.getInstance().addListener(pinResultListener)
    }


    private fun addItem(position: Int, type: Int, path: String) {
        // Spans come from the bean the view model creates. If the view model or the bean is null,
        // nothing is added.
        val bean = viewModel?.createDiyTheme(position, type, path) ?: return

        val list = mutableListOf<DIYThemeBean>().apply { addAll(adapter.data) }
        list.add(bean)
        // The total counts the cells of every item, including the new one. For example, a 4x4
        // widget (16) plus a 4x2 widget (8) is exactly 24 and is accepted. Adding one 1x1 icon
        // would make 25 and is refused with a toast.
        var total = 0
        for (theme in list) {
            total += theme.columnSpan * theme.rowSpan
        }
        if (total > 24) {
            ToastUtils.showShort("添加内容超出当前屏幕")
            return
        }
        adapter.setData(list)
    }

    /**
     * 打开裁剪功能
     * @param path String
     */
    private fun cropImage(path: String, ratioX: Float, ratioY: Float) {
        // Content and http paths are parsed as URIs; anything else is treated as a local file
        // path.
        val uri = if (PictureMimeType.isContent(path) || PictureMimeType.isHasHttp(path)) Uri.parse(path)
        else Uri.fromFile(File(path))

        // A new file name for each crop, stored in the crop directory, keeps earlier results from
        // being overwritten.
        val fileName = DateUtils.getCreateFileName("CROP_") + ".jpg"

        val helper = CropHelper
        val destUri = Uri.fromFile(File(helper.getCropDir(this), fileName))
        val options = helper.buildOptions(this, ratioX, ratioY)

        // UCrop returns its result to onActivityResult, which writes the output path into the item
        // at pendingPosition.
        val crop = UCrop.of(uri, destUri, arrayListOf(path))
        crop.withOptions(options)
        crop.setImageEngine(object : UCropImageEngine {
            override fun loadImage(context: Context, url: String, imageView: ImageView) {
                LogUtils.iTag("way", "裁切 ===> url = $url")
                // Skips loading once the context is no longer valid, for example after the
                // activity has closed.
                if (!ContextUtils.isValid(context)) {
                    return
                }
                LogUtils.iTag("way", "裁切 ===> url = $url")
                Glide.with(context).load(url)
                    .override(180, 180)
                    .into(imageView)
            }

            override fun loadImage(
                context: Context,
                url: Uri,
                maxWidth: Int,
                maxHeight: Int,
                call: UCropImageEngine.OnCallbackListener<Bitmap>
            ) {
                LogUtils.iTag("way", "裁切")
                // 不做任何处理

            }

        })
        crop.start(this)
    }

    private fun showPermissionDialog() {
        ShortcutPermissDialog(this, 1).show(supportFragmentManager, "setting")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result that carries data is read as a UCrop result. A null output gives an empty
        // path, which updateItemPath ignores.
        if (resultCode == RESULT_OK && data != null) {
            val resultUri = UCrop.getOutput(data)
            val cropPath = resultUri?.getPath() ?: ""
            updateItemPath(pendingPosition,cropPath)
        }
    }

    /**
     * position must be a valid index into the current list. The item is rebuilt with every field
     * copied except the image path.
     */
    private fun updateItemPath(position: Int, cropImagePath: String?) {

        if (cropImagePath.isNullOrEmpty()){
            return
        }

        val list = mutableListOf<DIYThemeBean>().apply { this.addAll(adapter.data) }
        val oldBean = list[position]
        list[position] = DIYThemeBean(
            oldBean.id,
            cropImagePath,
            oldBean.name,
            oldBean.packageName,
            oldBean.type,
            oldBean.columnSpan,
            oldBean.rowSpan,
            oldBean.isChecked
        )
        adapter.setData(list)
    }

    /**
     * Builds a copy with the bean swapped in and passes the copy to setData, the same pattern used
     * in updateItemPath.
     */
    private fun replaceItem(position: Int, bean: DIYThemeBean) {
        val list = mutableListOf<DIYThemeBean>().apply { this.addAll(adapter.data) }
        list[position] = bean
        adapter.setData(list)
    }
    

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.dismiss()
        // Pairs with addListener in init, so no pin results are delivered to this activity after
        // it is destroyed.
        ShortcutPinHelper.getInstance().removeListener(pinResultListener)

        lifecycleScope.cancel()
    }

    override fun onBackPressed() {
        // Leaves the screen only when the dialog reports true. ivBack also routes here, so it asks
        // for confirmation too.
        showBackDialog(this) {
            if (it) {
                super.onBackPressed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a purchase made from the VIP dialog hides the badge on
        // return. Nothing here makes the badge visible again.
        if (isMember()) {
            binding.ivVip.invisible()
        }
    }

    companion object Navigator {
        /**
         * Passes no extras; the screen always opens with the view model's default themes.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, DIYThemeActivity::class.java))
        }
    }
}
