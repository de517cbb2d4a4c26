/*
 * Shows one card's widget catalogue in a six-column grid, taking a locally stored copy when one
 * exists and otherwise asking the view model to load it. onLazyLoad reads the card position and
 * calls loadData, while onInit registers an observer on widgetsLiveData that sends every later
 * answer into bindCards as well. bindCards matches each config entry against WidgetCatalog's data
 * sources by id and passes the resulting items to the paging view. Each bound cell sizes its frame
 * from the item type, inflates a preview and opens one of three screens on click, and
 * setupExposure reports visible items by indexing dataList, which holds the same items bindCards
 * passes to the view.
 */
package com.mb.whalewidget.ui.fragment.home

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.GroupModel
import com.mb.whalewidget.bean.HomeBean
import com.mb.whalewidget.bean.SuperWidgetBean
import com.mb.whalewidget.customview.RoundImageView
import com.mb.whalewidget.dao.getWidgetInfo
import com.mb.whalewidget.databinding.LayoutPageRvBinding
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ui.activity.EditDetailsActivity
import com.mb.whalewidget.ui.activity.appwidget.SuperLargePreActivity
import com.mb.whalewidget.ui.activity.wallpaper.DIYCameraSelectActivity
import com.mb.whalewidget.ui.fragment.BaseLazyFragment
import com.mb.whalewidget.utils.PermissionManager
import com.mb.whalewidget.vm.EditWidgetViewModel
import app.ads.DensityUtil
import app.ads.EventBus
import app.ads.EventTracker2
import app.ads.ExposureHelper
import app.ads.ImageLoader
import app.ads.ScrollListener as PreloadListener
import app.ads.DensityUtil as ScreenUtils2
import app.ads.WidgetCatalog
import app.ads.hide
import app.ads.inflate
import app.ads.setClickListenerNoRepeat
import app.ads.show
import java.util.regex.Pattern

class PreloadFragment : BaseLazyFragment<LayoutPageRvBinding, EditWidgetViewModel>() {

    companion object {
        @JvmStatic
        fun create(index: Int, bean: String, listener: PreloadListener?): Fragment {
            return PreloadFragment().apply {
                arguments = Bundle().apply {
                    putInt("index", index)
                    putString("data", bean)
                }
                this.listener = listener
            }
        }
    }


    /**
     * Index into the HomeBean list from getWidgetInfo or widgetsLiveData. It stays 0 when the
     * arguments are missing.
     */
    private var cardIndex = 0
    private var listener: PreloadListener? = null
    private val groupList = ArrayList<GroupModel>()
    /**
     * Both lists are rebuilt from scratch on every bindCards call, and exposure positions are
     * looked up in dataList.
     */
    private val dataList = ArrayList<HomeBean.Card.DataBean>()

    override fun onLazyLoad() {
        cardIndex = arguments?.getInt("index") ?: 0

        loadData()
    }

    private fun loadData() {
        //先重数据库读取是否有缓存 没有缓存就就请求接口
        val cacheData = getWidgetInfo()
        // A null and an empty result are treated alike. Either way the load goes to the view
        // model, and its answer comes back through the observer set up in onInit.
        if (!cacheData.isNullOrEmpty()) {
            // 有缓存，直接绑定
            bindCards(cacheData[cardIndex])
        } else {
            // 没有缓存，通知 ViewModel 去请求
            viewModel?.loadWidgets()
        }
        // Super widgets and weather are requested whether or not a stored copy was found. The
        // super widget list feeds the observers of type 4 cells.
        viewModel?.loadSuperWidgets()
        viewModel?.loadWeather(null)
    }

