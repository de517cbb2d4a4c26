/*
 * Shows the widgets that belong to one theme and lets the user pin one to the home screen. The
 * theme arrives as a JSON argument, and onLazyLoad turns it into list models for the RecyclerView
 * set up in onInit, with each preview sized by its itemType. A tap copies the item's ids into
 * fields, downloads its picture (except itemType 4), saves a widget record through addWidget and
 * asks the launcher to pin it. When an "AppWidgetId" event arrives, onPinnedWidgetAdded reads
 * those same fields to link the pinned widget to the saved record.
 */
package com.mb.whalewidget.ui.fragment.theme

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.DataSoureBean
import com.mb.whalewidget.bean.PhotoWallBean
import com.mb.whalewidget.bean.PinnedWidgetBean
import com.mb.whalewidget.bean.ThemeDetaisBean
import com.mb.whalewidget.bean.ThemeWidgetConfigBean
import com.mb.whalewidget.customview.RoundImageView
import com.mb.whalewidget.dao.saveAppWidget
import com.mb.whalewidget.dao.saveMyWidgets
import com.mb.whalewidget.databinding.LayoutRvBinding
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ui.fragment.BaseLazyFragment
import com.mb.whalewidget.utils.PermissionManager
import com.mb.whalewidget.vm.EditWidgetViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import app.ads.EventBus
import app.ads.EventTracker2 as EventTracker
import app.ads.ImageLoader
import app.ads.JsonUtils2 as JsonUtils
import app.ads.LoadingDialog
import app.ads.DensityUtil as ScreenUtils
import app.ads.TaskListener
import app.ads.ViewUtils
import app.ads.WidgetCatalog
import app.ads.WallpaperDownloader
import app.ads.WidgetHelper

class ThemeWidgetFragment : BaseLazyFragment<LayoutRvBinding, EditWidgetViewModel>() {

    companion object {
        private const val BEN_JSON = "benJson"
        @JvmStatic
        fun newInstance(benJson: String): Fragment {
            return ThemeWidgetFragment().apply {
                arguments = Bundle().apply { putString(BEN_JSON, benJson) }
            }
        }
    }

    /**
     * Holds one entry for each pair of a widget image (imgType 2) and a catalog data source with
     * the same id, so a duplicated catalog id yields duplicate rows.
     */
    private val widgetConfigs = mutableListOf<ThemeWidgetConfigBean>()
    /**
     * 占位
     */
    private var placeholder: String = ""
    /**
     * innerId, itemType and layoutId are copied from the last tapped item and read later by
     * addWidget and onPinnedWidgetAdded, so a second tap before the pin event overwrites them.
     */
    private var innerId = 0
    private var itemType = 1
    private var layoutId = 0//对应size大小的布局xml
    /**
     * Stays -1 until the saveMyWidgets callback supplies the saved record's id;
     * onPinnedWidgetAdded does nothing while it is -1.
     */
    private var myWidgetId = -1
    private var themeId = -1
    private var themeHeading: String = ""
    /**
     * Set on every tap and cleared by the first pin event handled, so later events for the same
     * tap are ignored.
     */
    private var awaitingPin = false

    override fun onLazyLoad() {
        // A missing argument becomes an empty string, and a null bean then leaves the list empty
        // and themeId at 0.
        val json = arguments?.getString(BEN_JSON).orEmpty()
        val benBean = JsonUtils.fromJson(json, ThemeDetaisBean::class.java)
        benBean?.imgInfoList?.forEach { info->
            if (info.imgType == 2){//只需要小部件
                WidgetCatalog.getDataSources().forEach { config ->
                    if (config.id == info.innerId){
                        // Null and empty URLs both become "", and any other URL is kept unchanged.
                        val url = if (info.imgUrl.isNullOrEmpty()) {
                            ""
                        } else {
                            info.imgUrl
                        }
                        val widget = ThemeWidgetConfigBean(
                            url,
                            info.innerId, config.layoutId, config.itemType, config.title,
                        )
                        widgetConfigs.add(widget)
                    }
                }
            }
        }
        this.themeId = benBean?.id?:0
        this.themeHeading = benBean?.heading?:""
        // The empty-state view shows only when no theme image matched a catalog entry.
        if (widgetConfigs.isEmpty()){
            ViewUtils.show(binding.includeEmpty)
        }else{
            ViewUtils.hide(binding.includeEmpty)
        }
        binding.rv.bindingAdapter.models = widgetConfigs
    }

