/*
 * Runs the launch screen: it decides whether to show a splash ad, handles privacy consent and
 * sends the user on to the next screen. onCreate builds a root layout in code. If consent was
 * already given, the user isn't a member and the build isn't flagged for review, it attaches the
 * inflated splash view. Otherwise it plays a short fade that leads to checkPrivacy. Once consent
 * exists, ad, product, widget and remote settings are requested, each with its own retry counter.
 * Navigation goes through goToNextPage, triggered by ad callbacks, the six-second countdown, the
 * privacy dialog or a load failure.
 */
package com.mb.whalewidget.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import support.AdCallbacks
import app.ads.AdListener
import app.ads.AdSdk
import app.ads.AnalyticsConfig
import support.AnimUtils
import support.AppInitializer
import app.ads.ChannelUtils
import app.ads.ClientInfo
import app.ads.DeviceInfo
import app.ads.DeviceInfoUtils
import app.ads.EventTracker2
import app.ads.FrameAnimator2
import app.ads.GuideHelper
import app.ads.JsonUtils2
import support.PermissionHelper
import app.ads.clickNoRepeat
import app.ads.inflateView
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.CouponInfoBean
import com.mb.whalewidget.bean.QQGroupBean
import com.mb.whalewidget.dao.isAgree
import com.mb.whalewidget.dao.isAuditVersion
import com.mb.whalewidget.dao.isMember
import com.mb.whalewidget.dao.setAgree
import com.mb.whalewidget.dao.setAuditVersion
import com.mb.whalewidget.dao.setCouponSwitch
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ext.loadPrivacyDialog
import com.mb.whalewidget.net.WhaleApiServer
import com.mb.whalewidget.ui.pay.MemPayActivity
import com.tencent.bugly.crashreport.CrashReport

class SplashActivity : AppCompatActivity() {

    /**
     * Attempt counters for the three retried config requests; each is incremented before its limit
     * check, so a counter past 2 stops further requests.
     */
    private var retryWidget = 0
    private var retryProduct = 0
    private var retryRemote = 0