    private fun bindCards(homeBean: HomeBean) {
        // Clearing first keeps a second bind, for example the stored copy followed by the loaded
        // answer, from adding the same items to dataList twice.
        groupList.clear()
        dataList.clear()
        // 所有卡片共用同一个分组和列表
        val groupModel = GroupModel()
        val home = ArrayList<HomeBean.Card.DataBean>()
        Utils.getApp()
        homeBean.cardList.forEach { itemCard ->
            for (config in itemCard.configValueObj) {
                // Pattern.quote makes the tag a literal search with no regex meaning, and a null
                // tag is searched as an empty string. A tag such as "diy壁纸 x" matches despite the
                // case, so relativeId becomes the lookup id; any other tag falls back to innerId.
                val diy = Pattern.compile(Pattern.quote("DIY壁纸"), Pattern.CASE_INSENSITIVE)
                val modelId = if (diy.matcher(config.tag ?: "").find()) {
                    config.relativeId
                } else {
                    config.innerId.toInt()
                }
                val beans =WidgetCatalog.getDataSources()
                // Every catalogue entry whose id equals modelId yields its own item, so repeated
                // ids in the source produce repeated cells.
                for (itemBean in beans) {
                    if (modelId == itemBean.id) {
                        // tagFree is true only for pasterLevel 1, 2 or 10, and the flag passed on
                        // also requires the tag to differ from "限免". For example, level 2 with tag
                        // "新" gives true, level 2 with "限免" gives false, and level 3 gives false.
                        val tagFree = config.pasterLevel == 1 || config.pasterLevel == 2 || config.pasterLevel == 10
                        val item = HomeBean.Card.DataBean(
                            itemBean.id,
                            itemBean.layoutId,
                            itemBean.itemType,
                            config.nameCn,
                            config.tag,
                            tagFree && config.tag != "限免",
                            config.smallPicUrl
                        )
                        // Writes the item's VIP state back onto the catalogue entry, so the object
                        // returned by WidgetCatalog changes as well.
                        itemBean.vip = item.isVip
                        home.add(item)
                    }
                }
            }
            groupModel.jsonSublist = home
            groupModel.title = itemCard.cardName
            groupList.add(groupModel)
        }
        dataList.addAll(home)

        // A pull-down asks for the catalogue again, and its answer comes back here through the
        // observer (refreshing from the answer itself asked again for ever).
        binding.page.onRefresh { viewModel?.loadWidgets() }
        // Only the first group's sublist reaches the page view. The trailing lambda returns false,
        // which reports that no further data follows.
        groupList.firstOrNull()?.let {
            binding.page.addData(it.jsonSublist) { false }
        }
    }