    /**
     * Only the listed ids get a PhotoWallBean, which wraps the path as a one-element list, or an
     * empty list when the path is null; every other id gets null.
     */
    private fun buildPhotoWallBean(filePath: String?): PhotoWallBean? = when (innerId) {
        5001, 5002, 5026, 5027, 5028, 5029,5031, 5032, 5033, 5034,5035, 5036, 5037, 5038,5039, 5040, 5041, 5042,5043, 5044
        -> {
            PhotoWallBean(innerId, listOfNotNull(filePath))
        }
        else -> {
            null
        }
    }
    private  fun addWidget(config: ThemeWidgetConfigBean,filePath: String?){
        EventTracker.trackEvent(requireContext(),"10031","Widget_id:"+config.innerId)
        val photoWallBean = buildPhotoWallBean(filePath)
        // Photo-wall ids get the picture as wall with an empty bgColor, while other ids get the
        // path as bgColor; itemType 4 also gets it as previewUrl. Example: itemType 4 with an
        // unlisted id sets both previewUrl and bgColor to the path.
        val dataSourceBean = DataSoureBean(
            id =innerId, // id
            layoutId =layoutId,//对应dataSoureId
            itemType = itemType, // size 1小号 2中号 3大号
            title = config.title,
            previewUrl = if (itemType == 4) filePath else null,
            bgColor = if (photoWallBean != null) "" else filePath,
            null, null, null,
            wall = photoWallBean,
            null, null, null,
            )
        saveMyWidgets(dataSourceBean) {
            myWidgetId = it
        }
        val manufacturer = DeviceUtils.getManufacturer()
        // Below Android 10, or when the manufacturer string contains either of these spellings,
        // only a toast is shown and no pin request is made, so awaitingPin stays true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || manufacturer.contains("VIVO") || manufacturer.contains("vivo")) {
            ToastUtils.showShort(getAppString(R.string.failed_success).toString())
        } else {
            // The pin request is keyed by the item's size type, not by its id.
            WidgetHelper.requestPinWidget(requireContext(), config.itemType)
        }
    }

    private fun onPinnedWidgetAdded(id: Int?) {
        // A null or 0 id, a missing saved record or no pending tap means the event is ignored.
        if (awaitingPin && id != null && id != 0 && myWidgetId !=-1) {
            awaitingPin = false
            // 保存到我的小组件
            val data = PinnedWidgetBean(
                appWidgetId = id!!,
                insertWidgetId = myWidgetId,
                myWidgetId = innerId,
                layout = layoutId,
                itemType = itemType,
            )
            saveAppWidget(data)
            // 更新一次生效
            WidgetHelper.updateWidgetLayout(requireContext(), myWidgetId, innerId, id!!, itemType, layoutId, )
            ToastUtils.showShort(getAppString(R.string.add_success).toString())
        }
    }


    private val loadingDialog by lazy  { LoadingDialog(requireContext()) }
    private fun savePhoto(filePath: String?, block: (String?) -> Unit) {
        // An empty path shows a toast and calls back with null; the caller's callback returns on
        // null.
        if (filePath.isNullOrEmpty()){
            ToastUtils.showShort("配图下载失败")
            block.invoke(null)
            return
        }

        // If permission is denied, nothing further happens and block is never called.
        PermissionManager.requestStoragePermission(
            this,
            getAppString(R.string.common_permission_description_des1)
        ) { isGranted ->
            if ((isGranted)) {
                loadingDialog.show()
                loadingDialog.setMessage("正在下载配图")
                // The download runs on the IO dispatcher, and its listener callbacks drive the
                // dialog and the caller's callback.
                lifecycleScope.launch(Dispatchers.IO) {
                    WallpaperDownloader.download(requireContext(),filePath , object :
                        TaskListener {
                        override fun onProgress(progress: Int) {
                            loadingDialog.setMessage(String.format(getAppString(R.string.down_progress).toString(), progress, 1))
                        }

                        // The caller gets null first, then the dialog shows the failure text and
                        // is dismissed.
                        override fun onFailed() {
                            block.invoke(null)
                            loadingDialog.setMessage(getAppString(R.string.down_fail).toString())
                            loadingDialog.dismiss()

                        }

                        override fun onSuccess(path: String?) {
                            loadingDialog.dismiss()
                            block.invoke(path)
                        }

                    })
                }
                LogUtils.iTag("DOWNLOAD","开始下载图片")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any open dialog and cancels the fragment's lifecycle coroutines, including a
        // pending download.
        loadingDialog.cancel()
        lifecycleScope.cancel()
    }

    override fun onInit(binding: LayoutRvBinding) {
        super.onInit(binding)
        binding.rv.linear().setup {
            addType<ThemeWidgetConfigBean>(R.layout.item_widget_picture)
            onBind {
                var config = getModel<ThemeWidgetConfigBean>()
                val frameLayout = findView<FrameLayout>(R.id.frameLayout)
                val  params  = frameLayout.layoutParams
                // Example with a 1080 px screen: itemType 1 is 432×432, 2 is 626×332, 3 is
                // 626×626, and any other type is 626×864.
                params.width = (if (config.itemType == 1) ScreenUtils.getScreenWidth() * 2 / 5f else ScreenUtils.getScreenWidth() * 2 / 3.45f).toInt()
                params.height = when (config.itemType) {
                    1 -> (ScreenUtils.getScreenWidth() * 2 / 5f)
                    2 -> (ScreenUtils.getScreenWidth() / 3.25f)
                    3 -> (ScreenUtils.getScreenWidth() * 2 / 3.45f)
                    else -> (ScreenUtils.getScreenWidth() * 4 / 5f)
                }.toInt()
                // itemType 4 always uses the fixed super-widget layout; other types inflate the
                // layout from their catalog entry.
                val widgetView: View = ViewUtils.inflate(requireContext(), if (config.itemType == 4) R.layout.image_super_widget else config.layoutId)
                // Recycled holders still hold the previous preview, so it is removed before the
                // new one is added.
                frameLayout.removeAllViews()
                frameLayout.addView(widgetView)
                if (config.itemType == 4){
                    val ivPreview = widgetView.findViewById<RoundImageView>(R.id.iv_container)
                    ivPreview?.let {
                        ImageLoader.load(requireContext(), config.imgUrl, it)
                    }
                }else{
                    // The theme's picture is the widget's background, as on the placed widget.
                    viewModel?.bindWidgetView(
                        requireContext(),
                        insertId = 0,
                        widgetId = config.innerId,
                        view = widgetView,
                        bgColor = config.imgUrl,
                        0,
                    )
                }

                // Gives a two-digit label up to position 8: position 0 gives "01", 8 gives "09"
                // and 9 gives 10.
                val index = if ((adapterPosition)<9)"0"+(adapterPosition+1)else adapterPosition+1
                // Each label is the size name for itemType 1, 2 or 3, or the theme name for any
                // other type, then the index.
                findView<TextView>(R.id.tv_widget_name).text = ("${if (config.itemType ==1 ) "小号组件" else if (config.itemType ==2 ) "中号组件" else if (config.itemType ==3 ) "大号组件" else "主题组件"}#$index")
                val ivAdd = findView<ImageView>(R.id.iv_add_widget)
                // 防止连续点击
                ViewUtils.clickNoRepeat(ivAdd) {
                    // Stores the tapped item's values in the fields that addWidget and the later
                    // pin event read.
                    awaitingPin = true
                    innerId = config.innerId
                    itemType = config.itemType
                    layoutId = config.layoutId
                    if (itemType == 4){//主题超级组件不要保存图片
                        addWidget(config, config.imgUrl)
                        return@clickNoRepeat
                    }
                    // The picture is downloaded first, so addWidget receives the local file path;
                    // a failed or empty download stops the add.
                    savePhoto(config.imgUrl ){ path ->
                        if (path.isNullOrEmpty()) return@savePhoto
                        addWidget(config, path)
                    }

                }


            }
        }
        // The observer is bound to the fragment's lifecycle, and every posted id goes through
        // onPinnedWidgetAdded's checks.
        EventBus.get<Int>("AppWidgetId").observe(this@ThemeWidgetFragment){
            onPinnedWidgetAdded(it)
        }
    }



}
