/*
 * Shows a non-interactive preview grid of sample widgets shown before the user has agreed to the
 * privacy terms, and starts the real app flow only after agreement. loadSampleCards fills dataList
 * first, then initView wires a six-span GridLayoutManager whose span lookup reads item types back
 * from the BRV adapter, and binds each card by inflating its layout into a sized container. Type-4
 * cards get their preview images from the view model's superWidgetsLiveData, so observers are
 * attached per bound view and detached on rebind. Tapping any card or the "look all" view opens
 * the privacy dialog, and on agreement initSdks runs and SplashActivity starts.
 */
package com.mb.whalewidget.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.obleria.baseframe.base.BaseActivity
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.GroupModel
import com.mb.whalewidget.bean.HomeBean
import com.mb.whalewidget.bean.SuperWidgetBean
import com.mb.whalewidget.customview.RoundImageView
import com.mb.whalewidget.dao.setAgree
import com.mb.whalewidget.databinding.ActivityPreviewBinding
import com.mb.whalewidget.ext.loadPrivacyDialog
import com.mb.whalewidget.utils.lifecycle.ActivityStack
import com.mb.whalewidget.vm.EditWidgetViewModel
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.commonsdk.UMConfigure
import app.ads.AdSdk
import app.ads.AnalyticsConfig
import app.ads.ClientInfo
import app.ads.EventTracker2
import app.ads.ImageLoader
import app.ads.WindowHelper as ImmersionHelper
import app.ads.DensityUtil as ScreenUtils
import app.ads.DensityUtil as ScreenUtils2
import app.ads.dp
import app.ads.gone
import app.ads.inflateView
import app.ads.onClick

class PreviewActivity : BaseActivity<ActivityPreviewBinding, EditWidgetViewModel>() {