    companion object SplashLauncher {
        private const val ANIMATION_DURATION_MS = 200L

        @JvmStatic
        fun startActivity(context: Context) {
            val intent = Intent(context, SplashActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * 引导2
     */
    private fun showGuidePage2(view: View) {
        // Fills the second guide page: sets its icon, two text rows and the "2/2" label, and sends
        // both the skip button and a tap on the page body to goToNextPage.
        EventTracker2.trackEvent(this, "600001", "page:欢迎页2")
        val iv_icon = view.findViewById<ImageView>(R.id.iv_icon)
        iv_icon?.setImageResource(R.mipmap.icon_guide_page_icon2)

        val tv_skip = view.findViewById<TextView>(R.id.tv_skip)
        tv_skip?.clickNoRepeat { goToNextPage() }

        val page1 = getAppString(R.string.guide_item4)
        val page2 = getAppString(R.string.guide_item5)

        val tvGuide1 = view.findViewById<TextView>(R.id.tv_item1)
        tvGuide1?.text = "$page1"

        val tvGuide2 = view.findViewById<TextView>(R.id.tv_item2)
        tvGuide2?.text = "$page2"

        val tvPage = view.findViewById<TextView>(R.id.tv_page)
        tvPage?.text = "2/2"

        val iv_next = view.findViewById<ImageView>(R.id.iv_next)
        AnimUtils.startHint(iv_next)

        val clPage = view.findViewById<ConstraintLayout>(R.id.cl_page)
        clPage.clickNoRepeat { goToNextPage() }
    }


    /**
     * 引导1
     */
    private fun showGuidePage1(
        view: View,
        controller: com.app.hubert.guide.core.Controller
    ) {
        // On the first guide page, skip leaves the splash flow, while a tap on the page body only
        // reveals iv_pre; the controller argument is not used here.
        EventTracker2.trackEvent(this, "600001", "page:欢迎页1")

        val ivPre = view.findViewById<ImageView>(R.id.iv_pre)

        val tv_skip = view.findViewById<TextView>(R.id.tv_skip)
        tv_skip?.clickNoRepeat { goToNextPage() }

        val iv_next = view.findViewById<ImageView>(R.id.iv_next)
        AnimUtils.startHint(iv_next)

        val clPage = view.findViewById<ConstraintLayout>(R.id.cl_page)
        clPage.clickNoRepeat { ivPre?.visibility = View.VISIBLE }
    }

    private fun loadGuidePage() {
        // Two guide pages inflate the same layout and differ only in their inflate callbacks;
        // neither can be dismissed by tapping outside it.
        GuideHelper.fromActivity(this)
            .setLabel("guideHome")
            .addPage(
                com.app.hubert.guide.model.GuidePage.newInstance()
                    .setEverywhereCancelable(false)
                    .setLayoutRes(R.layout.layout_home_guide_page1)
                    .setBackgroundColor(resources.getColor(R.color.transparent))
                    .setOnLayoutInflatedListener { view, controller -> showGuidePage1(view, controller) }
            )
            .addPage(
                com.app.hubert.guide.model.GuidePage.newInstance()
                    .setEverywhereCancelable(false)
                    .setLayoutRes(R.layout.layout_home_guide_page1)
                    .setBackgroundColor(resources.getColor(R.color.transparent))
                    .setOnLayoutInflatedListener { view, _ -> showGuidePage2(view) }
            )
            .show()
    }

    /**
     * True when the activity was started with the "isSplash" extra; goToNextPage then only
     * finishes and launches nothing.
     */
    private var from = false
    private var countDownTimer: CountDownTimer? = null

    // 容器
    private var splashView: View? = null

    // 广告容器
    private var adContainer: FrameLayout? = null

    // 无需加载开屏广告时为 true
    private var adReady = false

    // 开屏广告实际展示
    private var adDisplayed = false

    // 是否已发起加载
    private var adLoadPending = false
    /**
     * Six-second fallback with one-second ticks; only onFinish does any work.
     */
    private val splashCountDownTimer = SplashCountDownTimer(6000, 1000)
    internal val disposables: FrameAnimator2 = FrameAnimator2()

    /**
     * Countdown whose sole job is to leave the splash screen if the ad has not taken over by the
     * time it ends.
     */
    private inner class SplashCountDownTimer(
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            // Navigation is skipped only when the ad was both loaded and shown; then the ad's own
            // skip or time-over callbacks move on.
            if (!adDisplayed || !adLoaded) {
                goToNextPage()
            }
        }
    }

    private fun initAdSdk() {
        // Any Throwable from building or initialising the ad client is printed and swallowed, so
        // the launch flow continues without the ad SDK.
        try {
            val persistentIdentifierApi = ClientInfo.Builder()
                .withAppId("http://ad.adway.net.cn")
                .withAppKey("YOUR_APP_ID")
                .withTimestamp("YOUR_APP_ID")
                .withModel("YOUR_PLACEMENT_ID")
                .withDeviceId("YOUR_APP_KEY")
                .withChannel("YOUR_CHANNEL_ID")
                .build()
            AdSdk.init2(Utils.getApp(), persistentIdentifierApi)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun loadAllConfigs() {
        // The four requests are started back to back; none waits for another, and each handles its
        // own result.
        loadAdConfig()
        loadProductList()
        loadHomeWidgets()
        loadRemoteConfig()
    }

    private fun initSdks() {
        // Runs only after consent, either from checkPrivacy or by the caller. Consent is stored
        // with setAgree(true) after the SDKs start.
        AppInitializer.prepare(this)
        AppInitializer.setEnabled(this, true)
        AppInitializer.register(this)
        initAdSdk()
        // 客户端设置配置
        AnalyticsConfig.init(Utils.getApp())
        // 开启bugly
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false)
        setAgree(true)
        EventTracker2.trackEvent(this, "10003", "")
    }

    private fun startAdTimer(ignore: Boolean) {
        // When ignore is true (no consent yet), the fallback countdown is not started, so only the
        // privacy flow can leave the screen.
        if (!ignore) {
            splashCountDownTimer.cancel()
            splashCountDownTimer.start()
        }

        // Without a network, adReady stays unchanged and no ad is requested; the countdown then
        // ends the screen after six seconds.
        if (!DeviceInfo.isNetworkAvailable(this)) {
            return
        }

        // Prevents a second load while one is in flight; the flag is cleared by onSplashAdLoad or
        // by retryLoadAd.
        if (adLoadPending) return

        // 如果关闭了广告、审核版本或者已是会员，直接标记 ready，
        if (ignore || isAuditVersion() || adContainer == null || isMember()) {
            adReady = true
            return
        }

        adReady = false
        adLoadPending = true
        loadSplashAd()
    }

    private fun loadAdConfig() {
        WhaleApiServer.adConfig().onStart {
        }.onSuccess {
            // Example: check_info {"2.1.0": "chanA,chanB"}, version name "2.1.0" and channel
            // "chanB" produce a substring match, so the build is marked for review and permissions
            // are requested. A missing version key formats as the text "null".
            it?.data?.let { json ->
                val data = JsonUtils2.parseMap(json)
                val channelName = ChannelUtils.getChannelName(Utils.getApp())
                val version = DeviceInfoUtils.getVersionName(Utils.getApp())
                // check_info 中当前版本对应的渠道包含本渠道时视为审核版本
                val versionData = JsonUtils2.parseMap("${data?.get("check_info")}")
                if (versionData != null) {
                    val checkInfo = "${versionData[version]}"
                    if (checkInfo.contains(channelName)) {
                        setAuditVersion(true)
                        requestPermission()
                    } else {
                        setAuditVersion(false)
                    }
                } else {
                    setAuditVersion(false)
                }
            }
        }.onError {

        }
    }

    private fun loadHomeWidgets() {
        // With the limit of 2, a first failure triggers one more request; a second failure makes
        // the counter 3 and stops.
        retryWidget++
        if (retryWidget > 2) return

        WhaleApiServer.homeWidgets()
            .onStart { }
            .onSuccess(WidgetsCallback)
            .onError { loadHomeWidgets() }
    }

    private fun loadProductList() {
        retryProduct++
        if (retryProduct > 2) return

        // The product list is requested per device and channel, using the Android ID and the
        // channel name.
        val androidId = DeviceUtils.getAndroidID()
        val channel = ChannelUtils.getChannelName(this)

        WhaleApiServer.productList(mapOf("deviceId" to androidId, "channelName" to channel))
            .onStart { }
            .onSuccess(GetProductListCallback)
            .onError { loadProductList() }
    }

    private fun loadRemoteConfig() {
        retryRemote++
        if (retryRemote > 2) {
            setCouponSwitch(0)
            return
        }

        WhaleApiServer.remoteConfig()
            .onStart { }
            .onSuccess {
                if (it?.data != null) {
                    // Only the group whose variableNamel is "coupon_info" is used; its value is
                    // JSON parsed into CouponInfoBean.
                    it.data?.forEach { group ->
                        if (group.variableNamel == "coupon_info") {
                            val configBean = JsonUtils2.fromJson(
                                group.variableValue,
                                CouponInfoBean::class.java
                            )!!
                            // The channel list acts as an exclusion list. With switch 1 and
                            // channels ["a"], channel "a" stores 0 and channel "b" stores 1. Any
                            // other switch value is stored as it is.
                            if (configBean.coupon_switch == 1) {
                                // 检查渠道
                                val channel = ChannelUtils.getChannelName(this)
                                val findChannel = configBean.channel?.find { it == channel }
                                if (findChannel != null) {
                                    setCouponSwitch(0)
                                } else {
                                    setCouponSwitch(configBean.coupon_switch)
                                }
                            } else {
                                setCouponSwitch(configBean.coupon_switch)
                            }
                        }
                    }
                }
            }
            .onError { loadRemoteConfig() }
    }

    private lateinit var rootLayout: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar is set up before super.onCreate, with a white bar and dark icons that fit
        // the system windows.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()

        super.onCreate(savedInstanceState)

        // Defaults to false when the extra is absent, which is the case with
        // SplashLauncher.startActivity.
        from = intent.getBooleanExtra("isSplash", false)

        // 在代码中创建一个 LinearLayout 根布局，并将其设置为内容视图
        rootLayout = LinearLayout(this).apply {
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            this?.layoutParams = layoutParams
            this?.orientation = LinearLayout.VERTICAL
        }

        setContentView(rootLayout)

        // The splash view is always inflated so adContainer can be found, but it is attached to
        // the window only on the ad path below.
        splashView = inflateView(this, R.layout.activity_splash)

        adContainer = splashView?.findViewById(R.id.layout_splash_ad)

        // 设置背景图片
        setBackground(R.drawable.ww_config_bg_splash)

        // 需要展示开屏广告时把启动页添加到根布局
        if (isAgree() && !isAuditVersion() && splashView != null && !adReady && !isMember()) {
            rootLayout.addView(splashView)
        } else {
            // A 200 ms fade with alpha held at 1.0, used only as a delay before checkPrivacy runs
            // from onAnimationFinished.
            fadeSplash(false)
        }

        // Configs load here only for users who already agreed; new users trigger loadAllConfigs
        // after accepting in checkPrivacy.
        if (isAgree()) {
            EventTracker2.trackEvent(
                this,
                "10005",
                "type:${if (isMember()) "会员" else "非会员"}"
            )
            loadAllConfigs()
        }

        // 开始倒计时
        startAdTimer(!isAgree())
    }

    private fun requestPermission() {
        // Called only when loadAdConfig marks the build for review; all listener callbacks are
        // empty, so the outcome does not affect navigation.
        PermissionHelper.request(
            this, true,
            object : AdListener {
                override fun onStart() {
                }

                override fun onResult(isHuaweiFirstPermission: Boolean) {
                }

                override fun onDenied() {
                }

                override fun onGranted() {
                }
            }
        )
    }

    /**
     * Back presses are swallowed, so leaving the screen happens only through goToNextPage.
     */
    override fun onBackPressed() {

    }

    override fun onDestroy() {
        // 回收背景图片
        recycleBackground(rootLayout)

        super.onDestroy()

        // Cancelling the countdowns keeps onFinish from calling goToNextPage after the activity is
        // gone.
        splashCountDownTimer.cancel()
        countDownTimer?.cancel()
        // 取消所有订阅
        disposables.stop()
    }

    // 回收背景图片
    private fun recycleBackground(view: View?) {
        if (view == null) return

        // The background is read before setBackgroundResource(0) detaches it. Only bitmap-backed
        // drawables are recycled, and clearing the callback unlinks the drawable from the view.
        val background = view.background
        view.setBackgroundResource(0)
        if (background != null) {
            if (background is BitmapDrawable) {
                val bitmap = background.bitmap
                if (bitmap != null && !bitmap.isRecycled) {
                    bitmap.recycle()
                }
            }
            background.callback = null
        }
    }

    /**
     * 动态设置背景
     * @param context 上下文对象
     * @param view 要设置背景的视图
     * @param resourceId 背景图片的资源 ID
     */
    private fun setBackgroundFromResource(context: Context, view: View?, resourceId: Int) {
        if (view == null) return
        // Decodes the whole resource with default options on each call; wrapping it with the
        // context's resources keeps density scaling.
        val bitmap = BitmapFactory.decodeResource(context.resources, resourceId)
        val drawable: Drawable = BitmapDrawable(context.resources, bitmap)
        view.background = drawable
    }

    private fun checkPrivacy() {
        // Without consent the dialog is shown. Acceptance initialises SDKs, loads configs and
        // clears `from` so navigation always launches a screen; declining leaves the user here.
        if (!isAgree()) {
            // 启动时显示隐私弹框
            loadPrivacyDialog(this) {
                if (it) {
                    EventTracker2.trackEvent(this, "10003", "")
                    setAgree(true)
                    // 初始化各 SDK
                    initSdks()
                    from = false
                    // 加载配置接口
                    loadAllConfigs()
                    goToNextPage()
                }
            }
        } else {
            goToNextPage()
        }
    }

    // 开屏广告已加载
    private var adLoaded = false
    private var retryLoad = 0

    private fun retryLoadAd() {
        // Counts retries, not loads. Errors with retryLoad 0 through 4 reload, so six loads at
        // most run before the sixth failure navigates.
        if (retryLoad >= 5) {
            goToNextPage()
        } else {
            // The pending flag is cleared so the retry is not seen as a duplicate of the failed
            // load.
            adLoadPending = false
            retryLoad++
            loadSplashAd()
        }
    }

    private fun loadSplashAd() {
        try {
            // Loads into adContainer; callbacks drive navigation directly, and errors or timeouts
            // go through retryLoadAd.
            AdSdk.splashAd.loadSplash2(
                this,
                "110001",
                adContainer,
                object : AdCallbacks.SplashCallback {
                    override fun onAdShow() {
                        adDisplayed = true
                        EventTracker2.trackEvent(this@SplashActivity, "10048")
                        LogUtils.iTag("Splash", "SplashAd-onAdShow")
                    }

                    override fun onAdSkip() {
                        LogUtils.iTag("Splash", "SplashAd-onAdSkip")
                        goToNextPage()
                    }

                    override fun onAdClicked() {
                    }

                    override fun onAdTimeOver() {
                        LogUtils.iTag("Splash", "SplashAd-onAdTimeOver")
                        goToNextPage()
                    }

                    override fun onError(code: Int, message: String) {
                        LogUtils.iTag("Splash", "SplashAd-onError =$code-$message")
                        // 出错后重新加载，超过5次直接跳转
                        retryLoadAd()
                    }

                    override fun onTimeout() {
                        LogUtils.iTag("Splash", "SplashAd-onTimeout")
                        retryLoadAd()
                    }

                    // Marks the ad loaded; together with adDisplayed this stops the countdown's
                    // onFinish from navigating.
                    override fun onSplashAdLoad() {
                        adLoadPending = false
                        adLoaded = true
                        LogUtils.iTag("Splash", "SplashAd-onSplashAdLoad")
                    }
                })
        } catch (e: Exception) {
            // A synchronous exception from the ad SDK skips the ad and leaves the screen right
            // away.
            goToNextPage()
        }
    }

    /**
     * 启动页跳转
     */
    private fun goToNextPage() {
        // Members go to MainActivity and others to MemPayActivity. When `from` is true, neither is
        // started and the activity only finishes.
        if (!from) {
            if (isMember()) {
                MainActivity.startActivity(this)
            } else {
                MemPayActivity.startActivity(this, 3, "")
            }
        }
        finish()
    }

    /**
     *  处理启动页动画
     */
    private fun fadeSplash(toRemove: Boolean) {
        // toRemove true fades in from 0.2 to 1.0; false keeps alpha at 1.0, so only the 200 ms
        // duration matters.
        val fadeAnimation = if (toRemove) {
            AlphaAnimation(0.2f, 1.0f)
        } else {
            AlphaAnimation(1.0f, 1.0f)
        }
        startSplashAnimation(fadeAnimation)
    }

    private fun startSplashAnimation(animation: Animation) {
        // Every splash animation lasts ANIMATION_DURATION_MS; its end callback is what moves the
        // flow on to checkPrivacy.
        animation.duration = ANIMATION_DURATION_MS
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                onAnimationFinished()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        rootLayout?.startAnimation(animation)
    }

    private fun onAnimationFinished() {
        // 在动画结束后执行其他操作
        checkPrivacy()
    }

    /**
     * 处理启动页背景
     */
    private fun setBackground(resourceId: Int) {
        // Resource id 0 means no background, so nothing is decoded.
        if (resourceId != 0) {
            setBackgroundFromResource(this, rootLayout, resourceId)
        }
    }
}
