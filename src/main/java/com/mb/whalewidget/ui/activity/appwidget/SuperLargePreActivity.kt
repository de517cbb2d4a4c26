/*
 * Shows a full-size preview of one widget and walks the user from preview to a saved and placed
 * home-screen widget. applyIntent reads the widget id and the stored-row id from the intent, fills
 * the layout, type and vip flag from WidgetCatalog, seeds default data and wires the buttons. The
 * save button passes through the pay, ad-reward or direct branch into openSettingDialog, and
 * confirming that dialog runs saveWidget. saveWidget stores the beans and either redraws an
 * existing widget or asks the system to pin a new one. The "AppWidgetId" event then reaches
 * handleAppWidgetId, which binds the ids and finishes; awaitingResult, autoWidgetId and
 * appWidgetId carry the state between these steps.
 */
package com.mb.whalewidget.ui.activity.appwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.AdWidgetBean
import com.mb.whalewidget.bean.DataSoureBean
import com.mb.whalewidget.bean.LiveDayBean
import com.mb.whalewidget.bean.NotesBean
import com.mb.whalewidget.bean.PinnedWidgetBean
import com.mb.whalewidget.bean.WeatherWidgetBean
import com.mb.whalewidget.dao.getAppWidgets
import com.mb.whalewidget.dao.getLiveDayById
import com.mb.whalewidget.dao.getNoteById
import com.mb.whalewidget.dao.getPinnedWidgetById
import com.mb.whalewidget.dao.insertMyWidget
import com.mb.whalewidget.dao.isAuditVersion
import com.mb.whalewidget.dao.isMember
import com.mb.whalewidget.dao.saveAdWidget
import com.mb.whalewidget.dao.saveAppWidget
import com.mb.whalewidget.dao.saveLiveDay
import com.mb.whalewidget.dao.saveMyWidgets
import com.mb.whalewidget.dao.saveNote
import com.mb.whalewidget.dao.saveWeather
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ext.startPayOrLogin
import com.mb.whalewidget.net.WhaleApiServer
import com.mb.whalewidget.ui.activity.SplashActivity
import com.mb.whalewidget.ui.dialog.SuperLargeSettingDialog
import com.mb.whalewidget.ui.dialog.showAdExcitationDialog
import app.ads.AdListener
import app.ads.AdManager2
import app.ads.BitmapTarget
import app.ads.DateUtils3
import app.ads.EventBus
import app.ads.EventTracker2
import app.ads.ImageLoader
import app.ads.LoadingDialog
import com.bumptech.glide.request.transition.Transition
import com.mb.whalewidget.ui.dialog.SettingListener
import app.ads.WidgetCatalog
import app.ads.WidgetHelper
import app.ads.WallpaperHelper as WidgetUpdater
import app.ads.hide
import app.ads.setClickListener
import app.ads.setClickListenerNoRepeat
import com.mb.whalewidget.ext.setTextColorRes
import app.ads.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode
import kotlin.collections.firstOrNull
import kotlin.collections.forEach

/**
 * 鲸鱼小组件 预览页面
 */
class SuperLargePreActivity : AppCompatActivity() {
    /**
     * Holds the extra keys shared by the launcher below and by the intent readers in this class.
     */
    companion object Launcher {
        const val PRE_WIDGET_ID = "PreWidgetId"
        const val PRE_WIDGET_INSERT_ID = "PreWidgetInsertId"
        const val IS_EXIT = "IsExit"

        /**
         * 启动当前Activity
         *
         * @param id     小组件Id
         * @param autoId 自动插入id
         */
        fun startActivity(context: Context, id: Int, autoId: Int, back: Boolean) {
            // All three extras are written here, so the defaults in applyIntent (0 and -1) and in
            // isExit (false) apply only to intents built some other way.
            val intent = Intent(context, SuperLargePreActivity::class.java)
            intent.putExtra(PRE_WIDGET_ID, id)
            intent.putExtra(PRE_WIDGET_INSERT_ID, autoId)
            intent.putExtra(IS_EXIT, back)
            context.startActivity(intent)
        }
    }