    /**
     * Maps each adapter position to a width out of the grid's six spans, reading the model and
     * view type from the adapter attached to binding.rv.
     */
    private class WidgetSpanSizeLookup(private val binding: ActivityPreviewBinding) :
        GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Negative positions (such as NO_POSITION) get one span rather than reaching getModel
            // with an invalid index.
            if (position < 0) {
                return 1
            }
            val itemType =
                binding.rv.bindingAdapter.getModel<HomeBean.Card.DataBean>(position)
            val viewType = binding.rv.bindingAdapter.getItemViewType(position)
            // Item types -2, -1 and 1 take 2 of 6 spans (three per row), types 0, 3, 4 and 5 take
            // 3 (two per row), and any other type, such as 2, takes 4; any non-widget row, such as
            // a header, fills all 6.
            return if (viewType == R.layout.adapter_home_widget) {
                when (itemType.itemType) {
                    -2, -1, 1 -> 2
                    0, 3, 4, 5 -> 3
                    else -> 4
                }
            } else {
                6
            }
        }

    }

    override fun initImmersionBar(binding: ActivityPreviewBinding, iBar: ImmersionBar) {
        super.initImmersionBar(binding, iBar)
        iBar.statusBarDarkFont(true)
    }

    /**
     * Shared with the adapter through the models assignment in initView, so it must be filled
     * before setup runs; later additions are not announced to the adapter.
     */
    private val dataList=mutableListOf<HomeBean.Card.DataBean>()

    override fun initView(binding: ActivityPreviewBinding, bundle: Bundle?) {
        binding.tvTitle.setPadding(0, ScreenUtils.getStatusBarHeight() + 5f.dp, 0, 8f.dp)
        // Must run before setup below, because models receives this same list and the adapter only
        // sees what is already in it.
        loadSampleCards()
        // Starts the load whose result reaches superWidgetsLiveData, which type-4 cards observe
        // during binding.
        viewModel?.loadSuperWidgets()

        val layoutManager = GridLayoutManager(this, 6)
        layoutManager.spanSizeLookup = WidgetSpanSizeLookup(binding)
        binding.rv.layoutManager = layoutManager
        binding.rv.setPadding(6f.dp, 0, 6f.dp, 0)
        binding.rv.setup {
            addType<GroupModel>(R.layout.item_widgets_header)
            addType<HomeBean.Card.DataBean>(R.layout.adapter_home_widget)
            onBind {
                when (itemViewType) {
                    R.layout.adapter_home_widget -> {
                        val model = getModel<HomeBean.Card.DataBean>()
                        val container = findView<FrameLayout>(R.id.fl_container)
                        // Container sizes are fractions of the screen width. With sw = 1080: types
                        // 1, -2 and -1 get 360x360, type 2 gets 720x360, type 0 gets 540x864, type
                        // 3 gets 540x540, types 4 and 5 get 540x864.
                        val sw = ScreenUtils2.getScreenWidth()
                        val safeWidth = sw/3
                        container.layoutParams.apply {
                            width = when (model.itemType) {
                                0 -> {
                                    sw / 2
                                }
                                1, -2, -1 -> {
                                    safeWidth
                                }
                                2 -> {
                                    sw * 2 / 3
                                }
                                3, 4, 5 -> {
                                    sw / 2
                                }
                                else -> {
                                    sw / 2
                                }
                            }

                            height = when (model.itemType) {
                                1, -2,-1  -> {
                                    safeWidth
                                }
                                2 -> {
                                    safeWidth
                                }
                                3 -> {

                                    sw / 2
                                }
                                4 -> {
                                    sw * 4 / 5
                                }
                                5 -> {
                                    sw * 4 / 5
                                }
                                0 -> {
                                    sw * 4 / 5
                                }
                                else -> {
                                    safeWidth
                                }
                            }
                        }

                        // Views are recycled, so the container is emptied before this model's
                        // views are added.
                        container.removeAllViews()
                        (container.getTag(R.id.fl_container) as? Observer<List<SuperWidgetBean>?>)?.let {
                            viewModel?.superWidgetsLiveData?.removeObserver(it)
                        }
                        container.setTag(R.id.fl_container, null)
                        val inflate =
                            inflateView(this@PreviewActivity, if (model.itemType == 4||model.itemType == 0||model.id == 10039) {
                                R.layout.image_super_widget
                            } else {
                                model.layoutId
                            })
                        if (model.itemType == 4) {
                            viewModel?.run {
                                // Each emission is scanned for super widgets whose widgets list
                                // contains this card's id as a string; every match loads its
                                // previewUrl, or an empty string when null, into iv_container.
                                val observer = Observer<List<SuperWidgetBean>?> {
                                    it?.forEach { superWidget ->
                                        if (superWidget.widgets.contains(model.id.toString())) {
                                            inflate.findViewById<RoundImageView>(R.id.iv_container)
                                                ?.let {
                                                    ImageLoader.loadImage(this@PreviewActivity,
                                                        superWidget.previewUrl ?: "",
                                                        it)
                                                }
                                        }
                                    }
                                }
                                // The observer is kept in the tag so a later rebind of this
                                // container can remove it.
                                container.setTag(R.id.fl_container, observer)
                                // Tied to the activity's lifecycle, so it also stops when the
                                // activity is destroyed.
                                superWidgetsLiveData?.observe(this@PreviewActivity, observer)
                            }
                        } else if (model.itemType == 0) {
                            inflate.findViewById<RoundImageView>(R.id.iv_container)?.let {
                                ImageLoader.loadImage(this@PreviewActivity, model.smallPicUrl ?: "", it)
                            }
                        } else if (model.id == 10039) {
                            inflate.findViewById<RoundImageView>(R.id.iv_container)?.let {
                                Glide.with(it.context)
                                    .load(R.mipmap.icon_pre_panel_style1)
                                    .into(it)
                            }
                        }
                        when (model.itemType) {
                            -2 -> {
                                container.addView(inflateView(this@PreviewActivity,
                                    R.layout.widget_lite_horizontal_bg))
                                // Horizontal lite layout: a strip the cell width minus 16dp wide
                                // and a third of the cell high, on top of a background. With
                                // safeWidth = 360 and 1dp = 3px: 312x120 px with a top margin of
                                // 120 − 24 = 96.
                                val params =
                                    RelativeLayout.LayoutParams(safeWidth - 16f.dp, safeWidth / 3)
                                params.alignWithParent = true
                                params.topMargin = safeWidth / 3 - 8f.dp
                                params.addRule(RelativeLayout.CENTER_VERTICAL)
                                inflate.setPadding(8f.dp, 0, 8f.dp, 0)
                                container.addView(inflate, params)
                            }
                            -1 -> {
                                container.addView(inflateView(this@PreviewActivity,
                                    R.layout.widget_lite_horizontal_bg))
                                // Vertical lite layout, the transpose of the -2 case: a third of
                                // the cell wide and the cell width minus 16dp high, offset by a
                                // left margin of safeWidth / 3 − 8dp.
                                val params =
                                    RelativeLayout.LayoutParams(safeWidth / 3, safeWidth - 16f.dp)
                                params.alignWithParent = true
                                params.leftMargin = safeWidth / 3 - 8f.dp
                                params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                                inflate.setPadding(0, 8f.dp, 0, 8f.dp)
                                container.addView(inflate, params)
                            }
                            else -> {
                                container.addView(inflate)
                            }
                        }
                        // Cards already filled with a preview image above are skipped; every other
                        // card, including type 0, has its inflated view filled by the view model.
                        if (model.itemType != 4 && model.id != 10039) {
                            viewModel?.run {
                                bindWidgetView(this@PreviewActivity, 0, model.id, inflate, "-3", 0)
                            }

                        }

                        findView<TextView>(R.id.tv_describe).text = model.title
                        // Hot and VIP badges are always hidden in this preview.
                        findView<ImageView>(R.id.iv_hot).gone()
                        findView<ImageView>(R.id.iv_vip).gone()
                        // A tap on a card takes the same consent path as tvLookAll: nothing else
                        // starts unless the dialog reports agreement.
                        container.onClick {
                            loadPrivacyDialog(this@PreviewActivity) { agree ->
                                if (agree) {
                                    EventTracker2.trackEvent(this@PreviewActivity, "10003", "")
                                    setAgree(true)
                                    initSdks()
                                    SplashActivity.startActivity(this@PreviewActivity)
                                }
                            }
                        }
                    }
                    R.layout.item_widgets_header -> {
                        val textView = findView<TextView>(R.id.tv_widget_hader_title)
                        // Header rows hide their title.
                        textView.gone()
                    }
                }
            }
        }.models = dataList

        // Same consent flow as the card tap: record agreement, start the SDKs, then open
        // SplashActivity.
        binding.tvLookAll.onClick {
            loadPrivacyDialog(this@PreviewActivity) { agree ->
                if (agree) {
                    EventTracker2.trackEvent(this@PreviewActivity, "10003", "")
                    setAgree(true)
                    initSdks()
                    SplashActivity.startActivity(this@PreviewActivity)
                }
            }
        }
    }

    /**
     * Builds fourteen fixed sample cards of types 4, 1 and 2 and appends them to the field
     * dataList; the local list of the same name shadows the field until the final addAll.
     */
    private fun loadSampleCards() {
        val groupModel=GroupModel()
        val dataList = mutableListOf<HomeBean.Card.DataBean>();

        dataList.add(HomeBean.Card.DataBean(33001,R.layout.item_super_big_widget_33001,4, "圣诞颂歌",        null,false,""))
        dataList.add(HomeBean.Card.DataBean(33015,R.layout.item_super_big_widget_33015,4, "春日蔷薇圆",        null,false,""))
        dataList.add(HomeBean.Card.DataBean(25011,R.layout.item_widget_25011,1, "心情日志", null,false,""))
        dataList.add(HomeBean.Card.DataBean(25012,R.layout.item_widget_25012,2, "心情日志",        null,false,""))
        dataList.add(HomeBean.Card.DataBean(33009,R.layout.item_super_big_widget_33009,4, "酷洛米",        null,false,""))
        // The id 33007 is paired with the 33005 layout; type-4 cards display a preview image
        // rather than this layout.
        dataList.add(HomeBean.Card.DataBean(33007,R.layout.item_super_big_widget_33005,4, "四时之诗",        null,false,""))

        dataList.add(HomeBean.Card.DataBean(5039, R.layout.item_widget_5039, 1,"3D云朵小兔", null, false,""))
        dataList.add(HomeBean.Card.DataBean(5040, R.layout.item_widget_5040, 2, "3D云朵小兔",        null, false, ""))
        dataList.add(HomeBean.Card.DataBean(5028, R.layout.item_widget_5028, 1,"可爱卡框", null, false,""))
        dataList.add(HomeBean.Card.DataBean(5029, R.layout.item_widget_5029, 2, "可爱卡框",        null, false, ""))
        dataList.add(HomeBean.Card.DataBean(4025, R.layout.item_widget_4025, 1,"打工喵", null, false,""))
        dataList.add(HomeBean.Card.DataBean(4026, R.layout.item_widget_4026, 2, "打工喵",        null, false, ""))
        dataList.add(HomeBean.Card.DataBean(5047, R.layout.item_widget_5047, 1,"胶片", null, false,""))
        dataList.add(HomeBean.Card.DataBean(5049, R.layout.item_widget_5049, 2, "胶片",        null, false, ""))

        groupModel.jsonSublist = dataList
        this.dataList.addAll(dataList)
    }

    /**
     * super is not called. Backing out reports a refused policy grant to UMeng and finishes every
     * activity in ActivityStack.
     */
    override fun onBackPressed() {
        LogUtils.iTag("way", "--> onBackPressed")
        UMConfigure.submitPolicyGrantResult(Utils.getApp(), false)
        ActivityStack.finishAllActivities()
    }

    /**
     * Builds the ad client info and initialises the ad SDK. Any Throwable is caught and printed,
     * so an ad setup failure never stops the rest of initSdks.
     */
    private fun initAdSdk() {
        try {
            val clientInfo = ClientInfo.Builder()
                .withAppId("http://ad.adway.net.cn")
                .withAppKey("YOUR_AD_APP_ID")
                .withTimestamp("YOUR_AD_APP_ID")
                .withModel("YOUR_AD_ID_2")
                .withDeviceId("YOUR_AD_ID_3")
                .withChannel("YOUR_AD_ID_4")
                .build()
            AdSdk.init2(Utils.getApp(), clientInfo)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    // Runs once the user has accepted the privacy dialog
    private fun initSdks() {
        // The window setup calls run first, on this activity, before the SDK initialisations that
        // use the application context.
        ImmersionHelper.setup(this)
        ImmersionHelper.setLightMode(this, true)
        ImmersionHelper.apply(this)
        initAdSdk()

        AnalyticsConfig.init(Utils.getApp())
        // The false argument is Bugly's debug flag, so crash reporting runs in non-debug mode.
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false)
        // The click handlers have already called setAgree(true) and sent event 10003 before
        // calling here, so both happen again at this point.
        setAgree(true)
        EventTracker2.trackEvent(this,"10003", "")
    }

    companion object {
        /**
         * Any Context can start this screen, but a non-activity context would need
         * FLAG_ACTIVITY_NEW_TASK, which this intent does not set.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, PreviewActivity::class.java))
        }
    }
}
