/*
 * Shows one theme, picked by the topic id in the launching intent, and lets the user save its
 * pictures or open its icon installer. initView asks the view model for the details, and an
 * observer then fills the header, the preview list, the resource grid and the VIP marks. Both
 * buttons pass through the same gate: a VIP-tagged theme needs membership; otherwise membership,
 * an earlier ad reward or a temporary free pass is enough; failing those, an ad dialog is shown.
 * Saving runs a coroutine that fetches each picture through Glide and writes it to the gallery,
 * and onDestroy cancels that job and releases the reward ad.
 */
package com.mb.whalewidget.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.ThemeDetaisBean
import com.mb.whalewidget.dao.hasMember
import com.mb.whalewidget.dao.isTempFreeUnVip
import com.mb.whalewidget.databinding.ActivityThemeDetailBinding
import com.mb.whalewidget.ext.ad.preLoadAdReward
import com.mb.whalewidget.ext.ad.releaseAdReward
import com.mb.whalewidget.ext.startPayOrLogin as openMember
import com.mb.whalewidget.ext.resDrawable
import com.mb.whalewidget.ext.resString
import com.mb.whalewidget.ui.activity.base.BaseLoadActivity
import com.mb.whalewidget.ui.activity.more.WebViewActivity
import com.mb.whalewidget.ui.activity.theme.icon.IconInstallActivity
import com.mb.whalewidget.ui.dialog.showAdExcitationDialog
import com.mb.whalewidget.utils.PermissionManager
import com.mb.whalewidget.vm.ThemeDetailViewModel
import android.provider.MediaStore
import app.ads.EventTracker2 as LogDataUtil
import app.ads.LoadingDialog
import app.ads.setDebouncedClick
import app.ads.setInVisible
import app.ads.setVisible
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThemeDetailActivity : BaseLoadActivity<ActivityThemeDetailBinding, ThemeDetailViewModel>() {
    // 加载对话框
    private val loadingDialog by lazy { LoadingDialog(this) }
    /**
     * Tag for the download log lines, computed once on first use.
     */
    private val TAG by lazy { ThemeDetailActivity::class.java.simpleName }

    /**
     * Stays empty until the details arrive, so the save-click event falls back to the topic id
     * before then.
     */
    private var heading: String = ""

    /**
     * Holds the running save job so onDestroy can cancel it.
     */
    private var downloadJob: Job? = null

    companion object {
        const val TOPIC_ID_EXTRA = "topicId"

        /**
         * Builds the intent from name/value pairs, choosing the putExtra overload by the value's
         * runtime type; the topic id is an Int, so it goes through the Int branch.
         */
        fun startActivity(context: Context, topicId: Int) {
            val pairs = arrayOf<Pair<String, Any>>(TOPIC_ID_EXTRA to topicId)
            val intent = Intent(context, ThemeDetailActivity::class.java)
            for (pair in pairs) {
                when (val second = pair.second) {
                    is Int -> intent.putExtra(pair.first, second)
                    is Long -> intent.putExtra(pair.first, second)
                    is CharSequence -> intent.putExtra(pair.first, second)
                    is String -> intent.putExtra(pair.first, second)
                    is Float -> intent.putExtra(pair.first, second)
                    is Double -> intent.putExtra(pair.first, second)
                    is Char -> intent.putExtra(pair.first, second)
                    is Short -> intent.putExtra(pair.first, second)
                    is Boolean -> intent.putExtra(pair.first, second)
                    is Serializable -> intent.putExtra(pair.first, second)
                    is Bundle -> intent.putExtra(pair.first, second)
                    is Parcelable -> intent.putExtra(pair.first, second)
                    is Array<*> -> when {
                        // Arrays of CharSequence, String or Parcelable are stored as Serializable;
                        // an array of any other element type throws.
                        second.isArrayOf<CharSequence>() -> intent.putExtra(pair.first, second as Serializable)
                        second.isArrayOf<String>() -> intent.putExtra(pair.first, second as Serializable)
                        second.isArrayOf<Parcelable>() -> intent.putExtra(pair.first, second as Serializable)
                        else -> throw IllegalArgumentException(
                            "Intent extra ${pair.first} has wrong type ${second.javaClass.name}"
                        )
                    }
                    is IntArray -> intent.putExtra(pair.first, second)
                    is LongArray -> intent.putExtra(pair.first, second)
                    is FloatArray -> intent.putExtra(pair.first, second)
                    is DoubleArray -> intent.putExtra(pair.first, second)
                    is CharArray -> intent.putExtra(pair.first, second)
                    is ShortArray -> intent.putExtra(pair.first, second)
                    is BooleanArray -> intent.putExtra(pair.first, second)
                    else -> throw IllegalArgumentException(
                        "Intent extra ${pair.first} has wrong type ${second.javaClass.name}"
                    )
                }
            }
            context.startActivity(intent)
        }
    }

    // 标记是否已经观看激励视频
    private var adRewarded = false

    // 待执行的操作类型（1=保存图片，2=安装图标）
    private var pendingAction = -1

    override fun initView(binding: ActivityThemeDetailBinding, savedInstanceState: Bundle?) {
        // Falls back to 0 when the extra is missing.
        val topicId = intent.getIntExtra(TOPIC_ID_EXTRA, 0)
        // downPhotos and vipTag are locals captured by the click handlers and the reward callback.
        // The observer refills them, so each click reads the latest loaded values.
        val downPhotos = mutableListOf<String>()
        var vipTag = 0
        // The loaded bean is read through the themeDetail observer below.
        viewModel?.loadThemeDetails(topicId)
        // 标题栏
        binding.includeTitle.apply {
            ivBack.setVisible()
            tvTitle.setInVisible()
            ivHelpBlack.setVisible()
            ivBack.setDebouncedClick { finish() }
            ivHelpBlack.setDebouncedClick {
                WebViewActivity.startActivity(
                    this@ThemeDetailActivity,
                    " ${resString(R.string.theme_detail_theme_help)}",
                    "https://support.qq.com/product/YOUR_PRODUCT_ID"
                )
            }
        }

        // Each new bean replaces the title, source text, counts, both lists and the VIP gating
        // value.
        viewModel?.themeDetail?.observe(this) { bean ->
            hideProgress()
            vipTag = bean.vipTag
            heading = bean.heading
            binding.includeTitle.tvTitle.text = bean.heading
            binding.tvThemeFrom.text =
                "${resString(R.string.theme_detail_from)} ${if (bean.author.isNullOrEmpty()) resString(R.string.theme_detail_from_author) else bean.author}"
            // The string resource is used as a format pattern and filled with the number of
            // resources.
            binding.tvThemeInclude.text = resString(R.string.theme_detail_include).toString().format(
                bean.resourcesList.size
            )
            downPhotos.clear()
            downPhotos.addAll(bean.downImgPathList)
            binding.rv.models = bean.previewPathList
            binding.rvApp.models = bean.resourcesList
            // VIP标识
            if (vipTag != 0) {
                // setCompoundDrawables draws a drawable only within its own bounds, so they are
                // set to the drawable's minimum size first. If resDrawable gives null, null is
                // passed and the end icon is cleared.
                resDrawable(R.mipmap.icon_vip)?.apply {
                    setBounds(0, 0, minimumWidth, minimumHeight)
                }.also {
                    binding.tvSavePhoto.setCompoundDrawables(null, null, it, null)
                    binding.tvInstallAppIcon.setCompoundDrawables(null, null, it, null)
                }
            } else {
                binding.tvSavePhoto.setCompoundDrawables(null, null, null, null)
                binding.tvInstallAppIcon.setCompoundDrawables(null, null, null, null)
            }
        }

        // Horizontal preview strip; each model is a picture URL that Glide loads into ivTemp.
        binding.rv.linear(RecyclerView.HORIZONTAL).divider {
            setDivider(10, true)
        }.setup {
            addType<String>(R.layout.item_theme_style)
            onBind {
                val imageView = findView<ImageView>(R.id.ivTemp)
                Glide.with(this@ThemeDetailActivity).load(getModel<String>()).into(imageView)
            }
        }

        // Four-column grid; each resource draws its own icon through drawIcon.
        binding.rvApp.grid(4).divider {
            setDivider(10, true)
        }.setup {
            addType<ThemeDetaisBean.Resources>(R.layout.item_theme_app)
            onBind {
                val model = getModel<ThemeDetaisBean.Resources>()
                val imageView = findView<ImageView>(R.id.ivTemp)
                model.drawIcon(imageView)
            }
        }

        // The reward callback sets adRewarded, so later clicks on this screen skip the ad. It then
        // resumes the last chosen action: 1 saves pictures, and any other value, including the
        // initial -1, opens the installer.
        preLoadAdReward(this, false) {
            // 广告观看成功回调
            adRewarded = true
            // 根据之前的操作继续执行
            if (pendingAction == 1) {
                savePhoto(downPhotos, binding)
            } else {
                IconInstallActivity.startActivity(this, topicId)
            }
        }
        // 主题版权
        binding.tvThemeCopyright.setDebouncedClick {
            WebViewActivity.startActivity(
                this@ThemeDetailActivity,
                " ${resString(R.string.theme_detail_copyright)}",
                "https://docs.example/topic/declare.html"
            )
        }
        // 保存图片
        binding.clSavePhoto.setDebouncedClick {
            // Uses the heading when it is known, else the topic id.
            LogDataUtil.trackEvent(this, "10036", "type:${heading.ifEmpty { topicId }}")
            pendingAction = 1
            // VIP-tagged theme without membership: only the membership flow is offered. Example:
            // vipTag 0, no membership, no reward yet, no free pass, so the ad dialog opens and its
            // callback saves the pictures.
            if (vipTag != 0 && !hasMember) {
                // 有VIP标识但未开通会员，必须开通会员
                openMember(
                    this,
                    2,
                    "$topicId-${heading}",
                    "Theme_id:${topicId}",
                )
            } else if (hasMember || adRewarded || isTempFreeUnVip) {
                savePhoto(downPhotos, binding)
            } else {
                showAdExcitationDialog(this, topicId, heading, 2) {
                    savePhoto(downPhotos, binding)
                }
            }
        }
        // 安装图标
        binding.clInstallIcon.setDebouncedClick {
            // Same gate as saving, but every allowed path opens the icon installer for this topic.
            pendingAction = 2
            if (vipTag != 0 && !hasMember) {
                // 有VIP标识但未开通会员，必须开通会员
                openMember(
                    this,
                    2,
                    "$topicId-${heading}",
                    "Theme_id:${topicId}",
                )
            } else if (hasMember || adRewarded || isTempFreeUnVip) {
                // 会员用户可以直接安装，无论是否有VIP标识
                IconInstallActivity.startActivity(this, topicId)
            } else {
                // 无VIP标识的普通主题弹出广告
                showAdExcitationDialog(this, topicId, heading, 2) {
                    // 广告观看成功后直接跳转到安装页面
                    IconInstallActivity.startActivity(this, topicId)
                }
            }
        }
    }

    /**
     * Nothing happens when storage permission is denied; the dialog is shown only after it is
     * granted.
     */
    private fun savePhoto(
        downPhotos: List<String>,
        binding: ActivityThemeDetailBinding,
    ) {
        PermissionManager.requestStoragePermission(this) { isGranted ->
            if (isGranted) {
                loadingDialog.show()
                loadingDialog.setLoadMsg("正在下载图片")
                // Images download one after another on IO. A failed download is logged and
                // counted, the loop moves on to the next image, and the user is told at the end.
                downloadJob = CoroutineScope(Dispatchers.IO).launch {
                    // With no URLs the dialog is dismissed here and the loop below runs zero
                    // times, so no toast appears.
                    if (downPhotos.isEmpty()) {
                        withContext(Dispatchers.Main) {
                            loadingDialog.dismiss()
                        }
                    }
                    var failed = 0
                    repeat(downPhotos.size) { i ->
                        ensureActive()
                        downPhotos[i].let {
                            // Returns null on any failure, so one bad URL only raises the failure
                            // count.
                            val saveImagePath = downloadAndSaveImage(it)
                            if (saveImagePath != null) {
                                LogUtils.iTag(TAG, "下载成功：$it")
                            } else {
                                LogUtils.iTag(TAG, "下载失败：$it")
                                failed++
                            }
                            // Only the last index closes the dialog. Example: 3 URLs give i = 0,
                            // 1, 2, and at i = 2 the size 3 equals i + 1. The toast appears only
                            // if at least one save failed.
                            if (downPhotos.size == i + 1) {
                                // 下载全部完成，隐藏进度条
                                withContext(Dispatchers.Main) {
                                    loadingDialog.dismiss()
                                    if (failed > 0) {
                                        ToastUtils.showShort("部分图片保存失败，请稍后再试！")
                                    }
                                }
                            }
                        }
                    }
                }
                // launch returns at once, so this logs before any picture has been downloaded.
                LogUtils.iTag(TAG, "开始下载图片")
            }
        }
    }

    /** Loads one picture and saves it into the gallery; the saved image's uri, or null when either step fails. */
    private fun downloadAndSaveImage(url: String): String? = runCatching {
        // get() blocks until Glide delivers the bitmap, which is why the caller runs on the IO
        // dispatcher; a load error throws and runCatching turns it into null.
        val bitmap = Glide.with(this).asBitmap().load(url).submit().get()
        // The current time in milliseconds becomes the gallery title; insertImage gives back the
        // new image's uri string, or null.
        MediaStore.Images.Media.insertImage(contentResolver, bitmap, System.currentTimeMillis().toString(), null)
    }.getOrNull()

    /**
     * Cleans up the download, the dialog and the ad when the screen closes.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling takes effect at the next ensureActive check; a Glide fetch already in
        // progress is not interrupted by this call.
        downloadJob?.cancel()
        loadingDialog.cancel()

        // Frees the reward ad that preLoadAdReward set up in initView.
        releaseAdReward(this)
    }
}
