/*
 * Hosts the app's main screen: a four-tab fragment host, a dismissible membership promotion strip
 * with a countdown, and ad flows started on creation and on every resume. initView builds the
 * tabs, asks the view model for ad settings and unlockable goods, shows a loading dialog, and
 * subscribes to EventBus channels that other screens post to (loading done, widget added, scroll
 * state, home-button state, requested tab). The first unlockable goods item is cached, and the
 * reward-ad path in onResume opens that item for editing after a successful reward. isShowReward
 * links the two flows: the reward dialog sets it, and onResume clears it once the ad closes.
 */
package com.mb.whalewidget.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.GuidePage
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.DeviceUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.obleria.baseframe.base.BaseActivity
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.UnlockGoodsBean
import com.mb.whalewidget.customview.DefFragmentTabHost
import com.mb.whalewidget.dao.getCountDown
import com.mb.whalewidget.dao.getProductInfo
import com.mb.whalewidget.dao.isBuried
import com.mb.whalewidget.dao.isHomeMemClose
import com.mb.whalewidget.dao.isLetter
import com.mb.whalewidget.dao.isMember
import com.mb.whalewidget.dao.isMemLoad
import com.mb.whalewidget.dao.isNext
import com.mb.whalewidget.dao.isRetainShow
import com.mb.whalewidget.dao.setBuried
import com.mb.whalewidget.dao.setCountDown
import com.mb.whalewidget.dao.setHomeMemClose
import com.mb.whalewidget.dao.setMemLoad
import com.mb.whalewidget.databinding.ActivityMainBinding
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ext.loadRewardDialog
import com.mb.whalewidget.ext.countDown
import com.mb.whalewidget.ext.formatSeconds
import com.mb.whalewidget.ext.updateCountState
import com.mb.whalewidget.service.UpdateWidgetService
import com.mb.whalewidget.ui.dialog.TutorialNewDialog
import com.mb.whalewidget.ui.fragment.MoreFragment
import com.mb.whalewidget.ui.fragment.home.HomeFragment
import com.mb.whalewidget.ui.fragment.theme.ThemeFragment
import com.mb.whalewidget.ui.fragment.wallpaper.WallpaperFragment
import com.mb.whalewidget.ui.pay.MemPayActivity
import com.mb.whalewidget.utils.lifecycle.ActivityStack
import com.mb.whalewidget.vm.MainViewModel
import app.ads.AdListener
import common.AdManager
import app.ads.AdManager2
import app.ads.EventBus
import app.ads.EventTracker
import app.ads.EventTracker2
import app.ads.DateUtils3
import app.ads.IdGenerator
import app.ads.LoadingDialog
import app.ads.MemberUtils
import app.ads.MemEntryListener
import app.ads.DensityUtil as ScreenUtils2
import app.ads.ViewUtils as ViewHelper
import app.ads.WindowHelper
import app.ads.GuideHelper
import app.ads.gone
import app.ads.setClickNoRepeat
import app.ads.visible
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList

