/*
 * Drives the screen where one widget is previewed and configured before it is saved. Intent extras
 * give the widget type and the id of a saved record. setupWidgetLayout looks that type up in
 * WidgetCatalog, inflates its preview into clGallery and registers EventBus observers, and each
 * posted edit is kept in a field and redrawn through EditWidgetViewModel. The save button goes
 * through VIP, payment or reward-ad checks before saveWidget writes every collected piece.
 * saveWidget then redraws a widget that is already placed, or asks the launcher to pin it, and an
 * AppWidgetId event finishes a pending pin.
 */
package com.mb.whalewidget.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.obleria.baseframe.base.BaseActivity
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.AdWidgetBean
import com.mb.whalewidget.bean.CitysBean
import com.mb.whalewidget.bean.DataSoureBean
import com.mb.whalewidget.bean.LiveDayBean
import com.mb.whalewidget.bean.NotesBean
import com.mb.whalewidget.bean.PhotoWallBean
import com.mb.whalewidget.bean.PinnedWidgetBean
import com.mb.whalewidget.bean.QuickAppBean
import com.mb.whalewidget.bean.WeatherWidgetBean
import com.mb.whalewidget.dao.*
import com.mb.whalewidget.databinding.ActivityEditBinding
import com.mb.whalewidget.ext.*
import com.mb.whalewidget.ui.activity.edit.*
import com.mb.whalewidget.ui.dialog.showAdExcitationDialog
import com.mb.whalewidget.ui.fragment.EditDynamicFragment
import com.mb.whalewidget.utils.lifecycle.ActivityStack
import com.mb.whalewidget.vm.EditWidgetViewModel
import app.ads.AdListener
import common.AdManager
import app.ads.DateUtils3 as DateHelper
import app.ads.DensityUtil as DisplayUtils
import app.ads.EventBus
import app.ads.EventTracker2 as EventTracker
import app.ads.LoadingDialog
import app.ads.OnPhotoChangeListener
import app.ads.DensityUtil as StatusBarUtils
import app.ads.WidgetCatalog
import app.ads.WidgetHelper
import app.ads.hide
import app.ads.inflate
import app.ads.loadBorder
import app.ads.setOnClickListenerNoRepeat
import app.ads.show
import kotlin.LazyThreadSafetyMode