    override fun onInit(binding: LayoutPageRvBinding) {
        super.onInit(binding)

        // A non-empty answer is bound at cardIndex. A null or empty answer falls back to the
        // stored copy, and if that is empty too the grid is left unchanged.
        viewModel?.widgetsLiveData?.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                bindCards(list[cardIndex])
            } else {
                val cacheData = getWidgetInfo()
                if (!cacheData.isNullOrEmpty()) {
                    bindCards(cacheData[cardIndex])
                }
            }
        }


        // Cells take 2, 3, 4 or 6 of the six spans. Type 1 gets 2 spans (three per row), type 3
        // gets 3 (two per row), type 2 gets 4, and header rows take the full width.
        val gridLayoutManager = GridLayoutManager(requireContext(), 6)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // A negative position, such as RecyclerView.NO_POSITION, gets one span without
                // touching the adapter.
                if (position < 0) return 1

                val spanSize: Int = binding.rv.bindingAdapter.getModel<HomeBean.Card.DataBean>(position).itemType
                if (binding.rv.bindingAdapter.getItemViewType(position) == R.layout.adapter_home_widget) {
                    when (spanSize) {
                        -2, -1, 1 -> return 2
                        0, 3, 4, 5 -> return 3
                        else -> return 4
                    }
                } else {
                    return 6
                }
            }
        }


        binding.rv.layoutManager = gridLayoutManager
        binding.rv.setPadding(
            DensityUtil.dpToPx(6f),
            0, DensityUtil.dpToPx(6f), 0
        )
        binding.rv.setup {
            // Each model class is mapped to a layout id, and onBind switches on that same id.
            addType<GroupModel> { R.layout.item_widgets_header }
            addType<HomeBean.Card.DataBean> { R.layout.adapter_home_widget }
            onBind {
                when (itemViewType) {
                    R.layout.item_widgets_header -> {
                        val tvHaderTitle: TextView? = findView(R.id.tv_widget_hader_title)
                        // The header row is bound with its title hidden.
                        hide(tvHaderTitle)
                    }

                    R.layout.adapter_home_widget -> {
                        val item = getModel<HomeBean.Card.DataBean>()
                        val flContainer: FrameLayout = findView(R.id.fl_container)
                        // The frame width is a third of the screen for types -2, -1 and 1, two
                        // thirds for type 2, and half for all others. The height is half for type
                        // 3, four fifths for types 0, 4 and 5, and a third otherwise. On a 1080 px
                        // screen, type 4 becomes 540 by 864 and type 1 becomes 360 by 360.
                        val screenWidth3 = ScreenUtils2.screenWidth() / 3
                        val screenWidth2: Int
                        flContainer.layoutParams.let {
                            when (item.itemType) {
                                -2, -1, 1 -> {
                                    it.width = screenWidth3
                                }
                                2 -> {
                                    it.width = (ScreenUtils2.screenWidth() * 2) / 3
                                }
                                else -> {
                                    it.width = ScreenUtils2.screenWidth() / 2
                                }
                            }

                            when (item.itemType) {
                                3 -> screenWidth2 = ScreenUtils2.screenWidth() / 2
                                4, 5 -> {
                                    screenWidth2 = (ScreenUtils2.screenWidth() * 4) / 5
                                }

                                0 -> {
                                    screenWidth2 =
                                        (ScreenUtils2.screenWidth() * 4) / 5
                                }

                                else -> {
                                    screenWidth2 = screenWidth3
                                }
                            }
                            it.height = screenWidth2
                        }


                        // Cells are recycled, so the previous item's views are removed before new
                        // ones are added.
                        flContainer.removeAllViews()
                        // Types 4 and 0 and id 10039 share the plain image layout. Every other
                        // item inflates its own layoutId.
                        val layoutId = if (item.itemType == 4 || item.itemType == 0 || item.id == 10039) {
                            R.layout.image_super_widget
                        } else {
                            item.layoutId
                        }
                        val view = requireContext().inflate(layoutId)
                        (flContainer.getTag(R.id.fl_container) as? Observer<List<SuperWidgetBean>?>)?.let {
                            viewModel?.superWidgetsLiveData?.removeObserver(it)
                        }
                        flContainer.setTag(R.id.fl_container, null)
                        // Type 4 cells load the previewUrl of every super widget whose widgets
                        // contain this item's id as text. LiveData hands an active observer the
                        // current value when it starts observing, so an already loaded list fills
                        // the image at once.
                        if (item.itemType == 4) {
                            val widgetsLiveta: LiveData<List<SuperWidgetBean>?>? =
                                viewModel?.superWidgetsLiveData
                            val observer = Observer<List<SuperWidgetBean>?> { widgets ->
                                widgets?.forEach {
                                    if (it.widgets.contains(item.id.toString())) {
                                        val ivContainer = view.findViewById<RoundImageView?>(R.id.iv_container)
                                        ivContainer?.let { iv ->
                                            ImageLoader.load(requireContext(), it.previewUrl ?: "", iv)
                                        }
                                    }
                                }
                            }
                            flContainer.setTag(R.id.fl_container, observer)
                            widgetsLiveta?.observe(this@PreloadFragment, observer)
                        } else {
                            // Type 0 shows the item's smallPicUrl, and id 10039 shows a fixed
                            // drawable through Glide.
                            if (item.itemType == 0) {
                                val ivContainer: RoundImageView? = view.findViewById(R.id.iv_container)
                                ivContainer?.let {
                                    ImageLoader.load(
                                        requireContext(),
                                        item.smallPicUrl ?: "",
                                        ivContainer
                                    )
                                }
                            } else if (item.id == 10039) {
                                val ivContainer: ImageView? = view.findViewById<RoundImageView>(R.id.iv_container)
                                ivContainer?.let {
                                    Glide.with(it.context).load(R.mipmap.icon_pre_panel_style1)
                                        .into(ivContainer)
                                }
                            }
                        }

                        // Types -2 and -1 place a background layout first and lay the preview over
                        // it with explicit params. On a 1080 px screen at density 3, screenWidth3
                        // is 360 and thirdWidth is 120, so type -2 gets a 312 by 120 preview with
                        // a 96 px top margin. Type -1 swaps these to 120 by 312 with a 96 px left
                        // margin.
                        when (item.itemType) {
                            -2 -> {
                                val thirdWidth = screenWidth3 / 3
                                flContainer.addView(requireContext().inflate(R.layout.widget_lite_horizontal_bg))
                                val params = RelativeLayout.LayoutParams(
                                    screenWidth3 - DensityUtil.dpToPx(16f),
                                    thirdWidth
                                )
                                params.alignWithParent = true
                                params.topMargin = thirdWidth - DensityUtil.dpToPx(8f)
                                params.addRule(RelativeLayout.CENTER_VERTICAL)
                                view.setPadding(DensityUtil.dpToPx(8f), 0, DensityUtil.dpToPx(8f), 0)
                                flContainer.addView(view, params)
                            }
                            -1 -> {
                                flContainer.addView(requireContext().inflate(R.layout.widget_lite_horizontal_bg))
                                val thirdWidth = screenWidth3 / 3
                                val params = RelativeLayout.LayoutParams(
                                    thirdWidth,
                                    screenWidth3 - DensityUtil.dpToPx(16f)
                                )
                                params.alignWithParent = true
                                params.leftMargin = thirdWidth - DensityUtil.dpToPx(8f)
                                params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                                view.setPadding(0, DensityUtil.dpToPx(8f), 0, DensityUtil.dpToPx(8f))
                                flContainer.addView(view, params)
                            }

                            else -> {
                                flContainer.addView(view)
                            }
                        }

                        // Items whose image was already set above are skipped. All others have
                        // their inflated widget view filled by the view model.
                        if (item.itemType != 4 && item.id != 10039) {
                            viewModel?.bindWidgetView(
                                requireContext(),
                                0, item.id, view, "-3", 0
                            )
                        }
                        findView<TextView>(R.id.tv_describe).setText(item.title)
                        val ivHot: ImageView? = findView(R.id.iv_hot)
                        // The badge is shown first and then hidden again for an empty or
                        // unrecognised tag, so a recycled cell never keeps the previous item's
                        // badge. Only the three tags "新", "热" and "限免" map to icons.
                        show(ivHot)
                        if (item.tag.isNullOrEmpty()) {
                            hide(ivHot)
                        } else {
                            when (item.tag) {
                                "新" -> {
                                    ivHot?.setImageResource(R.mipmap.icon_tag_new)
                                }
                                "热" -> {
                                    ivHot?.setImageResource(R.mipmap.icon_tag_hot)
                                }
                                "限免" -> {
                                    ivHot?.setImageResource(R.mipmap.icon_tag_xm)
                                }
                                else -> {
                                    hide(ivHot)
                                }
                            }

                        }


                        val ivVip: ImageView? = findView(R.id.iv_vip)
                        if (item.isVip) {
                            show(ivVip)
                        } else {
                            hide(ivVip)
                        }
                        // The no-repeat click builds a Widget_id value of the form "id-title" for
                        // the type 4 and default events. Type 0 asks for storage permission before
                        // opening camera selection, and a refusal only shows a toast.
                        flContainer.setClickListenerNoRepeat {
                            val bean: MutableMap<String, String> = HashMap()
                            bean["Widget_id"] = "${item.id}-${item.title}"
                            when (item.itemType) {
                                0 -> {
                                    EventTracker2.trackEventMap(
                                        requireContext(),
                                        "600026",
                                        hashMapOf("source" to "商品_LIST")
                                    )
                                    PermissionManager.requestStoragePermission(
                                        requireActivity(),
                                        getAppString(R.string.common_permission_description_des)

                                    ) { allGranted->
                                        if (allGranted) {
                                            DIYCameraSelectActivity.start(
                                                requireContext(),
                                                item.id,
                                                "商品_LIST"
                                            )
                                        } else {

                                            ToastUtils.showShort(getAppString(R.string.open_storage_failed).toString())
                                        }

                                    }

                                }
                                4 -> {
                                    //超级小组件
                                    EventTracker2.trackEventMap(requireContext(), "2005", bean)
                                    SuperLargePreActivity.startActivity(requireContext(), item.id, -1, true)
                                }
                                else -> {
                                    EventTracker2.trackEventMap(requireContext(), "10019", bean)
                                    EditDetailsActivity.startActivity(requireContext(), true, true, -1, item.id)
                                }
                            }
                        }
                    }

                }
            }
        }
        // Exposure tracking is attached after the adapter is set up on the same RecyclerView.
        setupExposure()

        // Any "ScrollTop" event scrolls smoothly back to the first position, whatever Boolean it
        // carries.
        EventBus.getEvents().eventOf<Boolean?>("ScrollTop").observe(this) { binding.rv.smoothScrollToPosition(0) }
    }

    private fun setupExposure() {
        // 曝光埋点
        ExposureHelper(binding.rv, object : ExposureHelper.Listener {
            // Each exposed position indexes dataList and becomes an "id-title" string, and the
            // whole list is sent as a single event.
            override fun onExposure(exposureList: List<Int?>?): Boolean {
                val idList: MutableList<String?> = ArrayList()
                exposureList?.forEach { position ->
                    idList.add("${dataList[position!!].id}-${dataList[position].title}")
                }
                EventTracker2.trackEvent(requireContext(), "11001", "Widget_id:$idList")
                return true
            }

            // The visibility change goes both to the listener given at creation and out as an
            // "onScrollFloating" event.
            override fun onFloatingChanged(visible: Boolean) {
                listener?.onFloating(visible)
                EventBus.getEvents().eventOf<Boolean?>("onScrollFloating").post(visible)
            }

            override fun onScrollStateChanged(newState: Int) {
            }
        })
    }
}