    private var weatherBean: WeatherWidgetBean? = null //天气数据
    private var liveDayBean: LiveDayBean? = null //倒数日数据
    private var notesBean: NotesBean? = null  //便签数据
    /**
     * Set once a reward succeeds, so the save button stops sending a vip widget to the pay flow
     * for the rest of this screen's life.
     */
    private var rewarded = false //是否广告激励
    private var adLoading = false //广告加载中
    private var widgetId = 0 //小组件id
    private var layoutId = 0 //布局id
    private var vip = false //是否vip
    /**
     * Set by saveWidget; handleAppWidgetId acts only while it is true and then clears it, so later
     * "AppWidgetId" events are ignored.
     */
    private var awaitingResult = false //等待结果
    /**
     * Toggled from both the checkbox image and the message text; saveWidget sets the wallpaper
     * only when it is true and wallpaperUrl is not empty.
     */
    private var agreed = true //是否同意同步锁屏
    /**
     * Both URLs are filled by loadSuperWidgets and stay empty if no entry matches; previewUrl goes
     * into a newly inserted row.
     */
    private var previewUrl = "" //预览图地址
    private var wallpaperUrl = "" //壁纸地址
    /**
     * Keeps 4 unless a catalog entry's id equals widgetId.
     */
    private var itemType = 4 //小组件分类
    private var title = "鲸鱼小组件"

    /**
     * Read from the current intent on each access. It is false when the extra is missing or not a
     * Boolean.
     */
    private val isExit: Boolean
        get() = intent?.extras?.get(IS_EXIT) as? Boolean ?: false
    /**
     * Created only when an ad starts loading.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }
    /**
     * -1 means no stored row yet; saveWidget uses it to choose between editing and inserting, and
     * the insert callback fills it.
     */
    private var autoWidgetId = -1 //自动插入id
    /**
     * The system's id for the placed widget, -1 until handleAppWidgetId, addWidget or a stored
     * binding supplies it; sendUpdateBroadcast needs it.
     */
    private var appWidgetId = -1
    private var eventsObserved = false

