/*
 * Runs the settings screen for the floating island window: a pet pager, a grid of feature previews
 * with on/off switches, a dress grid, and a live preview view inside flContainer. onCreate
 * registers the presenter, reads the stored pet id and on/off state, and inflates floatingWindow;
 * initData wires the grids and the sizing panel through loadData; onResume refreshes membership
 * and rebuilds the pet pager. The main button's text doubles as the mode: in "open" mode it checks
 * the overlay and accessibility permissions, and in "save" mode it stores petId, starts
 * SmartIslandService1 if it is not running and posts BusEvent(8198) with the pet id. petId,
 * currentIndex, petInfoList, smartOpen, settingType and permissionGranted are shared by the click
 * handlers and lifecycle callbacks.
 */
package com.mb.smart

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.mb.router.PetCommon
import com.mb.smart.base.BaseSmartActivity
import com.mb.smart.bean.PetInfoBean
import com.mb.smart.databinding.ActivitySmartMainBinding
import com.mb.smart.ext.featureItems
import com.mb.smart.ext.getAllPetInfo
import com.mb.smart.ext.getScreenType
import com.mb.smart.ext.haveAllPets
import com.mb.smart.ext.isNotifyEnabled
import com.mb.smart.ext.saveIconApps
import com.mb.smart.ext.saveNotifySwitch
import com.mb.smart.ext.showPermissionDialog
import com.mb.smart.ext.showSmartTutorial
import com.mb.smart.ext.updatePetStates
import com.mb.smart.ext.settings.bindSetSizeView
import com.mb.smart.ext.settings.showBoxAppDialog
import com.mb.smart.ext.settings.showHostAppDialog
import com.mb.smart.service.SmartAccessibilityService
import com.mb.smart.service.SmartIslandService1
import com.mb.smart.ui.SmartNewPetInfoActivity
import app.ads.BusEvent
import app.ads.DensityUtil
import app.ads.DensityUtils
import app.ads.DressAdapter
import app.ads.EventTracker2 as EventReporter
import app.ads.FloatWindowListener
import app.ads.IslandController
import app.ads.OverlayPermissionUtil
import app.ads.SmartAppHelper
import app.ads.color
import app.ads.drawable
import app.ads.hide
import app.ads.isServiceRunning
import app.ads.onClick
import app.ads.onClickDelay
import app.ads.onClickThrottle
import app.ads.postDelayed
import app.ads.show
import app.ads.showOverlayTip
import app.ads.string
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class SmartIslandMainActivity : BaseSmartActivity<ActivitySmartMainBinding>() {
    companion object Launcher {
        const val EXTRA_COUNT_INDEX = "COUNT_INDEX"

        /**
         * Only the countIndex extra is set here; the activity reads it lazily through countIndex.
         */
        fun start(context: Context, countIndex: Int) {
            val intent = Intent(context, SmartIslandMainActivity::class.java)
            intent.putExtra(EXTRA_COUNT_INDEX, countIndex)
            context.startActivity(intent)
        }
    }

    /**
     * Copied from the selected pet entity in onPetPageSelected.
     */
    private var loadType: Int = 0
    /**
     * Page shown in the pet banner; onResume resets it to 0 and the previous/next buttons move it
     * one step at a time.
     */
    private var currentIndex: Int = 0
    /**
     * Refreshed on every onResume; it decides whether the VIP badge shows and whether pets 2 and 3
     * can be saved.
     */
    private var isMember: Boolean = false
    /**
     * lateinit: inflated in onCreate, so any resize, background or offset call made before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var floatingWindow: View
    /**
     * Set by the permission dialog callback; while it is true, every onResume reopens the dialog
     * with the last settingType.
     */
    private var permissionGranted: Boolean = false
    /**
     * Starts as presenter.getPid() or 1, then follows the selected banner page; it is what setPid
     * receives and what the BusEvent carries.
     */
    private var petId: Int = 0
    private var smartOpen: Boolean = false
    /**
     * Permission dialog type; the shown handlers use only 1 and 2.
     */
    private var settingType: Int = 1
    /**
     * May be null; every call below goes through ?. and falls back to false, 1 or no action.
     */
    private var presenter: IslandController? = PetCommon.instance.islandController
    private var petName: String = ""
    /**
     * NONE mode is enough because it is first read in onCreate on the main thread. A missing or
     * non-Int extra gives 1, so start(ctx, 0) is the only way to skip updatePetStates.
     */
    private val countIndex: Int by lazy(LazyThreadSafetyMode.NONE) {
        val obj = intent?.extras?.get(EXTRA_COUNT_INDEX)
        if (obj is Int) obj else 1
    }
    /**
     * Replaced by getAllPetInfo() in onCreate and again on each onResume; bindPetItem indexes it
     * by banner position.
     */
    private var petInfoList: MutableList<PetInfoBean> = mutableListOf()
    private var lastIndex = -1
    private var previewIconRes = R.mipmap.icon_smart_pet_preview_12
    /**
     * Filled asynchronously in loadData, so a host-app dialog opened before that coroutine
     * finishes receives an empty list.
     */
    private var dressList: MutableList<Any> = mutableListOf()

    /**
     * Binds one featureItems entry to a preview cell. The switch persists its state through
     * saveNotifySwitch, and tapping the preview plays that feature inside the live float preview.
     */
    private fun bindPreviewItem(view: View, position: Int) {
        val item = featureItems[position]
        val ivPreview: ImageView = view.findViewById(R.id.iv_preview)
        val ivStatus: ImageView = view.findViewById(R.id.switcher)
        val tvDescription: TextView = view.findViewById(R.id.tv_desc)
        val tvTitle: TextView = view.findViewById(R.id.tv_type)

        Glide.with(this).asGif().load(item.previewValue).placeholder(item.previewValue).into(ivPreview)
        tvDescription.text = item.descriptionText
        tvTitle.text = item.hostText
        // Initial state comes from storage, not from item.isSwitchValue.
        ivStatus.isSelected = isNotifyEnabled(item.skillIdValue)

        onClick(ivStatus) {
            ivStatus.isSelected = !ivStatus.isSelected
            // The item is updated before saveNotifySwitch so that the saved value is the new one.
            item.isSwitchValue = ivStatus.isSelected
            EventReporter.track(
                this@SmartIslandMainActivity, "600031", mapOf(
                    "state" to (if (item.isSwitchValue) "开启" else "关闭"),
                    "type" to item.nameText.toString()
                )
            )
            // Only turning on skill 6 prefetches icons; turning it off does nothing extra.
            if (item.skillIdValue == 6 && item.isSwitchValue) {
                SmartAppHelper.ensureCachedIcons()
            }
            saveNotifySwitch(item)
        }
        onClickThrottle(ivPreview, 3000L) {
            // resizeFloatWindow leaves floatingWindow as the only child of flContainer, so the
            // iv_preview found next must belong to the inflated float layout.
            resizeFloatWindow(item.skillIdValue)
            val container =
                binding.flContainer.findViewById<ImageView>(R.id.iv_preview).apply {
                    layoutParams.apply {
                        // Same sizes as resizeFloatWindow: skill 6 gets 265x70 dp, every other
                        // skill 160x40 dp.
                        width = DensityUtils.dpToPx(if (item.skillIdValue == 6) 265f else 160f)
                        height = DensityUtils.dpToPx(if (item.skillIdValue == 6) 70f else 40f)
                    }
                    show()
                    Glide.with(this@SmartIslandMainActivity).load(item.previewValue)
                        .placeholder(item.previewValue).into(this)
                }
            // When the delay ends the preview image is hidden, and skill 6 shrinks back to 160x40
            // dp because page 1 takes the non-6 branch.
            postDelayed(3000L, 1000L) {
                container.hide()
                if (item.skillIdValue == 6) {
                    resizeFloatWindow(1)
                }
            }
        }
        onClick(tvTitle) {
            // Only skills 1 and 6 have a dialog; tapping the title of any other skill does
            // nothing.
            if (item.skillIdValue == 1) showHostAppDialog(this@SmartIslandMainActivity, dressList)
            else if (item.skillIdValue == 6) showBoxAppDialog(this@SmartIslandMainActivity)
        }
    }

    /**
     * Binds one banner page from petInfoList. A tap opens the pet detail screen with the
     * activity's petId, which onPetPageSelected keeps set to the pet on the shown page.
     */
    private fun bindPetItem(view: View, position: Int) {
        val ivPreview: ImageView = view.findViewById(R.id.iv_round)
        val tvPetName: TextView = view.findViewById(R.id.edit_name)
        val tvPetTips: TextView = view.findViewById(R.id.tv_about)
        val entity = petInfoList[position]

        ivPreview.setImageResource(entity.petDefaultIcon)
        tvPetName.text = entity.petName
        tvPetTips.text = entity.petMsg

        onClick(ivPreview) {
            EventReporter.track(
                this@SmartIslandMainActivity, "600021",
                mapOf("type" to "宠物小窝")
            )
            SmartNewPetInfoActivity.start(this@SmartIslandMainActivity, petId)
        }
    }

    private fun onPetPageSelected(page: Int) {
        currentIndex = page
        // Reads a fresh getAllPetInfo() list instead of petInfoList, so both lists must have the
        // same order for page indices to match.
        val entity = getAllPetInfo()[currentIndex]
        petId = entity.petId
        petName = entity.petName
        loadType = entity.loadType
        EventReporter.track(this@SmartIslandMainActivity, "600020", mapOf("type" to petName))
        previewIconRes = entity.preViewIcon
        // 原始尺寸加载
        val options = RequestOptions()
            .placeholder(entity.preViewIcon)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .override(Target.SIZE_ORIGINAL)
        // With no disk cache and SIZE_ORIGINAL, the GIF is decoded again at full size every time a
        // page is selected.
        Glide.with(this@SmartIslandMainActivity)
            .asGif()
            .load(entity.preViewIcon)
            .apply(options)
            .into(binding.ivPreFloat)
        // 页面切换按钮的显示处理
        if (page == 0) {
            // With 3 pets: page 0 hides "previous", page 2 hides "next", page 1 shows both. A
            // single pet is page 0, so "next" stays visible.
            binding.ivPreviousPage.visibility = View.GONE
            binding.ivNextPage.visibility = View.VISIBLE
        } else if (petInfoList.isNotEmpty() && page == petInfoList.size - 1) {
            binding.ivPreviousPage.visibility = View.VISIBLE
            binding.ivNextPage.visibility = View.GONE
        } else {
            binding.ivPreviousPage.visibility = View.VISIBLE
            binding.ivNextPage.visibility = View.VISIBLE
        }

        // The badge marks loadType 0 pets only for non-members.
        if (entity.loadType == 0 && !isMember) {
            binding.ivVip.show()
        } else {
            binding.ivVip.hide()
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventReporter.track(this, "600016")
        // Registered before getPid/isSmartOn, which read the stored state used below.
        presenter?.register(this)
        SmartAppHelper.requestAppListAsync()
        petId = presenter?.getPid() ?: 1
        smartOpen = presenter?.isSmartOn() ?: false

        // countIndex 为 1 时更新宠物状态
        if (countIndex == 1) {
            // Also runs when the extra is missing, since countIndex defaults to 1.
            updatePetStates(presenter?.isMemberUser() ?: false)
        }
        // This text is later compared in btnComplete to choose between saving and opening.
        if (smartOpen) {
            binding.tvCloseSmart.show()
            binding.tvOpenSmart.text =
                R.string.smart_save_setting.string.toString()
        } else {
            binding.tvCloseSmart.hide()
            binding.tvOpenSmart.text =
                R.string.smart_open.string.toString()
        }
        // Inflated without a parent, which is what the InflateParams suppression is for; the
        // layout params are given to addView instead.
        floatingWindow =
            LayoutInflater.from(this).inflate(R.layout.layout_float_window_dafult, null)

        binding.flContainer.addView(floatingWindow, FrameLayout.LayoutParams(
            DensityUtil.dpToPx(160f), DensityUtil.dpToPx(40f)
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        })
        // Must follow the inflate, because it sets floatingWindow's background.
        updateFloatBackground(getScreenType())

        binding.includeTitle.apply {
            clTitle.setBackgroundColor(R.color.color_FEFDF1.color)
            clTitle.setPadding(0, DensityUtils.getStatusBarHeight(this@SmartIslandMainActivity), 0, 0)
            tvTitle.hide()
            onClickDelay(ivBack, 100) { finish() }
        }

        // 获取宠物信息
        petInfoList.clear()
        petInfoList = getAllPetInfo()

        // Stops the service and restores the "open" text, so the next main-button press takes the
        // permission-checking branch again.
        onClick(binding.tvCloseSmart) {
            ToastUtils.showShort("关闭灵动窗")
            EventReporter.track(this@SmartIslandMainActivity, "600017", mapOf("state" to "关闭"))
            binding.tvCloseSmart.hide()
            binding.tvOpenSmart.text =
                R.string.smart_open.string.toString()
            SmartIslandService1.stopService(this@SmartIslandMainActivity)
            smartOpen = false
            presenter?.setSmartEnabled(false)
        }
        // 保存配置按钮事件
        val btnComplete: LinearLayout = binding.btnComplete
        // When overlay permission is missing but the accessibility service is enabled, the screen
        // starts in the "off" state and the presenter is told so.
        if (!OverlayPermissionUtil.hasOverlayPermission(this)) {
            val serviceClassName = SmartAccessibilityService::class.java.name
            if (OverlayPermissionUtil.isServiceEnabled(this, serviceClassName)) {
                smartOpen = false
                presenter?.setSmartEnabled(false)
                binding.tvCloseSmart.hide()
                binding.tvOpenSmart.text =
                    R.string.smart_open.string.toString()
            }
        }
        onClick(btnComplete) {
            // The text decides the mode: "save" text means the window is already on.
            if (binding.tvOpenSmart.text == R.string.smart_save_setting.string.toString()) {
                LogUtils.dTag("Adapter","保存设置 - $petId isMember = $isMember")
                // Non-members on pet 2 or 3 get the pay dialog, and nothing is saved.
                if (!isMember && (petId == 2 || petId == 3)) {
                    EventReporter.track(
                        this@SmartIslandMainActivity,
                        "600017",
                        mapOf("state" to "跳转会员")
                    )
                    presenter?.showPayDialog(this@SmartIslandMainActivity)
                } else {
                    EventReporter.track(
                        this@SmartIslandMainActivity,
                        "600017",
                        mapOf("state" to "保存设置")
                    )
                    presenter?.setPid(petId)
                    // Both branches post the same event; the only difference is that a stopped
                    // service is started first.
                    if (!isServiceRunning(
                            this@SmartIslandMainActivity,
                            SmartIslandService1::class.java
                        )
                    ) {
                        SmartIslandService1.startService(this@SmartIslandMainActivity)
                        EventBus.getDefault().post(BusEvent(8198).put("PetId", petId))
                    } else {
                        EventBus.getDefault().post(BusEvent(8198).put("PetId", petId))
                    }
                }
            } else {
                EventReporter.track(
                    this@SmartIslandMainActivity,
                    "600017",
                    mapOf("state" to "开启")
                )
                // If either permission is missing, the type 1 permission dialog opens and the
                // state stays off; otherwise the window is turned on and the text switches to
                // "save".
                if (!OverlayPermissionUtil.hasOverlayPermission(this@SmartIslandMainActivity) || !OverlayPermissionUtil.isServiceEnabled(
                        this@SmartIslandMainActivity,
                        SmartAccessibilityService::class.java.name
                    )
                ) {
                    smartOpen = false
                    settingType = 1
                    loadPermissionDialog(settingType)
                } else {
                    binding.tvCloseSmart.show()
                    binding.tvOpenSmart.text =
                        R.string.smart_save_setting.string.toString()
                    presenter?.setPid(petId)
                    ToastUtils.showShort("开启灵动窗")
                    SmartIslandService1.startService(this@SmartIslandMainActivity)
                    EventBus.getDefault().post(BusEvent(8198).put("PetId", petId))
                    smartOpen = true
                    presenter?.setSmartEnabled(smartOpen)
                }
            }
        }
        onClick(binding.tvFloatingStability) {
            settingType = 1
            loadPermissionDialog(settingType)
        }
        onClick(binding.tvFloatingAction) {
            settingType = 2
            loadPermissionDialog(settingType)
        }
        onClick(binding.includeTitle.ivRight) {
            showSmartTutorial(this@SmartIslandMainActivity)
        }
    }

    /**
     * presenter.onDestroy runs first, then the scope is cancelled, which also stops the host-app
     * loading coroutine if it is still running.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
        lifecycleScope.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Membership is taken from isMemberUser(); it is false without a presenter.
        isMember = presenter?.isMemberUser() ?: false
        // 检查会员状态并更新宠物状态
        if (isMember) {
            // Members are given every pet before the list is reloaded below.
            haveAllPets()
        }
        lastIndex = -1

        // 处理权限对话框逻辑
        if (permissionGranted) {
            // For example, after the user leaves to grant a permission and comes back, the dialog
            // opens again with the same type.
            loadPermissionDialog(settingType)
        }

        // The banner is rebuilt from page 0 on each resume, so membership or pet changes show up.
        petInfoList.clear()
        petInfoList = getAllPetInfo()
        currentIndex = 0
        binding.banner.setDataAllCount(petInfoList.size)
            .setItemLayout(R.layout.layout_petinfo_layout)
            .setItemBinder { view, position ->
                bindPetItem(view, position)
            }.setOnPageChangeListener {
                onPetPageSelected(it)
            }.show()
        // Shown on each resume while needsOverlayTip returns true.
        if (OverlayPermissionUtil.needsOverlayTip(this)) {
            showOverlayTip(this)
        }
    }

    @SuppressLint("RestrictedApi")
    private fun loadData() {
        val dressA: MutableList<Int> = mutableListOf()
        val dressB: MutableList<Int> = mutableListOf()
        binding.gpPreview.setDataAllCount(featureItems.size).setItemLayout(R.layout.layout_home_preview).setItemBinder { view, position ->
            bindPreviewItem(view, position)
        }.show()
        // At page 0 the banner does not move and only a toast is shown.
        onClick(binding.ivPreviousPage) {
            currentIndex -= 1
            if (currentIndex >= 0) {
                binding.banner.setCurrentPosition(currentIndex)
            } else {
                ToastUtils.showShort("已经在第一页了")
            }
        }
        // Past the last pet the banner does not move and only a toast is shown.
        onClick(binding.ivNextPage) {
            currentIndex += 1
            if (currentIndex <= (petInfoList.size - 1)) {
                binding.banner.setCurrentPosition(currentIndex)
            } else {
                ToastUtils.showShort("已经滑到底了")
            }
        }
        // The result is saved through saveIconApps; a failure is ignored.
        presenter?.loadAppIcons(SaveDataCallback())
        lifecycleScope.launch {
            // Built on the IO dispatcher; dressList is replaced back on the main thread, where
            // dialogs read it.
            val apps = withContext(Dispatchers.IO) { SmartAppHelper.buildHostAppList() }
            dressList.clear()
            dressList.addAll(apps)
        }
        // 21 dress entries in total; the collapsed view uses the first 12.
        for (i in 0 until 21) dressA.add(R.mipmap.icon_smart_pet_small_1)
        for (i in 0 until 12) dressB.add(dressA[i])

        val dressAdapter = DressAdapter(this, dressB)
        // With 6 columns, 12 entries fill 2 rows and 21 entries fill 4 rows (the last row has 3).
        val gridLayoutManager = GridLayoutManager(this, 6)
        binding.rvDress.layoutManager = gridLayoutManager
        binding.rvDress.adapter = dressAdapter
        dressAdapter.submit(dressB)

        // tvShadow expands the grid and tvHideMore collapses it; the visibility of the three views
        // is swapped to match.
        onClick(binding.tvShadow) {
            dressAdapter.expand(dressA)
            binding.tvShowMore.visibility = View.GONE
            binding.tvHideMore.visibility = View.VISIBLE
            binding.tvShadow.visibility = View.GONE
        }
        onClick(binding.tvHideMore) {
            dressAdapter.submit(dressB)
            binding.tvShowMore.visibility = View.VISIBLE
            binding.tvShadow.visibility = View.VISIBLE
            binding.tvHideMore.visibility = View.GONE
        }
    }

    /**
     * A nested class without a reference to the activity, so a late callback does not hold the
     * screen.
     */
    class SaveDataCallback : IslandController.IconListener {
        override fun onSuccess(data: String) {
            saveIconApps(data)
        }

        override fun onFailed() {}
    }

    /**
     * 根据类型调整灵动窗大小
     */
    private fun resizeFloatWindow(page: Int) {
        // Removes every child, including any preview shown over the window, then re-adds
        // floatingWindow. page 6 gives 265x70 dp and any other value 160x40 dp.
        binding.flContainer.let {
            it.removeAllViews()
            val params =
                FrameLayout.LayoutParams(
                    if (page == 6) DensityUtils.dpToPx(265f) else DensityUtils.dpToPx(160f),
                    if (page == 6) DensityUtils.dpToPx(70f) else DensityUtils.dpToPx(40f)
                )
            params.gravity = Gravity.CENTER_HORIZONTAL
            // Also mutated, but addView then applies params, so params sets the size used.
            val lp = floatingWindow.layoutParams
            lp.width =
                if (page == 6) DensityUtils.dpToPx(265f) else DensityUtils.dpToPx(160f)
            lp.height =
                if (page == 6) DensityUtils.dpToPx(70f) else DensityUtils.dpToPx(40f)
            it.addView(floatingWindow, params)
        }
    }

    /**
     * 根据灵动缝类型加载对应背景色
     */
    private fun updateFloatBackground(screenType: Int) {
        // 0 picks shape_radius_frame; any other screen type picks shape_radius_frame_btm.
        if (screenType == 0) {
            floatingWindow.background = R.drawable.shape_radius_frame.drawable
        } else {
            floatingWindow.background = R.drawable.shape_radius_frame_btm.drawable
        }
    }

    override fun getLayoutRes2(): Int = R.layout.activity_smart_main

    /**
     * Calls loadData first, then adds the click handlers for the tutorial, pet home, sizing and
     * permission buttons.
     */
    override fun initData() {
        loadData()

        onClick(binding.tvTutorial) {
            showSmartTutorial(this@SmartIslandMainActivity)
        }
        onClick(binding.tvStartFloat) {
            EventReporter.track(this@SmartIslandMainActivity, "600021", mapOf("type" to "宠物小窝"))
            SmartNewPetInfoActivity.start(this@SmartIslandMainActivity, petId)
        }
        onClick(binding.tvSizeSetting) {
            binding.includeSize.show()
            // Each listener callback updates the local preview right away; a type change also
            // posts the PetId event used by save.
            bindSetSizeView(binding.includeSize, object : FloatWindowListener {
                override fun onClickTypeChanged(type: Int) {
                    updateFloatBackground(type)
                    EventBus.getDefault().post(BusEvent(8198).put("PetId", petId))
                }

                override fun onXOffsetChanged(pX: Float, flag: Int) {
                    LogUtils.dTag("way", "pX = $pX")
                    // Translation only moves where the preview is drawn; its layout position and
                    // size stay the same.
                    floatingWindow.translationX = pX
                }

                override fun onYOffsetChanged(pY: Float, flag: Int) {
                    LogUtils.dTag("way", "pY = $pY")
                    floatingWindow.translationY = pY
                }

                override fun onSizeChanged(pWidth: Int, flag: Int) {
                    LogUtils.dTag("way", "pWidth = $pWidth")
                    // Width is set in pixels on the existing params, and requestLayout applies it.
                    val lp = floatingWindow.layoutParams
                    lp.width = pWidth
                    floatingWindow.requestLayout()
                }

                override fun onHeightChanged(pHeight: Int, flag: Int) {
                    LogUtils.dTag("way", "pHeight = $pHeight")
                    val lp = floatingWindow.layoutParams
                    lp.height = pHeight
                    floatingWindow.requestLayout()
                }
            })
        }
        onClick(binding.tvPermissionSetting) {
            settingType = 2
            loadPermissionDialog(settingType)
        }
    }

    /**
     * The dialog result is stored in permissionGranted, which onResume checks.
     */
    private fun loadPermissionDialog(type: Int) {
        showPermissionDialog(this@SmartIslandMainActivity, type) {
            permissionGranted = it
        }
    }

}