class MainActivity :
    BaseActivity<ActivityMainBinding, MainViewModel>(), MemEntryListener {

    /**
     * Looked up by the platform id in allTab and null until then, which is why every use goes
     * through a safe call.
     */
    private var tabHost: DefFragmentTabHost? = null
    /**
     * Tab containers in click order, so position 0 to 3 matches the currentTab index each click
     * handler sets; clRb4 is never added, so index 3 is clRb5, the More tab.
     */
    private var tabViews: MutableList<View> = ArrayList<View>()

    private val tagHome = "t1"
    private val tagTheme = "t2"
    private val tagWallpaper = "t3"
    private var tagReserved = "t4"
    private val tagMore = "t5"

    /**
     * Incremented on every onResume and passed to updateCountState to decide whether to post the
     * "isLetter" event.
     */
    private var count = 0
    private var unlockGoods: UnlockGoodsBean? = null
    /**
     * Set by the loadRewardDialog callback; onResume acts on a closed reward ad only while this is
     * true, then resets it, so one reward opens the editor once.
     */
    private var isShowReward = false //是否查看激励广告
    /**
     * True while the Home tab is selected; updateHomeIcon changes the Home button only then,
     * resetHomeTab clears it and a Home click restores it.
     */
    private var isShowHomeText = true
    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onResultReceived
    )

    /**
     * Built on first use; onDestroy goes through getLoadingDialog, so the dialog is created there
     * if nothing used it earlier.
     */
    private val _loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    private fun onResultReceived(result: ActivityResult) {
        val resultCode = result.resultCode
    }

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * super is not called, so the default back handling does not run; every stacked activity is
     * finished before AdManager2 gets the call.
     */
    override fun onBackPressed() {
        ActivityStack.finishAllActivities()
        AdManager2.onBackPressed(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowHelper.setup(this)
    }

    //设置BottomLayout的padding
    private fun applyBottomPadding() {
        // Keeps the left, right and bottom padding and forces the top padding to 0.
        binding.bottomLayout.setPadding(
            binding.bottomLayout.getPaddingLeft(),
            0,
            binding.bottomLayout.getPaddingRight(),
            binding.bottomLayout.getPaddingBottom()
        )
    }

    private fun showTall() {
        // Posted so the padding is applied after the bottom layout is attached, not while allTab
        // is still building the tabs.
        binding.bottomLayout.post {
            applyBottomPadding()
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun initView(binding: ActivityMainBinding, savedInstanceState: Bundle?) {
        // Reports the launch event with a type of member or non-member, taken from isMember at
        // this moment.
        EventTracker2.trackEventMap(
            this,
            "80000",
            hashMapOf("type" to (if (isMember()) {
                "会员"
            } else {
                "非会员"
            }))
        )
        allTab()
        viewModel?.getAdCommon(this)
        viewModel?.getUnlockGoods()
        setHomeMemClose(true)
        UpdateWidgetService.startService(this)
        getLoadingDialog().show()
        // Both the closed and the error callbacks open the reward dialog, so a failed ad still
        // reaches it; unlockGoods may still be null if the goods observer has not fired yet.
        AdManager.loadAd(this, object : AdListener {
            override fun onAdShow() {
            }

            override fun onAdClosed(isSuccess: Boolean) {
                loadRewardDialog(this@MainActivity, unlockGoods) { isShowReward = it }
            }

            override fun onAdError() {
                loadRewardDialog(this@MainActivity, unlockGoods) { isShowReward = it }
            }

            override fun onAdClick() {
            }

        })
        // Any post on "Load" dismisses the loading dialog if it is showing; the posted value is
        // ignored.
        EventBus.with<Boolean>("Load").observe(this) {
            getLoadingDialog().takeIf { it.isShowing }?.dismiss()
        }
        // Another screen posts the added widget's path here after a widget is added; onAddSuccess
        // does not read the path.
        EventBus.with<String>("BACK_FINISH").observe(this) {
            onAddSuccess(it)

        }
        EventBus
            .with<Boolean>("onScrollFloating")
            .observe(this) { show ->
                onFloatingChanged(show)

            }
        EventBus.with<Boolean>("IsShowTop").observe(this) {
            updateHomeIcon(binding, it)

        }
        // Lets any screen switch tabs by posting an index from 0 to 3; it goes through the same
        // click handlers as a tap.
        EventBus.with<Int>("Page_Index").observe(this) {
            onPageIndexChanged(it)
        }
        // The flag is set only after tracking succeeds inside the coroutine, so if the activity is
        // destroyed within the 2-second delay the coroutine is cancelled and the event is retried
        // on the next launch.
        if (!isBuried()) {
            // 延迟上报一次启动事件，只上报一次
            lifecycleScope.launch(Dispatchers.IO) {
                delay(2000)
                EventTracker.trackEvent(
                    this@MainActivity,
                    if (isMember()) {
                        // Members and non-members are reported under different event codes.
                        10002
                    } else {
                        10000
                    },
                    System.currentTimeMillis(),
                    null
                )
                setBuried(true)
            }
        }
        viewModel?.unlockGoodsLiveData?.observe(this) {
            onUnlockGoodsLoaded(it)
        }
    }

    override fun initImmersionBar(binding: ActivityMainBinding, statusBarConfig: ImmersionBar) {
        super.initImmersionBar(binding, statusBarConfig)
        statusBarConfig.statusBarDarkFont(true)
    }

    /**
     * Tabs are added in the same order as tabViews: index 0 Home, 1 Theme, 2 Wallpaper, 3 More.
     * The screen starts on tab 0 with Home marked selected. Each click handler is debounced by 100
     * ms.
     */
    fun allTab() {
        tabHost = findViewById<DefFragmentTabHost?>(android.R.id.tabhost)
        tabViews.add(binding.clRb1)
        tabViews.add(binding.clRb2)
        tabViews.add(binding.clRb3)
        tabViews.add(binding.clRb5)
        tabHost?.let {
            it.setup(this, supportFragmentManager, android.R.id.tabcontent)
            it.tabWidget.dividerDrawable = null
            it.addTab(it.newTabSpec(tagHome).setIndicator(tagHome), HomeFragment::class.java, null)
            it.addTab(
                it.newTabSpec(tagTheme).setIndicator(tagHome),
                ThemeFragment::class.java,
                null
            )
            it.addTab(
                it.newTabSpec(tagWallpaper).setIndicator(tagHome),
                WallpaperFragment::class.java,
                null
            )
            it.addTab(it.newTabSpec(tagMore).setIndicator(tagHome), MoreFragment::class.java, null)
        }
        binding.ivRb1.isSelected = true
        binding.rb1.isSelected = true
        tabHost?.currentTab = 0
        // The label is compared with the nav_home string; any other text, set by updateHomeIcon
        // when the page can scroll to top, turns the tap into a scroll request. Otherwise
        // resetHomeTab clears every tab first and Home is selected again.
        binding.clRb1.setClickNoRepeat(100) {
            // 首页按钮显示“返回顶部”时，点击让首页滚回顶部
            if (binding.rb1.text.toString() != getAppString(R.string.nav_home).toString()) {
                EventBus.with<Boolean>("ScrollTop").post(true)
            } else {
                tabHost?.currentTab = 0
                resetHomeTab()
                binding.rb1.isSelected = true
                binding.ivRb1.isSelected = true
                // Overrides the unselected icon that resetHomeTab has just set.
                binding.ivRb1.setBackgroundResource(R.mipmap.icon_home_sel)
                isShowHomeText = true
            }
        }
        binding.clRb2.setClickNoRepeat(100) {
            tabHost?.currentTab = 1
            resetHomeTab()
            binding.rb2.isSelected = true
            binding.ivRb2.isSelected = true
        }

        binding.clRb3.setClickNoRepeat(100) {
            tabHost?.currentTab = 2
            resetHomeTab()
            binding.rb3.isSelected = true
            binding.ivRb3.isSelected = true
        }

        // resetHomeTab has just shown the membership strip, so the More tab hides it again right
        // after.
        binding.clRb5.setClickNoRepeat(100) {
            tabHost?.currentTab = 3
            resetHomeTab()
            binding.rb5.isSelected = true
            binding.ivRb5.isSelected = true
            binding.clMem.gone()
        }
        showTall()
    }

    /**
     * Shows a one-page overlay that highlights the Wallpaper tab and closes on a tap anywhere;
     * setupGuidePage fills the inflated layout.
     */
    fun showWallpaperGuide() {
        GuideHelper.fromActivity(this)
            .setLabel("guideWallpaper")
            .addPage(
                GuidePage.newInstance()
                    .setEverywhereCancelable(true)
                    .addHighLight(binding.clRb3)
                    .setLayoutRes(R.layout.layout_wallpaper_guide_page)
                    .setBackgroundColor(resources.getColor(R.color.transparent))
                    .setOnLayoutInflatedListener { view, controller ->
                        setupGuidePage(view, controller)
                    }
            ).show()
    }

    /**
     * Sizes the guide image to half the screen width, plays the GIF in it, and removes the guide
     * through the controller when the image is tapped.
     */
    private fun setupGuidePage(
        view: View,
        controller: Controller,
    ) {
        val ivPage = view.findViewById<ImageView>(R.id.iv_page)
        val layoutParams = ivPage.layoutParams
        layoutParams.width = ScreenUtils2.getScreenWidth() / 2
        Glide.with(this).asGif().load(R.mipmap.icon_guide_page)
            .into(ivPage)
        ivPage.setOnClickListener { controller.remove() }
    }

    /**
     * Deselects all five icon and label pairs, including the fourth, which has no click handler
     * here. isShowHomeText is cleared so scroll events no longer change the Home button while
     * another tab is showing. The membership strip is then shown again.
     */
    private fun resetHomeTab() {
        isShowHomeText = false
        binding.ivRb1.setBackgroundResource(R.mipmap.icon_home)
        binding.rb1.setText("首页")
        binding.ivRb1.isSelected = false
        binding.rb1.isSelected = false
        binding.ivRb2.isSelected = false
        binding.rb2.isSelected = false
        binding.ivRb3.isSelected = false
        binding.rb3.isSelected = false
        binding.ivRb4.isSelected = false
        binding.rb4.isSelected = false
        binding.ivRb5.isSelected = false
        binding.rb5.isSelected = false
        showMemEntry(true)
    }

    /**
     * isTop true switches to the back-to-top icon and label. That label no longer matches
     * nav_home, so the next Home tap scrolls instead of reselecting.
     */
    private fun updateHomeIcon(binding: ActivityMainBinding, isTop: Boolean) {
        if (isShowHomeText) {
            if (isTop) {
                binding.ivRb1.setBackgroundResource(R.mipmap.icon_home_top)
                binding.rb1.setText("返回顶部")
            } else {
                binding.ivRb1.setBackgroundResource(R.mipmap.icon_home_sel)
                binding.rb1.setText("首页")
            }
        }
    }

    /**
     * If tabViews is empty, allTab rebuilds it first. The click runs 100 ms later through
     * callOnClick, so it takes the same path as a tap. An index outside 0 to 3 throws.
     */
    fun clickTabDelayed(tabIndex: Int) {
        if (tabViews.isEmpty()) {
            tabViews = ArrayList<View>()
            allTab()
        }
        tabViews[tabIndex].postDelayed({
            tabViews[tabIndex].callOnClick()
        }, 100L)

    }

    /**
     * The success toast always shows. On Android 10 or later the method returns right after it,
     * unless the manufacturer string contains the checked brand name in either spelling. Example:
     * an API 29 device of another brand sees only that toast. Otherwise isNext picks the tutorial
     * dialog or a second toast.
     */
    private fun onAddSuccess(path: String) {
        ToastUtils.showShort(getAppString(R.string.add_success).toString())
        val manufacturer = DeviceUtils.getManufacturer()
        //获取当前手机系统版本号
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            !(manufacturer.contains("VIVO") || manufacturer.contains("vivo"))
        ) return
        if (!isNext()) {
            TutorialNewDialog(this).show(supportFragmentManager, "tutorial")
        } else {
            ToastUtils.showShort(getAppString(R.string.add_vivo_success).toString())
        }

    }

    /**
     * Has no effect once the user has closed the strip or is a member; otherwise it only toggles
     * its visibility.
     */
    override fun showMemEntry(isShow: Boolean) {
        if (isHomeMemClose() && !isMember()) {
            if (isShow) {
                ViewHelper.show(binding.clMem)
            } else {
                ViewHelper.hide(binding.clMem)
            }
        }
    }

    /**
     * Runs on every resume, so the strip follows the latest membership and close state. Closing
     * stores false, which also makes later showMemEntry calls do nothing.
     */
    private fun updateMemberEntry() {
        if (isHomeMemClose() && !isMember()) {
            binding.clMem.visible()
            binding.ivClose.setClickNoRepeat {
                binding.clMem.gone()
                setHomeMemClose(false)
            }
            refreshMemberStatus()
            binding.clMem.setClickNoRepeat {
                EventTracker2.trackEvent(this, "600014", "type:" + if (isCountDown) "是" else "否")
                MemPayActivity.startActivity(this, "悬浮窗")
            }
        } else {
            binding.clMem.gone()
        }
    }

    /**
     * Written by refreshMemberStatus and read when the strip is clicked, so the click reports the
     * countdown state at that time.
     */
    private var isCountDown = false
    private fun refreshMemberStatus() {
        // The deadline is stored only on the first load, so later resumes keep counting down to
        // the same moment instead of moving it forward.
        if (!isMemLoad()) {
            setCountDown(DateUtils3.getTomorrowDateTime())
        }
        setMemLoad(true)
        val timeDiff = DateUtils3.getMillisUntilDateTime(getCountDown())
        // Milliseconds to whole seconds, for example 90,000 ms gives 90. A deadline that has
        // passed gives 0 or less, which hides the timer.
        val time = timeDiff.toInt() / 1000
        if (time > 0) {
            isCountDown = true
            binding.tvTimer.visible()
            binding.tvName.text = "会员限时优惠中，立即开通"
        } else {
            isCountDown = false
            binding.tvTimer.gone()
            binding.tvName.text = "解锁所有特权"
        }
        // With a coupon item (couponTag 1) and isRetainShow true, coupon text replaces both texts
        // above and the timer is hidden. The price drops its decimals when
        // IdGenerator.isWholeNumber accepts it, so 30.0 shows as "30".
        val goods = getProductInfo()?.goodsList?.find {
            it.couponTag == 1
        }
        goods?.let {
            if (isRetainShow()) {
                binding.tvTimer.gone()
                binding.tvName.text =
                    "优惠券生效中，会员立减${if (IdGenerator.isWholeNumber(it.firstPrice)) it.firstPrice.toInt() else it.firstPrice}元"
            }
        }

        // Applied after the texts are set, so this check overrides all of the above and hides the
        // strip.
        if (MemberUtils.shouldHideMemEntry()) binding.clMem.gone()
        // The start callback captures the countdown's scope so the finish callback can hide the
        // timer and cancel that scope.
        var scope: CoroutineScope? = null
        countDown(
            this,
            time,
            { scope = this },
            {
                binding.tvTimer.gone()
                scope?.cancel()
            },
            { times ->
                val timeStr = formatSeconds(times)
                // Uses the first three parts from formatSeconds joined with colons; a result with
                // one part or fewer falls back to zeros.
                binding.tvTimer.text = if (timeStr.size > 1) {
                    "${timeStr[0]}:${timeStr[1]}:${timeStr[2]}"
                } else {
                    "00:00:00"
                }
            }
        )
    }

    /**
     * A null or empty list leaves the previously cached item in place.
     */
    private fun onUnlockGoodsLoaded(unlockGoodsBeans: List<UnlockGoodsBean>?) {
        unlockGoodsBeans?.takeIf { it.isNotEmpty() }
            ?.let { unlockGoods = it[0] }
    }

    private fun onFloatingChanged(isShow: Boolean) {
        showMemEntry(isShow)
    }

    private fun onPageIndexChanged(page: Int) {
        clickTabDelayed(page)
    }

    override fun onDestroy() {
        super.onDestroy()
        AdManager.release(this)
        lifecycleScope.cancel()
        getLoadingDialog().cancel()
    }

    /**
     * Runs after initView on each return to the screen, refreshing the membership strip, counting
     * resumes and preparing a reward ad.
     */
    override fun onResume() {
        super.onResume()
        updateMemberEntry()
        count++
        if (!isLetter() && updateCountState(count)) {
            EventBus.with<Boolean>("isLetter").post(true)
        }
        // Every close posts "isRewarded" with the outcome; opening the editor happens only when
        // the close follows the reward dialog and the reward succeeded.
        AdManager2.loadRewardAd(this, true, false, object : AdListener {
            override fun onAdClosed(isSuccess: Boolean) {
                EventBus.with<Boolean>("isRewarded").post(isSuccess)
                if (isShowReward) {
                    unlockGoods?.let {
                        if (isSuccess) {
                            EventTracker2.trackEventMap(
                                this@MainActivity,
                                "10019",
                                hashMapOf(
                                    "Widget_id" to it.relationId.toString(),
                                    "Source" to "主动激励广告"
                                )
                            )
                            EventTracker2.trackEventMap(
                                this@MainActivity,
                                "600033",
                                hashMapOf("type" to "领取")
                            )
                            // Opens the editor for the cached goods' relationId and passes
                            // isShowReward, which is still true at this point.
                            EditDetailsActivity.launch(
                                this@MainActivity,
                                true,
                                true,
                                -1,
                                it.relationId,
                                isShowReward
                            )
                        } else {
                            ToastUtils.showShort("奖励领取失败")
                        }
                    }
                    isShowReward = false
                }
            }

            override fun onAdShow() {
            }

            override fun onAdError() {
                ToastUtils.showShort("加载失败")
            }

            override fun onAdClick() {
            }
        })
    }
    /**
     * The first call creates the dialog through the lazy property.
     */
    fun getLoadingDialog(): LoadingDialog = _loadingDialog

}
