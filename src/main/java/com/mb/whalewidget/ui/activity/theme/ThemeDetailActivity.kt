/*
 * Shows one theme's details, previews and bundled app icons, and controls access to saving its
 * wallpapers and installing its icons through membership or a rewarded ad. initView asks the view
 * model to load the theme for the topic id from the launching intent. The themeDetail observer
 * then fills the screen, stores the JSON, VIP flag, title and download paths in fields, preloads
 * an ad and records the theme in history. Each ad-gated button stores its action in selectedType
 * before any ad is shown, so onRewardResult, reached from loadAd, the preload or the event bus,
 * can resume that action. savePhotos downloads images on saveScope, which onDestroy cancels along
 * with the dialog and the ad resources.
 */
package com.mb.whalewidget.ui.activity.theme

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.obleria.baseframe.base.BaseActivity
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.ThemeDetaisBean
import com.mb.whalewidget.bean.ThemeHistoryBean
import com.mb.whalewidget.dao.isAuditVersion
import com.mb.whalewidget.dao.isMember
import com.mb.whalewidget.dao.saveHistoryTheme
import com.mb.whalewidget.databinding.ActivityThemeDetailBinding
import com.mb.whalewidget.ext.getAppColor
import com.mb.whalewidget.ext.getAppDrawable
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ext.startPayOrLogin
import com.mb.whalewidget.ui.activity.more.WebViewActivity
import com.mb.whalewidget.ui.activity.theme.icon.IconInstallActivity
import com.mb.whalewidget.ui.dialog.CopyRightDialog
import com.mb.whalewidget.ui.dialog.showAdExcitationDialog
import com.mb.whalewidget.utils.PermissionManager
import com.mb.whalewidget.vm.ThemeDetailViewModel
import app.ads.AdListener
import app.ads.AdManager2
import app.ads.EventBus
import app.ads.EventTracker2
import app.ads.JsonUtils2
import app.ads.LoadingDialog
import app.ads.DensityUtil as ScreenUtils
import app.ads.clickRateLimit
import app.ads.gone
import app.ads.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

class ThemeDetailActivity : BaseActivity<ActivityThemeDetailBinding, ThemeDetailViewModel>() {
    /**
     * Set by the first successful reward and never reset, so after that, save and install on free
     * themes skip the ad for the rest of this activity's life.
     */
    private var rewarded = false
    /**
     * True when the loaded theme's vipTag is nonzero; both the preload and loadAd receive it.
     */
    private var isVip = false
    private  var title:String =""
    /**
     * Runs image downloads off the main thread; onDestroy cancels it, which stops a save between
     * images.
     */
    private val saveScope = CoroutineScope(Dispatchers.IO)

    companion object {
        const val EXTRA_TOPIC_ID = "topicId"
        // Launching through this is how the topic id reaches topicId; without the extra, topicId
        // reads as 0.
        fun startActivity(context: Context, topicId: Int) {
            val intent = Intent(context, ThemeDetailActivity::class.java).apply {
                putExtra(EXTRA_TOPIC_ID, topicId)
            }
            context.startActivity(intent)
        }
    }

    private val TAG: String by lazy { ThemeDetailActivity::class.java.simpleName }
    private val loadingDialog by lazy { LoadingDialog(this) }