    /**
     * Completes a pin request: records the binding between system id and stored row, redraws the
     * widget, returns the id as the result and closes the screen.
     */
    private fun handleAppWidgetId(appWidgetId: Int) {
        if (awaitingResult) {
            // Both ids must be known; if the insert callback has not yet set autoWidgetId, no
            // binding is saved, but the result is still set and the screen still closes.
            if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID && autoWidgetId != -1) {
                this.appWidgetId = appWidgetId
                saveAppWidget(
                    PinnedWidgetBean(
                        appWidgetId,
                        autoWidgetId, widgetId, layoutId, itemType
                    )
                )
                WidgetHelper.instance.updateWidgetLayout(
                    this,
                    autoWidgetId,
                    widgetId,
                    appWidgetId,
                    itemType,
                    layoutId
                )
                sendUpdateBroadcast()
            }
            awaitingResult = false
            val data = Intent().apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            }
            setResult(AppCompatActivity.RESULT_OK, data)
            EventBus.get("BACK_FINISH")
                .post("")
            finish()
        }
    }

    /**
     * A successful reward is stored per widgetId through AdWidgetBean before the setting dialog
     * opens; a failure only shows a short toast.
     */
    private fun onRewardResult(result: Boolean) {
        if (result) {
            rewarded = result
            saveAdWidget(AdWidgetBean(widgetId, true))
            openSettingDialog()
        } else {
            ToastUtils.showShort("奖励领取失败")
        }
    }

    /**
     * Entries match when their widgets string contains widgetId as decimal text, and when several
     * match, the last one's URLs and image win.
     */
    private fun loadSuperWidgets(ivWidget: ImageView) {
        WhaleApiServer.getSuperWidgets()
            .onFinish { }
            .onSuccess {
                // A null data list only logs; the URLs stay as they were.
                if (it?.data != null) {
                    it.data?.forEach { bean ->
                        if (bean.widgets.contains(widgetId.toString())) {
                            wallpaperUrl = bean.wallpaperUrl
                            previewUrl = bean.previewUrl
                            ImageLoader.load(this, bean.previewUrl2, ivWidget)
                        }
                    }
                } else {
                    LogUtils.dTag("way", "no super widget data")
                }
            }
            .onFinish { }
    }

    /**
     * 确保默认数据已经存在，没有的话设置默认值
     */
    private fun ensureDefaultData() {
        // Logs event "10004" only when the screen was not opened with IS_EXIT true. Only widgetId
        // 33011 gets seeded data, and rows that already exist are left untouched.
        if (!isExit) {
            EventTracker2.logEvent(
                this,
                "10004"
            )
        }
        if (widgetId == 33011) {
            val liveDayBean = getLiveDayById(widgetId)
            if (liveDayBean == null) {
                // The date text holds three semicolon-separated dates, the last two in the current
                // year from DateUtils3.
                val liveDayBean = LiveDayBean(
                    widgetId,
                    "520",
                    "2023年01月01日;" + DateUtils3.getCurrentYear() + "年02月14日;" + DateUtils3.getCurrentYear() + "年12月25日",
                    getAppString(R.string.date_valentine).toString(),
                    getAppString(R.string.date_christmas).toString()
                )
                saveLiveDay(liveDayBean)
            }
            // The note row is checked on its own, so a missing note is seeded even when the
            // live-day row already exists.
            val dataBean = getNoteById(widgetId)
            if (dataBean == null) {
                val list = ArrayList<String>()
                list.add("Live a good life meet slowly")
                list.add("You are as romantic as starlight")
                list.add("Love is unforgettable")
                val noteBean = NotesBean(widgetId, DateUtils3.getEnglishDate(), 0, list)
                saveNote(noteBean)
            }
        }
    }

    /**
    处理启动参数（支持冷启动 + 热启动）
     */
    private fun applyIntent(intent: Intent?) {
        // A null intent keeps the ids from the previous call. This must run after setContentView,
        // because the lookups below need the inflated views.
        intent?.let {
            widgetId = it.getIntExtra(PRE_WIDGET_ID, 0)
            autoWidgetId = it.getIntExtra(PRE_WIDGET_INSERT_ID, -1)
        }

        val ivWidget = findViewById<ImageView>(R.id.iv_preIcon)
        val ivAgree = findViewById<ImageView>(R.id.iv_agree)

        // The last matching entry wins; with no match, the previous values stay (initially type 4,
        // layout 0, not vip).
        WidgetCatalog.getDataSources().forEach {
            if (it.id == widgetId) {
                itemType = it.itemType
                layoutId = it.layoutId
                vip = it.isVip
                title = it.title
            }
        }
        // Runs after widgetId is read, because the seeding depends on it.
        ensureDefaultData()
        // The image and the text below flip the same flag and both refresh the image's selected
        // state, so the two stay in sync.
        ivAgree?.let {
            it.isSelected = agreed //默认选中
            it.setClickListener(0L) {
                agreed = !agreed
                it.isSelected = agreed
            }
        }
        findViewById<TextView>(R.id.tv_msg)?.let {
            ivAgree?.isSelected = agreed
            it.setClickListener(0L) {
                agreed = !agreed
                ivAgree?.isSelected = agreed
            }
            // Only these three ids switch the message to black text; every other id keeps the
            // color set in the layout.
            when (widgetId) {
                33005,
                33007,
                33011,
                -> {
                    it.setTextColorRes(R.color.font_black)
                }

            }
        }

        findViewById<ImageView>(R.id.iv_back)?.setClickListenerNoRepeat {
            onBackPressed()
        }
        // Each tap on the preview flips its selected state and shows the back, save and wallpaper
        // controls when it is selected, hiding them otherwise.
        ivWidget?.let {
            it.setClickListener(100L) {
                it.isSelected = !it.isSelected
                findViewById<ImageView>(R.id.iv_back).let { back ->
                    if (back != null) {
                        if (it.isSelected) back.show() else back.hide()
                    }
                }
                findViewById<LinearLayout>(R.id.btn_save_widget)?.let { addBtn ->
                    if (it.isSelected) addBtn.show() else addBtn.hide()
                }
                findViewById<LinearLayout>(R.id.ll_set_wallpaper)?.let { add ->
                    if (it.isSelected) add.show() else add.hide()
                }
            }
        }
        // Only onRewarded does anything here; it routes into onRewardResult like the other reward
        // paths.
        AdManager2.init(this, true, vip, listener = object : AdListener {
            override fun onLoadStart() {

            }

            override fun onRewarded(result: Boolean) {
                onRewardResult(result)
            }

            override fun onAdFailed() {

            }

            override fun onAdClosed() {
            }
        })

        // Hidden only for a vip widget when the user is not a member; shown in every other case.
        findViewById<ImageView>(R.id.iv_vip)?.let {
            if (vip && !isMember()) {
                it.hide()
            } else {
                it.show()
            }
        }
        // Three branches: a vip widget without membership or reward goes to pay or login; any
        // other non-member outside the audit version goes to the ad dialog; everyone else opens
        // the setting dialog. For example, a member always reaches the dialog directly.
        findViewById<LinearLayout>(R.id.btn_save_widget)?.let {
            it.setClickListener(200L) {
                EventTracker2.trackEvent(
                    this,
                    "10022",
                    "Widget_id:${widgetId}-$title"
                )
                if (vip && !isMember() && !rewarded) {
                    startPayOrLogin(
                        this,
                        1,
                        "${widgetId}-$title",
                        "Widget_id:${widgetId}")
                } else if (!isMember() && !isAuditVersion()) {
                    showAdExcitationDialog(
                        this,
                        widgetId,
                        title, 1) { isRewarded ->
                        AdManager2.showAd(this, vip, listener = object : AdListener {
                            // The loading dialog appears when the ad starts loading and is
                            // dismissed when the ad fails or closes.
                            override fun onLoadStart() {
                                loadingDialog.show()
                            }

                            override fun onRewarded(result: Boolean) {
                                onRewardResult(isRewarded)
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
                } else {
                    openSettingDialog()
                }
            }
        }

        // A new intent runs this again, and the events are observed only once.
        if (!eventsObserved) {
            eventsObserved = true
            // Rewards reported through the bus take the same path as the direct ad callbacks.
            EventBus.get<Boolean>("isRewarded")
                .observe(this) {
                    onRewardedChanged(it)
                }
            EventBus.get<Int>("AppWidgetId")
                .observe(this) { handleAppWidgetId(it) }
        }
        // The preview image and the URLs arrive asynchronously, so a save made before the response
        // keeps empty URLs.
        loadSuperWidgets(ivWidget)
    }

    private fun onRewardedChanged(isRewarded: Boolean) {
        onRewardResult(isRewarded)
    }
    /**
     * With IS_EXIT set, it always asks the system to pin a widget. Otherwise it first looks on IO
     * for a stored binding with the same catalog id: if one is found, that widget is redrawn and
     * the screen closes; if not, a pin request is made on the main thread.
     */
    private fun addWidget() {
        if (isExit) {
            WidgetHelper.instance.requestPinWidget(this, itemType)
        } else {
            EventBus.get("WIDGET_REFRESH").post(itemType)
            lifecycleScope.launch(Dispatchers.IO) {
                val appWidgets = getAppWidgets()
                val superWidget = appWidgets.firstOrNull{
                    it.myWidgetId == widgetId
                }
                superWidget?.let {
                    appWidgetId = it.appWidgetId
                    WidgetHelper.instance.updateWidgetLayout(
                        this@SuperLargePreActivity,
                        autoWidgetId,
                        it.myWidgetId, it.appWidgetId, it.itemType, it.layout)
                    sendUpdateBroadcast()
                    EventBus.get("BACK_FINISH").post("")
                    finish()
                } ?: withContext(Dispatchers.Main) {
                    WidgetHelper.instance.requestPinWidget(this@SuperLargePreActivity, itemType)
                }
            }
        }
    }
    /**
     * 发送更新广播
     */
    private fun sendUpdateBroadcast(){
        // Sent only for widgetId 33013 once both the stored-row id and the system id are known;
        // for example, autoWidgetId 5 and appWidgetId -1 send nothing.
        if (widgetId == 33013 && autoWidgetId != -1 && appWidgetId != -1){
            val intent = Intent()
            intent.action = "UPDATE_WIDGET"
            intent.putExtra("insertId",autoWidgetId)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,appWidgetId)
            sendBroadcast(intent)
        }
    }
    /**
     * awaitingResult is set first so that a pin result arriving later is accepted. Beans still
     * null because the dialog never set them are skipped rather than saved.
     */
    private fun saveWidget() {
        //保存设置并添加小组件
        awaitingResult = true
        EventTracker2.trackEvent(
            this,
            "2006",
            "Widget_id:${widgetId}-$title"
        )
        liveDayBean?.let {
            saveLiveDay(it)
        }
        weatherBean?.let {
            saveWeather(it)
        }
        notesBean?.let {
            saveNote(it)
        }
        // Edit path: the stored row is rewritten and the widget redrawn, then the screen finishes
        // and returns early, skipping the wallpaper step and the pin request.
        if (autoWidgetId != -1) {
            //修改
            val bean = DataSoureBean(
                autoWidgetId,
                widgetId,
                layoutId,
                itemType, title,
                null, "",
                0,
                0,
                liveDayBean,
                null,
                notesBean,
                weatherBean,
                null
            )
            // The row is stored on IO, so the widget is drawn again once it is (the redraw below may read it first).
            saveMyWidgets(bean) { runOnUiThread { if (appWidgetId != -1) WidgetHelper.instance.updateWidgetLayout(this, autoWidgetId, widgetId, appWidgetId, itemType, layoutId) } }
            // The binding read here is the one handleAppWidgetId saved; without it, only the
            // general update broadcast from WidgetHelper is sent.
            val pinnedWidgetBean = getPinnedWidgetById(autoWidgetId)
            val appId =  pinnedWidgetBean?.appWidgetId ?: -1
            if (appId != -1){
                appWidgetId = appId
                WidgetHelper.instance.updateWidgetLayout(
                    this,
                    autoWidgetId,
                    widgetId, appId, itemType,
                    layoutId
                )
            }else{
                WidgetHelper.instance.sendUpdateBroadcast(this)
            }
            // The refresh and close events are posted before finish, for listeners elsewhere in
            // the app.
            EventBus.get("WIDGET_REFRESH").post(itemType)
            EventBus.get("BACK_FINISH").post("")
            this.finish()
            return
        } else {
            // Insert path: no row id is passed, and the id the store assigns comes back through
            // the callback below.
            val bean = DataSoureBean(
                widgetId,
                layoutId,
                itemType, title,
                previewUrl, "",
                0,
                0,
                liveDayBean,
                null,
                notesBean,
                weatherBean,
                null
            )
            // handleAppWidgetId needs this id set before the pin result arrives, or the binding is
            // not saved.
            insertMyWidget(bean) {
                autoWidgetId = it //返回新生成的id
            }
        }
        if (agreed && wallpaperUrl.isNotEmpty()) {
            //同步锁屏
            // Int.MIN_VALUE is Glide's SIZE_ORIGINAL, so the wallpaper is decoded at full size
            // rather than scaled to a view.
            lifecycleScope.launch(Dispatchers.IO) {
                // 仅加载原始尺寸
                Glide.with(this@SuperLargePreActivity)
                    .asBitmap()
                    .load(wallpaperUrl)
                    .override(Int.MIN_VALUE, Int.MIN_VALUE)
                    .into(object : BitmapTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // prepare is called before every setWallpaper; the result callback
                            // only logs.
                            WidgetUpdater.prepare(this@SuperLargePreActivity)
                            WidgetUpdater.setWallpaper(this@SuperLargePreActivity, resource) { success ->
                                LogUtils.dTag("way", "设置成功")
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
        }
        // On API 29 and above, when the manufacturer text contains neither "VIVO" nor "vivo",
        // addWidget runs and awaitingResult stays true for the pin result. Otherwise the flag is
        // cleared and the screen closes; for example, API 28 closes without a pin request.
        val manufacturer = DeviceUtils.getManufacturer()
        if (Build.VERSION.SDK_INT >= 29 &&
            !manufacturer.contains("VIVO") && !manufacturer.contains("vivo")
        ) {
            addWidget()
            return
        }
        awaitingResult = false
        EventBus.get("BACK_FINISH")
            .post("")
        finish()
    }

    /**
     * Each change in the dialog replaces all three beans, possibly with null. The close callback
     * runs saveWidget only when it reports true.
     */
    private fun openSettingDialog() {
        val dialog = SuperLargeSettingDialog(
            this,
            widgetId,
            autoWidgetId,
            object : SettingListener {
                override fun onSettingChanged(
                    weather: WeatherWidgetBean?,
                    liveDay: LiveDayBean?,
                    notes: NotesBean?
                ) {
                    weatherBean = weather
                    liveDayBean = liveDay
                    notesBean = notes
                }
            }
        ) { stillOpen ->
            if (stillOpen) saveWidget()
        }
        dialog.show(supportFragmentManager,"super")
    }

    /**
     * When not opened with IS_EXIT true, the splash screen is started before this one closes.
     */
    override fun onBackPressed() {
        if (!isExit) {
            SplashActivity.startActivity(this)
        }
        super.onBackPressed()
    }

    /**
     * The layout must be set before applyIntent, because applyIntent looks up its views.
     */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_super_large)
        applyIntent(intent)
    }
    /**
     * Frees the ad resources and cancels any wallpaper or widget lookup work still running in
     * lifecycleScope.
     */
    override fun onDestroy() {
        super.onDestroy()
        AdManager2.destroy(this)
        lifecycleScope.cancel()
    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // 必须替换 mIntent，否则后续的 intent 读取也是旧的
        setIntent(intent)
        // Runs the whole setup again: the listeners are rewired and AdManager2 is initialised
        // again, while the bus observers stay single because of eventsObserved.
        applyIntent(intent)
    }
}