class EditDetailsActivity : BaseActivity<ActivityEditBinding, EditWidgetViewModel>(),
    OnPhotoChangeListener {

    companion object {
        const val WIDGET_ID_KEY = "widgetId"
        const val IS_EXIT_KEY = "IsExit"
        const val IS_PRE_LOAD_KEY = "isPreLoad"
        const val AUTO_WIDGET_ID_KEY = "AutoWidgetId"
        const val IS_LOAD_REWARD_KEY = "IsLoadReward"

        /**
         * Starts the editor with all five extras. Only this entry point passes IS_LOAD_REWARD_KEY,
         * which lets the save button skip the VIP and ad checks.
         */
        fun launch(
            context: Context,
            isExit: Boolean,
            isPreLoad: Boolean,
            autoWidgetId: Int,
            widgetId: Int,
            isLoadReward: Boolean,
        ) {
            context.launchActivity<EditDetailsActivity>(
                IS_EXIT_KEY to isExit,
                IS_PRE_LOAD_KEY to isPreLoad,
                AUTO_WIDGET_ID_KEY to autoWidgetId,
                WIDGET_ID_KEY to widgetId,
                IS_LOAD_REWARD_KEY to isLoadReward
            )
        }

        /**
         * Same as launch but without IS_LOAD_REWARD_KEY, so isLoadReward reads false and the
         * normal VIP and ad checks apply on save.
         */
        fun startActivity(
            context: Context,
            isExit: Boolean,
            isPreLoad: Boolean,
            autoWidgetId: Int,
            widgetId: Int,
        ) {
            context.launchActivity<EditDetailsActivity>(
                IS_EXIT_KEY to isExit,
                IS_PRE_LOAD_KEY to isPreLoad,
                AUTO_WIDGET_ID_KEY to autoWidgetId,
                WIDGET_ID_KEY to widgetId
            )
        }
    }

    /**
     * Shortcut apps shown in the preview and saved with the widget; loaded from the saved record,
     * replaced by TAB_DATA events and filled with catalog defaults on save for the two shortcut
     * types.
     */
    private var quickApps: MutableList<QuickAppBean> = mutableListOf()

    /**
     * Read from the current intent on each access. Missing or non-Boolean extras become false.
     */
    private val isExit: Boolean
        get() = intent?.extras?.get(IS_EXIT_KEY) as? Boolean ?: false

    /**
     * Unlike isExit and preLoad, this is read once on first access, so a later onNewIntent does
     * not change it.
     */
    private val isLoadReward by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(IS_LOAD_REWARD_KEY) as? Boolean ?: false
    }

    private val preLoad: Boolean
        get() = intent?.extras?.get(IS_PRE_LOAD_KEY) as? Boolean ?: false

    /**
     * Zero until the intent is read; it selects the catalog entry and most of the type-specific
     * branches below.
     */
    private var widgetType = 0
    /**
     * Copied from the catalog entry in setupWidgetLayout, and it picks the preview size there.
     */
    private var itemType = 1
    private var layoutId = 0
    private var title = "鲸鱼小组件"
    /**
     * -1 means there is no saved record yet. saveWidget then creates one, and the AppWidgetId
     * observer refuses to record a pin.
     */
    private var autoWidgetId = -1
    private var isVip = false

    private var notes: NotesBean? = null
    private var weatherWidget: WeatherWidgetBean? = null
    private var liveDay: LiveDayBean? = null
    private var photoWall: PhotoWallBean? = null
    /**
     * Holds either a colour resource id or an image path as a string, as posted by the
     * BackgroundColor event; empty means none.
     */
    private var backgroundColor: String = ""
    private var textColor: Int = 0
    /**
     * Border size from getBorderSize, or 0 when the border is switched off; saved with the widget.
     */
    private var borderValue: Int = 0
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }
    private var rewardPending = false    // 已保存，等待系统分配 AppWidgetId
    /**
     * Keeps setupWidgetLayout, which runs again on new intents and tab-style changes, from
     * registering its observers a second time.
     */
    private var layoutObserved = false
    /**
     * Same guard for the observers registered at the end of loadIntentData.
     */
    private var intentObserved = false

    private var styleId: Int = 0
    private var tabType: Int = 1
    private var secondaryStyle: Int = 0
    /**
     * The currently inflated preview. Observers read it when an event arrives, so they always draw
     * into the latest layout, and they ignore events while it is null.
     */
    private var galleryView: View? = null

    /**
     * Posts WIDGET_REFRESH with itemType, then either closes the editor or asks the launcher to
     * pin the widget.
     */
    private fun finishEdit() {
        val widgetRefresh = EventBus.get<Int>("WIDGET_REFRESH")
        widgetRefresh.post(itemType)
        val manufacturer = DeviceUtils.getManufacturer()
        // Closes directly on Android below Q and on devices whose manufacturer string contains
        // VIVO or vivo. contains with false is case-sensitive, so both spellings are tested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
            manufacturer.contains("VIVO",false) ||
            manufacturer.contains("vivo",false)
        ) {
            val eventBus = EventBus.get<String>("BACK_FINISH")
            eventBus.post("")
            finish()
        } else {
            // The pin request path. The activity stays open until the AppWidgetId observer
            // receives the id and finishes it.
            WidgetHelper.requestPinWidget(this, itemType)
        }
    }

    private fun getEditFragment(): EditDynamicFragment? =
        supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as EditDynamicFragment

    /**
     * Passes the current ids, the type, the flag and preLoad to the edit fragment, then reloads
     * the weather location for the weather types.
     */
    private fun refreshFragment(type: Int) {
        getEditFragment()?.setWidgetArgs(
            autoWidgetId,
            widgetType,
            itemType,
            type, preLoad
        )
        resetLocation()
    }

    /**
     * Rebuilds the preview for widgetType. It copies itemType, layoutId, isVip and title from the
     * catalog entry, inflates the layout, sizes it, binds saved data, and registers the edit
     * observers once. If the type is not in the catalog it returns before anything is changed, and
     * the old preview stays.
     */
    private fun setupWidgetLayout() {
        val listData = WidgetCatalog.getDataSources()

        val activityBean = listData.find { it.id == widgetType } ?: return
        itemType = activityBean.itemType
        layoutId = activityBean.layoutId
        isVip = activityBean.isVip
        title = activityBean.title
        binding.tvTitle.text = activityBean.title

        // The new layout is inflated before the container is cleared, and it is added back in the
        // let block below.
        galleryView = inflate(layoutId)
        binding.clGallery.removeAllViews()

        galleryView?.let { view ->
            val galleryWidth = DisplayUtils.getScreenWidth()
            // Despite the name, this is a third of the screen width. The sizes below are derived
            // from both values.
            val screenWidth = galleryWidth / 3

            // 添加 View 到布局
            binding.clGallery.addView(view)

            // 根据类型动态调整宽度和高度
            val params = view.layoutParams
            // Example on a 1080 px screen (screenWidth 360): itemType 1 gives 1080/2.15 = 502
            // wide, itemType 2 gives 360*2.5 = 900 wide, and itemType -1 gives 360/2.15 = 167
            // wide.
            params.width = when (itemType) {
                1 -> (galleryWidth / 2.15f).toInt()
                2 -> (screenWidth * 2.5f).toInt()
                -2 -> (galleryWidth / 2.15f).toInt()
                -1 -> (screenWidth / 2.15f).toInt()
                5 -> (galleryWidth / 2.15f).toInt()
                else -> (screenWidth * 2f).toInt()
            }

            // Heights on the same 1080 px screen: itemType 1 gives 502 and itemType 2 gives
            // 1080/2.35 = 459. itemType 5 has no case here, so it falls to else and gets 360*2 =
            // 720.
            params.height = when (itemType) {
                1 -> (galleryWidth / 2.15f).toInt()
                2 -> (galleryWidth / 2.35f).toInt()
                -2 -> (screenWidth / 2.15f).toInt()
                -1 -> (galleryWidth / 2.15f).toInt()
                else -> (screenWidth * 2f).toInt()
            }

            // Reloads the saved record. The saved background and photos are passed to the preview
            // only when preLoad is true, and quickApps is replaced only when the record holds a
            // quick list.
            val my = getMyWidgetById(autoWidgetId)
            photoWall = my?.wall
            backgroundColor = my?.bgColor ?: ""
            my?.quick?.let { quickApps.clear(); quickApps.addAll(it) }
            // 绑定小组件预览
            viewModel?.bindWidgetView(
                this@EditDetailsActivity,
                autoWidgetId,
                widgetType,
                view,
                bgColor = if (preLoad) backgroundColor else "",
                textColor = 0,
                photos = photoWall?.takeIf { preLoad }?.filePaths,
                preLoad = preLoad,
                toType = 1,
                quickList = quickApps,
            )

            setQuickBeans(null)
            // The returns below skip observer registration after the first build. The preview
            // binding above still runs on every rebuild.
            if (layoutObserved) return@let
            layoutObserved = true

            // 监听便笺变化
            EventBus.get<NotesBean>("EDIT_NOTE_TEXT").observe(this) { bean ->
                val view = galleryView ?: return@observe
                // Two note types also show a date, which falls back to the current date when the
                // note has none.
                notes = bean
                if (widgetType == 7029 || widgetType == 7031) {
                    view.findViewById<TextView>(R.id.tv_date).text =
                        notes?.date ?: DateHelper.getCurrentDate()
                }
                viewModel?.bindNote(this@EditDetailsActivity, view, bean)
            }

            // 监听日期变化
            EventBus.get<LiveDayBean>("EDIT_TEXT").observe(this) { bean ->
                val view = galleryView ?: return@observe
                // A date change also reapplies the background, using whatever backgroundColor was
                // last set.
                liveDay = bean
                viewModel?.bindLiveDayView(view, bean)
                viewModel?.setMainBackground(
                    this@EditDetailsActivity,
                    widgetType,
                    backgroundColor,
                    itemType,
                    view,
                )
            }

            // 监听背景颜色变化
            // The picker posts a colour resource id (Int) or a picked image's path (String).
            EventBus.get<Any>("BackgroundColor").observe(this) { color ->
                val view = galleryView ?: return@observe
                // toString turns a posted resource id into its decimal string, so both kinds of
                // value are stored as text.
                backgroundColor = color.toString()
                // Type 25031 uses the styleId-aware background setter; all other types go through
                // the view model.
                if (widgetType == 25031) {
                    setMainBackground(this@EditDetailsActivity, styleId, backgroundColor, view)
                } else {
                    viewModel?.setMainBackground(
                        this@EditDetailsActivity,
                        widgetType,
                        backgroundColor,
                        itemType,
                        view,
                    )
                }
            }

            // 监听文字颜色变化
            EventBus.get<Int>("TextColor").observe(this) { color ->
                val view = galleryView ?: return@observe
                // The colour is stored for saving even for the four types excluded below, which do
                // not redraw on this event.
                textColor = color
                // 这几种布局不在此刷新
                if (widgetType != 7029
                    && widgetType != 7031
                    && widgetType != 7032
                    && widgetType != 7033
                ) viewModel?.bindWidgetView(
                    this@EditDetailsActivity,
                    autoWidgetId,
                    widgetType,
                    view,
                    bgColor = "-2",
                    textColor = color,
                    photos = photoWall?.filePaths,
                    weatherBean = weatherWidget?.weather,
                    preLoad = preLoad,
                    toType = 1,
                    typeStyle = styleId,
                    quickList = quickApps,
                    index = tabType,
                    tabIndex = secondaryStyle,
                )
            }

            // 监听边框变化
            EventBus.get<Int>("BackgroundBorder").observe(this) { type ->
                val view = galleryView ?: return@observe
                // Layouts without iv_bg_border ignore the event, and borderValue is left as it
                // was.
                val borderView = view.findViewById<ImageView>(R.id.iv_bg_border)
                if (borderView != null) {
                    if (type == 0) {
                        borderValue = 0
                        borderView.hide()
                    } else {
                        borderView.show()
                        // Falls back to 0 when there is no view model, although the border view is
                        // still shown.
                        borderValue = viewModel?.getBorderSize(type, itemType) ?: 0
                        loadBorder(
                            this@EditDetailsActivity,
                            borderValue,
                            borderView,
                            9.0f,
                        )
                    }

                }
            }

            // 监听背景样式
            EventBus.get<Int>("BackgroundStyle").observe(this) { type ->
                val view = galleryView ?: return@observe
                // styleId is kept for saving. How the preview reacts depends on the type: an
                // animation, a full redraw, or the sun style setters.
                styleId = type
                when (widgetType) {
                    25031 -> {
                        setFlowerAnimation(view, type)
                    }

                    25040, 10042 -> {
                        viewModel?.bindWidgetView(
                            this@EditDetailsActivity,
                            autoWidgetId,
                            widgetType,
                            view,
                            bgColor = "",
                            textColor = 0,
                            photos = photoWall?.filePaths,
                            weatherBean = weatherWidget?.weather,
                            preLoad = preLoad,
                            toType = 1,
                            typeStyle = styleId
                        )
                    }

                    else -> {
                        // The style for the other types is passed on through setSunStyle and
                        // setLittleSunStyle, which also receive the view.
                        setSunStyle(type)
                        setLittleSunStyle(view, styleId)
                    }
                }

            }

            // 地址监听（初始化 + 更新）
            var loaction = CitysBean.Adcode(0, "北京", "", "", 0.0, 0.0, "北京")
            // 监听数据更新
            EventBus.get<CitysBean.Adcode>("EDIT_ADDRESS").observe(this) { adcode ->
                loaction = adcode
                // loaction is shared by this observer and the weather observer below; it starts at
                // a default Adcode and is replaced by each posted address.
                viewModel?.loadWeather(adcode)
            }
            viewModel?.weatherLiveData?.observe(this) { weather ->
                val view = galleryView ?: return@observe
                // A non-null result updates the shared loaction and the fragment's city label, and
                // it rebuilds weatherWidget for saving.
                if (weather != null) {
                    loaction.city =
                        if (weather.location.city.isNullOrEmpty()) "" else weather.location.city
                    loaction.district =
                        if (weather.location.district.isNullOrEmpty()) "" else weather.location.district
                    loaction.adcode = weather.location.adcode
                    // The label prefers the district, then the city, and is empty when both are
                    // empty. For example, an empty district with city X gives X.
                    val s = if (weather.location.district.isNullOrEmpty()
                        && weather.location.city.isNullOrEmpty()
                    ) "" else if (!weather.location.district.isNullOrEmpty())
                        weather.location.district else weather.location.city
                    getEditFragment()?.setCity(s ?: "")
                    weatherWidget = WeatherWidgetBean(widgetType, loaction, weather)
                } else {
                    // With no weather, the load is requested again for the last known location,
                    // and the preview is still redrawn with a null weather.
                    viewModel?.loadWeather(loaction)
                }
                viewModel?.bindWidgetView(
                    this@EditDetailsActivity,
                    autoWidgetId,
                    widgetType,
                    view,
                    bgColor = "",
                    textColor = textColor,
                    photos = photoWall?.filePaths,
                    weatherBean = weather,
                    preLoad = preLoad,
                    toType = 1,
                    quickList = quickApps,
                    index = tabType,
                    tabIndex = secondaryStyle,
                )
            }
        }
    }

    /**
     * Stores the chosen photos and redraws the preview with them. For the photo-wall types listed
     * below, the first photo is dropped and the rest are repeated to make exactly six.
     */
    override fun onPhotoChanged(bean: PhotoWallBean) {
        val list = mutableListOf<String>()
        when (widgetType) {
            // 这几种照片墙去掉首张后循环补足 6 张
            5047, 5048, 5049, 5050, 5051 -> {
                // The preview view is removed and added back to the container before it is
                // redrawn.
                binding.clGallery.removeAllViews()
                binding.clGallery.addView(galleryView)
                val temp: MutableList<String> = mutableListOf()
                temp.addAll(bean.filePaths)
                temp.removeAt(0)
                when {
                    // When six or more photos remain they are all kept, and none are cut off.
                    temp.size >= 6 -> {
                        list.addAll(temp)
                    }

                    temp.isNotEmpty() -> {
                        if (temp.size < 6) {
                            // The list is repeated whole and then topped up from its start. Four
                            // photos give one full copy plus temp[0] and temp[1], six in total.
                            // Two photos give three copies and nothing extra.
                            repeat(6 / temp.size) {
                                list.addAll(temp)
                            }
                            repeat(6 % temp.size) {
                                list.add(temp[it])
                            }
                        } else {
                            list.addAll(temp.subList(0, 6))
                        }
                    }
                }
            }

            else -> {
                list.addAll(bean.filePaths)
            }
        }

        // The photo list is written back into the bean passed in, so the caller's bean also holds
        // the padded list.
        bean.filePaths = list
        photoWall = bean
        galleryView?.let {
            viewModel?.bindWidgetView(
                this@EditDetailsActivity,
                autoWidgetId,
                widgetType,
                it,
                bgColor = "",
                textColor = 0,
                photos = photoWall?.filePaths,
                weatherBean = weatherWidget?.weather,
                preLoad = !preLoad,
                toType = 1,
            )
        }
    }

    /**
     * For the weather-based types listed, asks the view model to load the weather with no
     * location. Its result then reaches the weather observer registered in setupWidgetLayout.
     */
    private fun resetLocation() {
        // 重置地址
        if (widgetType == 6025
            || widgetType == 6026
            || widgetType == 6030
            || widgetType == 6031
            || widgetType == 6040
            || widgetType == 6041
            || widgetType == 6043
            || widgetType == 10039
            || widgetType == 10041
        ) {
            viewModel?.loadWeather(null)
        }
    }

    /**
     * Registers the tab observers. It is called once, from loadIntentData behind the
     * intentObserved guard.
     */
    private fun observeTabs() {
        // 监听自定义Tab主关键词
        EventBus.get<Int>("TAB_TYPE").observe(this) { type ->
            tabType = type
            galleryView?.let {
                viewModel?.bindWidgetView(
                    this@EditDetailsActivity,
                    autoWidgetId,
                    widgetType,
                    it,
                    bgColor = "",
                    textColor = textColor,
                    photos = photoWall?.filePaths,
                    weatherBean = weatherWidget?.weather,
                    preLoad = preLoad,
                    toType = 1,
                    quickList = quickApps,
                    index = tabType,
                    tabIndex = secondaryStyle,
                )
            }
        }

        // 监听自定义Tab次关键词
        EventBus.get<Int>("TAB_TYPE_STYLE").observe(this) { type ->
            when {
                // For the two shortcut types the event only records the secondary index for saving
                // and the next redraw; the preview is not redrawn here.
                widgetType == 2045 || widgetType == 25041 -> {
                    secondaryStyle = type
                    return@observe
                }
            }
            // Other types switch the widget itself: -2 maps to 2042, -1 to 2041 and every other
            // value to 2043. setupWidgetLayout then re-reads the catalog entry and inflates the
            // matching layout.
            widgetType = when (type) {
                -2 -> 2042
                -1 -> 2041
                else -> 2043
            }
            setupWidgetLayout()

            galleryView?.let {
                viewModel?.bindWidgetView(
                    this@EditDetailsActivity,
                    autoWidgetId,
                    widgetType,
                    it,
                    bgColor = "",
                    textColor = textColor,
                    photos = photoWall?.filePaths,
                    weatherBean = weatherWidget?.weather,
                    preLoad = preLoad,
                    toType = 1,
                    quickList = quickApps,
                    index = tabType,
                    tabIndex = secondaryStyle,
                )
            }
        }

        // 监听自定义Tab数据
        EventBus.get<MutableList<QuickAppBean>>("TAB_DATA").observe(this) { data ->
            quickApps.clear()
            quickApps.addAll(data)
            galleryView?.let {
                viewModel?.bindWidgetView(
                    this@EditDetailsActivity,
                    autoWidgetId,
                    widgetType,
                    it,
                    bgColor = "",
                    textColor = textColor,
                    photos = photoWall?.filePaths,
                    weatherBean = weatherWidget?.weather,
                    preLoad = preLoad,
                    toType = 1,
                    quickList = quickApps,
                    index = tabType,
                    tabIndex = secondaryStyle,
                )
            }
        }
    }


    /**
     * Reads the extras, builds the preview, and then tells the fragment with flag 0; onNewIntent
     * passes 1 instead.
     */
    override fun initView(binding: ActivityEditBinding, savedInstanceState: Bundle?) {
        loadIntentData(intent)
        refreshFragment(0)
    }


    override fun initImmersionBar(binding: ActivityEditBinding, immersionBar: ImmersionBar) {
        super.initImmersionBar(binding, immersionBar)
        immersionBar.statusBarDarkFont(true)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // When MainActivity is not in the stack it is started instead, and the default back
        // handling, which would close this screen, is skipped.
        if (!ActivityStack.hasActivity(MainActivity::class)) MainActivity.startActivity(this)
        else super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases what AdManager holds for this activity once it is destroyed.
        AdManager.destroy(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Later intent reads, including isExit and preLoad, see the new extras, but isLoadReward is
        // lazy and keeps the value from the first intent.
        setIntent(intent)
        loadIntentData(intent)
        refreshFragment(1)
    }

    /**
     * Applies one intent to the screen. It is run for the first intent and for every new one, so
     * it re-binds the click listeners and reloads the reward ad each time. Observer registration
     * at the end happens only once.
     */
    private fun loadIntentData(intent: Intent?) {
        setLoadData(true)

        binding.clHeader.setPadding(
            0, StatusBarUtils.getStatusBarHeight(), 0, 0
        )
        // A null intent leaves the previous ids in place.
        intent?.let {
            autoWidgetId = it.getIntExtra(AUTO_WIDGET_ID_KEY, -1)
            widgetType = it.getIntExtra(WIDGET_ID_KEY, 0)
        }

        binding.ivBack.setOnClickListenerNoRepeat {
            onBackPressed()
        }

        // The event is logged only when the editor was not opened with IsExit set.
        if (!isExit) EventTracker.trackEvent(this, "10004")
        setupWidgetLayout()
        // 激励广告加载
        AdManager.loadRewardAd(this, true, isVip, object : AdListener {
            override fun onAdLoading() {
            }

            override fun onReward(rewarded: Boolean) {
                handleRewardResult(rewarded)
            }

            override fun onAdFailed() {
            }

            override fun onAdClosed() {
            }
        })
        // The VIP badge shows only for a VIP widget when the user is not a member and the screen
        // was not opened with the reward flag.
        if (isVip && !isMember() && !isLoadReward) binding.ivVip.show()
        else binding.ivVip.hide()
        // 设置按钮
        binding.btnSaveWidget.setOnClickListenerNoRepeat(500L) {
            // 增加埋点日志
            EventTracker.trackEvent(
                this@EditDetailsActivity,
                "10022",
                "Widget_id:" + widgetType + "-" + title,
            )

            // 保存逻辑
            if (isLoadReward) {
                // Checks run in this order. The reward flag saves at once. A VIP widget for a
                // non-member opens payment or login. Otherwise a non-member outside the audit
                // build must watch a reward ad first, and everyone else saves directly.
                saveWidget()
            } else if (isVip && !isMember()) {
                startPayOrLogin(
                    this@EditDetailsActivity,
                    1,
                    widgetType.toString() + "-" + title,
                    "Widget_id:" + widgetType,
                )
            } else {
                if (!isMember() && !isAuditVersion()) {
                    //弹窗
                    showAdExcitationDialog(
                        this@EditDetailsActivity,
                        widgetType,
                        title,
                        1
                    ) {
                        // The loading dialog opened in onAdLoading is dismissed when the ad fails
                        // or closes, and a failure also shows a toast.
                        AdManager.showRewardAd(this@EditDetailsActivity, isVip, object : AdListener {
                            override fun onAdLoading() {
                                loadingDialog.show()
                            }

                            override fun onReward(rewarded: Boolean) {
                                handleRewardResult(rewarded)
                            }

                            override fun onAdFailed() {
                                loadingDialog.dismiss()
                                ToastUtils.showShort("广告填充失败，请稍后再试！")
                            }

                            override fun onAdClosed() {
                                loadingDialog.dismiss()
                            }
                        })
                    }

                } else
                    saveWidget()
            }
        }

        // Everything below registers observers, so it must not run again when onNewIntent calls
        // this method.
        if (intentObserved) return
        intentObserved = true
        // 监听奖励加载结果
        EventBus.get<Boolean>("isRewarded").observe(this@EditDetailsActivity) {
            // A reward result arriving as an event takes the same save path as the ad listeners.
            handleRewardResult(it)
        }
        // 监听系统分配 appWidgetId，真正完成小组件添加
        EventBus.get<Int>("AppWidgetId").observe(this) { appWidgetId ->
            if (rewardPending && appWidgetId != 0 && autoWidgetId != -1) {
                // Acts only while a save is waiting, the id is non-zero, and a record id exists.
                // It stores the pin link, draws the placed widget, returns the id to the caller
                // and closes the editor. Clearing rewardPending keeps later id events from
                // repeating this.
                setAppWidget(
                    PinnedWidgetBean(
                        appWidgetId,
                        autoWidgetId,
                        widgetType,
                        layoutId,
                        itemType,
                    )
                )
                WidgetHelper.updateWidgetLayout(
                    this@EditDetailsActivity,
                    autoWidgetId,
                    widgetType,
                    appWidgetId,
                    itemType,
                    layoutId,
                )
                rewardPending = false
                val resultIntent = Intent()
                resultIntent.putExtra("appWidgetId", appWidgetId)
                setResult(RESULT_OK, resultIntent)
                val eventBus = EventBus.get<String>("BACK_FINISH")
                eventBus.post("")
                finish()
            }
        }
        // 监听 TAB 相关
        observeTabs()
    }

    /**
     * Any successful reward records an AdWidgetBean for this type before saving; a failed reward
     * only shows a toast.
     */
    private fun handleRewardResult(loaded: Boolean) {
        if (loaded) {
            saveAdWidget(AdWidgetBean(widgetType, loaded))
            saveWidget()
        } else ToastUtils.showShort("奖励领取失败")
    }

    /**
     * Writes every edited part, then either refreshes an existing record or creates a new one.
     * rewardPending is set first so that a later AppWidgetId event can complete a pin request made
     * by finishEdit.
     */
    private fun saveWidget() {
        rewardPending = true
        liveDay?.let {
            // 处理样式ID
            if (widgetType == 10042) it.title = styleId.toString()
            saveLiveDay(it)
        }
        photoWall?.let { savePhotoWall(it) }
        notes?.let { saveNote(it) }
        if (widgetType == 2045 || widgetType == 25041) {
            // An empty shortcut list is filled with the catalog defaults so the saved widget is
            // not blank.
            if (quickApps.isEmpty()) quickApps.addAll(WidgetCatalog.getQuickApps())
            setQuickBeans(quickApps)
        }
        when (widgetType) {
            25040 -> setFenStyle(styleId)
            25021 -> setSunStyle(styleId)
            10042 -> {
                setSmartStyle(styleId)
            }

            // Saving the flower style also resets its index to 0.
            25031 -> {
                setFlowerStyle(styleId)
                setFlowerIndex(0)
            }
        }
        weatherWidget?.let { saveWeather(it) }

        // With an existing record, the data is updated in place, keeping autoWidgetId as its key.
        if (autoWidgetId != -1) {
            updateMyWidget(
                DataSoureBean(
                    autoWidgetId,
                    widgetType,
                    layoutId,
                    itemType,
                    title,
                    null,
                    backgroundColor,
                    textColor,
                    borderValue,
                    liveDay,
                    photoWall,
                    notes,
                    weatherWidget,
                    quickApps,
                )
                // The row is stored on IO, so a placed widget is drawn again once it is (the redraw below may read it first).
            ) { runOnUiThread { getPinnedWidgetById(autoWidgetId)?.let { WidgetHelper.updateWidgetLayout(this, autoWidgetId, widgetType, it.appWidgetId, itemType, layoutId) } } }

            // 已添加到桌面则直接刷新，否则请求固定
            val widget = getPinnedWidgetById(autoWidgetId)
            // A pinned record means the widget is already on the home screen and is redrawn in
            // place. Without one, -1 sends the flow to finishEdit, which asks to pin it or simply
            // closes.
            val appWidgetId = widget?.appWidgetId ?: -1
            if (appWidgetId != -1) {
                WidgetHelper.updateWidgetLayout(
                    this@EditDetailsActivity,
                    autoWidgetId,
                    widgetType,
                    appWidgetId,
                    itemType,
                    layoutId,
                )
            } else {
                finishEdit()
                return
            }
            // Runs only when the widget is already on the home screen, so it posts a refresh and
            // closes here.
            EventBus.get<Int>("WIDGET_REFRESH").post(itemType)
            EventBus.get<String>("BACK_FINISH").post("")
            finish()
        } else {
            // A new record is created, and the id passed to the callback becomes autoWidgetId. The
            // AppWidgetId observer needs that id before it will link a pin.
            saveMyWidgets(
                DataSoureBean(
                    widgetType,
                    layoutId,
                    itemType,
                    title,
                    null,
                    backgroundColor,
                    textColor,
                    borderValue,
                    liveDay,
                    photoWall,
                    notes,
                    weatherWidget,
                    quickApps,
                )
            ) {
                autoWidgetId = it
            }
            finishEdit()
        }
    }
}