    /**
     * Read from the launch intent on first use only; it is 0 when the extra is absent.
     */
    private val topicId by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra(EXTRA_TOPIC_ID, 0) }
    /**
     * Starts at -1, so a reward that arrives before either ad-gated button is pressed falls to the
     * else branch of onRewardResult and opens ThemeUseActivity.
     */
    private var selectedType=-1//1.保存壁纸 2.安装图标
    /**
     * JSON of the whole detail object, handed to ThemeUseActivity; empty until the first detail
     * arrives.
     */
    var themeJson:String =""

    /**
     * Cleared and refilled on each detail emission and read by savePhotos.
     */
    private var downPhotos:MutableList<String> =ArrayList()

    override fun initView(binding: ActivityThemeDetailBinding, savedInstanceState: Bundle?) {
        //用于识别是否存在vip标签
        var vipTag = 0
        viewModel?.loadThemeDetails(topicId)
        // The progress is hidden only inside the themeDetail observer, so it stays visible until a
        // detail arrives.
        showProgress()
        binding.apply {
            includeTitle.apply {
                clTitle.setBackgroundColor(
                    getAppColor(R.color.color_FFFAEE)
                )
                // Pads the title bar by the status bar height so its content starts below the
                // status bar.
                clTitle.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0)
                ivBack.setImageResource(R.mipmap.icon_theme_close)
                ivRight.setImageResource(R.mipmap.icon_help_black)
                ivRight.visible()
                ivBack.clickRateLimit {
                    finish()
                }
                ivRight.clickRateLimit {
                    WebViewActivity.startActivity(this@ThemeDetailActivity, " ${getAppString(R.string.theme_detail_theme_help)}", "http://protocol.example/faq/index.html")
                }
            }

            // Runs for each detail emission and refreshes every field the buttons read, so clicks
            // before the first emission see vipTag 0, an empty title and empty JSON.
            viewModel?.themeDetail?.observe(this@ThemeDetailActivity) { data->
                var bean:ThemeHistoryBean = ThemeHistoryBean(0,data.id,data.heading,data.topicImgUrl,data.tag,data.vipTag)
                themeJson= JsonUtils2.toJson(data)
                // vipTag is a local of initView captured by the click lambdas below; updating it
                // here switches those lambdas between free and VIP handling.
                vipTag=data.vipTag
                isVip = data.vipTag != 0
                title=data.heading
                includeTitle.tvTitle.text = title
                binding.tvThemeFrom.text =
                    "${getAppString(R.string.theme_detail_from)} ${data.author.takeIf { !it.isNullOrEmpty() } ?: getAppString(R.string.theme_detail_from_author)}"
                // Without a resource list the whole resources section is hidden; otherwise the
                // list size is formatted into the theme_detail_include string.
                if (data.resourcesList != null) {
                    binding.tvThemeInclude.text =
                        String.format(getAppString(R.string.theme_detail_include).toString(), data.resourcesList?.size ?: 0)
                } else {
                    binding.clRes.gone()
                }
                downPhotos.clear()
                downPhotos.addAll(data.downImgPathList)
                binding.rv.models = data.previewPathList
                binding.rvApp.models = data.resourcesList
                // The VIP badge shows only for nonmembers viewing VIP themes; bounds are set
                // because setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws
                // nothing without them.
                if (vipTag != 0 && !isMember()) {
                    val drawable = getAppDrawable(R.mipmap.icon_vip3)?.apply {
                        setBounds(0, 0, minimumWidth, minimumHeight)
                    }
                    binding.tvSave.setCompoundDrawables(
                        drawable, null, null, null
                    )
                } else {
                    binding.tvSave.setCompoundDrawables(
                        null, null, null, null
                    )
                }
                hideProgress()
                //为了能loadAd 尽快加载
                AdManager2.preloadRewardAd(this@ThemeDetailActivity, true, isVip, object : AdListener {
                    override fun onLoadStart() {
                    }

                    // A reward from the preloaded ad resumes the chosen action the same way a
                    // reward from loadAd does.
                    override fun onReward(success: Boolean) {
                        onRewardResult(success)
                    }

                    override fun onLoadFailed() {
                    }

                    override fun onLoadFinished() {
                    }

                })
                saveHistoryTheme(bean)
            }

            rv.apply {
                // Horizontal strip of preview images, one URL string per item.
                linear(RecyclerView.HORIZONTAL).divider {
                    setDivider(10, true)
                }.setup {
                    addType<String>(R.layout.item_theme_style)
                    onBind {
                        val item = getModel<String>()
                        val imageView = findView<ImageView>(R.id.iv)
                        Glide.with(this@ThemeDetailActivity).load(item).into(imageView)
                    }
                }
            }
            rvApp.apply {
                // Four-column grid of the theme's bundled apps, each cell showing the app's title
                // and icon.
                grid(4).divider {
                    setDivider(10, true)
                }.setup {
                    addType<ThemeDetaisBean.Resources>(R.layout.item_theme_app)
                    onBind {
                        val item = getModel<ThemeDetaisBean.Resources>()
                        val tvName = findView<TextView>(R.id.tv_name)
                        val ivIcon= findView<ImageView>(R.id.iv_app)
                        tvName.text = item.title
                        Glide.with(this@ThemeDetailActivity).load(item.icon).into(ivIcon)
                    }
                }
            }
            tvThemeCopyright.clickRateLimit {
                CopyRightDialog(this@ThemeDetailActivity).show(supportFragmentManager,"copyright")
            }

            // Rewards reported through the "isRewarded" bus key take the same path as rewards from
            // loadAd, so either source continues the selected action.
            EventBus.get<Boolean>("isRewarded").observe(this@ThemeDetailActivity, Observer<Boolean> { onRewardResult(it) })
            //使用主题
            btnUseTheme.clickRateLimit {
                // The event's type value is the title, or the topic id while the title is still
                // empty.
                EventTracker2.trackEventMap(this@ThemeDetailActivity, "10037", HashMap<String, String>().apply {
                    put("type", title.ifEmpty { topicId }.toString())
                })
                // Free themes open directly; VIP themes need membership, otherwise the pay or
                // login flow starts, and this button never offers an ad.
                when (vipTag) {
                    0 -> {
                        //非会员主题，直接跳转
                        ThemeUseActivity.startActivity(this@ThemeDetailActivity, themeJson,title)
                    }

                    else -> {
                        if (!isMember()) {//VIP主题，非会员
                            startPayOrLogin(this@ThemeDetailActivity, 2, "$topicId-${title}","" + "Theme_id:$topicId")
                        } else {
                            //会员用户,直接跳
                            ThemeUseActivity.startActivity(this@ThemeDetailActivity, themeJson,title)
                        }
                    }
                }
            }
            rbSavePhoto.clickRateLimit {
                EventTracker2.trackEventMap(this@ThemeDetailActivity, "10036", HashMap<String, String>().apply {
                    put("type", title.ifEmpty { topicId }.toString())
                })
                // Set before any ad dialog so that a later reward knows to save wallpapers.
                selectedType = 1
                //要么VIP用户可以直接使用，要么看广告后能使用
                when (vipTag) {
                    0 -> {
                        // The ad is skipped for members, after a reward already earned in this
                        // activity, and in the audit version; the dialog's callback starts loadAd.
                        if (!isMember() && !rewarded && !isAuditVersion()) {//是会员可以直接使用，非会员看广告看能使用,先请看视频
                            showAdExcitationDialog(this@ThemeDetailActivity,topicId,title,2) { loadAd() }
                        } else {
                            //会员用户，直接保存壁纸
                            savePhotos(downPhotos, binding)
                        }
                    }

                    else -> {
                        // VIP themes never offer an ad here: nonmembers are sent to pay or login
                        // instead.
                        if (!isMember()) {//是会员可以直接使用，非会员去请看vip
                            startPayOrLogin(this@ThemeDetailActivity, 2, "$topicId-${title}","" +"Theme_id:$topicId")
                        } else {
                            //会员用户，直接保存壁纸
                            savePhotos(downPhotos, binding)
                        }
                    }
                }

            }
            rbInstallIcon.clickRateLimit {
                // Marks the install action so that onRewardResult opens IconInstallActivity after
                // an ad.
                selectedType = 2
                //要么VIP用户可以直接使用，要么看广告后能使用
                when (vipTag) {
                    0 -> {
                        if (!isMember() && !rewarded && !isAuditVersion()) {//是会员可以直接使用，非会员看广告看能使用
                            showAdExcitationDialog(this@ThemeDetailActivity,topicId,title,2) { loadAd() }
                        } else {
                            //会员用户，跳转安装图标界面
                            IconInstallActivity.startActivity(this@ThemeDetailActivity,topicId)
                        }
                    }

                    else -> {
                        if (!isMember()) {
                            //是会员可以直接使用，非会员去请看vip
                            startPayOrLogin(this@ThemeDetailActivity, 2,"$topicId-${title}","" + "Theme_id:$topicId")
                        } else {
                            //会员用户,跳转安装图标界面
                            IconInstallActivity.startActivity(this@ThemeDetailActivity,topicId)
                        }
                    }
                }
            }
        }

        viewModel?.saveInstalledApps()
    }

    override fun initImmersionBar(binding: ActivityThemeDetailBinding, statusBar: ImmersionBar) {
        super.initImmersionBar(binding, statusBar)
        statusBar.statusBarDarkFont(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the dialog, stops any running save and frees the ad resources held for this
        // activity.
        loadingDialog.cancel()
        saveScope.cancel()
        AdManager2.release(this@ThemeDetailActivity)
    }

    /**
     * A successful reward continues the action of the button that started the ad.
     */
    private fun onRewardResult(success: Boolean) {
        //奖励广告
        if (success) {
            rewarded = true
            // Dispatches on the last pressed button: 1 saves wallpapers, 2 installs icons, and any
            // other value opens the theme.
            when (selectedType) {
                1 -> savePhotos(downPhotos, binding)
                2 -> IconInstallActivity.startActivity(this, topicId)
                else -> ThemeUseActivity.startActivity(this, themeJson,title)
            }
        } else {
            ToastUtils.showShort("奖励领取失败")
        }
    }


    private fun loadAd() {

        // The dialog shows while the ad loads and closes when loading finishes or fails; the
        // reward itself goes through onRewardResult.
        AdManager2.loadRewardAd(this@ThemeDetailActivity, isVip, object : AdListener {
            override fun onLoadStart() {
                loadingDialog?.show()
            }

            override fun onReward(rewarded: Boolean) {
                onRewardResult(rewarded)
            }

            override fun onLoadFailed() {
                loadingDialog?.dismiss()
                // selectedType is only ever -1, 1 or 2, so every failed load shows this toast.
                if (selectedType != 0) {
                    ToastUtils.showShort("广告填充失败，请稍后再试！")
                }
            }

            override fun onLoadFinished() {
                loadingDialog?.dismiss()
            }
        })
    }

    /**
     * 保存图片
     */
    private fun savePhotos(downPhotos: MutableList<String>, binding: ActivityThemeDetailBinding) {
        // The save runs only after storage permission is granted; if it is denied, nothing happens
        // and no message is shown.
        PermissionManager.requestStoragePermission(
            this@ThemeDetailActivity,
            getAppString(R.string.common_permission_description_des1)
        ) { isGranted ->
            if (isGranted) {
                loadingDialog.show()
                loadingDialog.setMessage("正在下载图片")
                saveScope.launch {
                    // Counts images that fail to download so that one toast covers all of them
                    // after the loop.
                    var failed = 0
                    downPhotos.forEachIndexed { index, path ->
                        ensureActive()
                        val bitmap = runCatching {
                            // submit().get() blocks this IO thread until Glide returns the full
                            // bitmap; any exception becomes null and counts as a failure.
                            Glide.with(this@ThemeDetailActivity).asBitmap().load(path).submit().get()
                        }.getOrNull()
                        if (bitmap == null) failed++
                        bitmap?.let {
                            // The display name is the current millis followed by the index; for
                            // example, millis 1000 and index 2 give 10002.
                            MediaStore.Images.Media.insertImage(contentResolver, it, System.currentTimeMillis().toString() + index, null)
                        }
                    }
                    withContext(Dispatchers.Main) {
                        loadingDialog.dismiss()
                        // Re-enables the save button once the loop ends, whether or not some
                        // images failed.
                        binding.rbSavePhoto.isClickable = true
                        if (failed > 0) {
                            ToastUtils.showShort("部分图片保存失败，请稍后再试！")
                        }
                        LogUtils.iTag(TAG, "下载图片完成")
                    }
                }
                // Logged right after the launch, so it appears before the downloads finish.
                LogUtils.iTag(TAG, "开始下载图片")

            }
        }
    }
}
