/*
 * Shows the user's saved widgets as a paged list in which each row can be opened, deleted or
 * pinned to the home screen. onLazyLoad reads the tag id from the arguments and picks the row
 * layout from it. It then wires the adapter, the empty state, a header row and pull-to-refresh,
 * which loads the filtered data sources from the view model. Pinning happens in two steps: the
 * install click records the pending widget fields and asks the launcher to pin, then an
 * "AppWidgetId" event reaches onAppWidgetAdded, which saves and updates the widget. A
 * "WIDGET_REFRESH" event reloads the page.
 */
package com.mb.whalewidget.ui.fragment.me

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.DeviceUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.DataSoureBean
import com.mb.whalewidget.bean.PinnedWidgetBean
import com.mb.whalewidget.customview.RoundImageView
import com.mb.whalewidget.dao.deleteMyWidget
import com.mb.whalewidget.dao.isNext
import com.mb.whalewidget.dao.saveAppWidget
import com.mb.whalewidget.databinding.FragmentWidgetsBinding
import com.mb.whalewidget.ext.getAppColor
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ext.scope.pageScope
import com.mb.whalewidget.ui.activity.EditDetailsActivity
import com.mb.whalewidget.ui.activity.MainActivity
import com.mb.whalewidget.ui.activity.appwidget.SuperLargePreActivity
import com.mb.whalewidget.ui.dialog.TutorialNewDialog
import com.mb.whalewidget.ui.fragment.BaseLazyFragment
import com.mb.whalewidget.vm.EditWidgetViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import app.ads.EventBus
import app.ads.EventTracker2
import app.ads.ImageLoader
import app.ads.DensityUtil as ScreenUtils2
import app.ads.ViewUtils
import app.ads.WidgetCatalog
import app.ads.WidgetHelper

class MeWidgetFragment : BaseLazyFragment<FragmentWidgetsBinding, EditWidgetViewModel>() {

    /**
     * These five fields hold the pending pin: the install click writes them and onAppWidgetAdded
     * reads them, with layoutId 0, widgetId -1 and pendingId 0 meaning that nothing is pending.
     */
    private var itemType: Int = 1
    private var layoutId:Int = 0
    private var widgetId = -1
    private var pendingId: Int = 0
    private var awaitingAdd = false


    companion object {
        const val TAG_ID = "tagId"

        /**
         * The tag id goes into the arguments under TAG_ID, and onLazyLoad reads it back from there
         * to choose the row layout and the filter for the data.
         */
        @JvmStatic
        fun newInstance(tagId: Int): Fragment {
            val fragment = MeWidgetFragment()

            //传递对应的参数
            val bundle = Bundle()
            bundle.putInt(
                    TAG_ID, tagId
            )
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Only an event of exactly 0 skips the reload; null and every other number refresh, so a
     * payload that is not an Int (turned into null by the cast) also reloads.
     */
    private fun onWidgetRefresh(event: Int?) {
        if (event == null || event != 0) {//event == 0 不刷新
            binding.layoutRv.page.refresh()
        }
    }

    private fun onAppWidgetAdded(appId: Int?) {
        // awaitingAdd is cleared before the save, so a repeated event for the same pin is ignored;
        // an appId of 0 or any pending field still at its default also skips the save.
        if (awaitingAdd && appId != null && appId != 0 && pendingId != 0 && layoutId != 0 && widgetId != -1) {
            awaitingAdd = false
            saveAppWidget(PinnedWidgetBean(appId!!, widgetId, pendingId, layoutId, itemType))
            WidgetHelper.updateWidgetLayout(requireContext(), widgetId, pendingId, appId, itemType, layoutId)
            ToastUtils.showShort(getAppString(R.string.add_success).toString())
        }
    }

    /**
     * Views are cached by id only when found, so a miss is looked up again next time; the cache is
     * cleared in onDestroyView because its views belong to the destroyed hierarchy.
     */
    private val  viewCache = mutableMapOf<Int, View>()
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = this.view?.findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }


    override fun onLazyLoad() {
        // getInt returns 0 for a missing key, so the fallback of 1 applies only when there are no
        // arguments at all.
        val tagId = arguments?.getInt(TAG_ID) ?: 1
        EventBus.getLiveData("WIDGET_REFRESH").observe(this) {
            onWidgetRefresh(it as? Int)
        }

        binding.layoutRv.rv.linear().divider {
            setDrawable(R.drawable.divider_horizontal)
            includeVisible = true
        }.setup {
            // Tags 2, 3 and 4 use the medium row layout; every other tag, including the fallback
            // 1, uses the standard one.
            val layout = when (tagId) {
                2, 3, 4 -> R.layout.item_my_medium_widgets
                else -> R.layout.item_my_widgets
            }
            addType<DataSoureBean>(layout)
            // Int models render as spacing rows; the header added with value 1 further down uses
            // this type.
            addType<Int>(R.layout.item_space)

            onBind {

                // Repeating the tag check here lets only widget rows run this block, so the Int
                // header row is skipped.
                if (itemViewType == if (tagId == 2 || tagId == 3 || tagId == 4) R.layout.item_my_medium_widgets else R.layout.item_my_widgets) {

                    val bindView = findView<ConstraintLayout>(R.id.cl_item)

                    // The background cycles through four images by position, e.g. position 5 gives
                    // 5 % 4 = 1 and so bg2.
                    bindView?.setBackgroundResource(
                            when (adapterPosition % 4) {
                                0 -> R.mipmap.icon_me_adapter_bg1
                                1 -> R.mipmap.icon_me_adapter_bg2
                                2 -> R.mipmap.icon_me_adapter_bg3
                                else -> R.mipmap.icon_me_adapter_bg4
                            }
                    )

                    val cb = getModel<DataSoureBean>()
                    // The layout id is refreshed from the catalog entry with the same id; when
                    // there is none, the model keeps its own.
                    val cl = WidgetCatalog.getDataSources().firstOrNull { it.id == cb.id }
                    cb.layoutId = cl?.layoutId ?: cb.layoutId


                    val frameLayout = findView<FrameLayout>(R.id.frameLayout)

                    // Type 4 shows an image preview instead of inflating the widget's own layout.
                    val view = ViewUtils.inflate(requireContext(), if (cb.itemType == 4) R.layout.image_super_widget else cb.layoutId)

                    val layoutParams = frameLayout.layoutParams
                    // Sizes follow the screen width; at 1080 px, type 1 gives 1080/3.5 = 308 by
                    // 308, type 2 gives 540 by 288, and types 4 and 5 give 459 by 617.
                    layoutParams.width = when (cb.itemType) {
                        -2, -1, 1 -> (ScreenUtils2.getScreenWidth() / 3.5f).toInt()
                        3 -> ScreenUtils2.getScreenWidth() / 2
                        4, 5 -> (ScreenUtils2.getScreenWidth() / 2.35f).toInt()
                        else -> ScreenUtils2.getScreenWidth() / 2
                    }

                    layoutParams.height = when (cb.itemType) {
                        2 -> (ScreenUtils2.getScreenWidth() / 3.75f).toInt()
                        3 -> ScreenUtils2.getScreenWidth() / 2
                        4, 5 -> (ScreenUtils2.getScreenWidth() / 1.75f).toInt()
                        else -> (ScreenUtils2.getScreenWidth() / 3.5f).toInt()
                    }
                    // Type 4 loads previewUrl into the rounded image, passing an empty string when
                    // the URL is null; other types are bound and given their background through
                    // the view model.
                    if(cb.itemType == 4){
                        val ivContainer = view.findViewById<RoundImageView>(R.id.iv_container)
                        ivContainer?.let {
                            ImageLoader.load(requireContext(),cb.previewUrl ?: "",it)
                        }
                    }else {
                        val list = cb.wall?.filePaths
                        // 绑定设置view
                        viewModel?.bindWidgetView(
                                requireContext(),
                                cb.widgetId,
                                cb.id,
                                view,
                                cb.bgColor,
                                cb.textColor ?: 0,
                                list,
                                preLoad = true,
                                isNote = true,
                                toType = 2,
                                quickList = cb.quick
                        )

                        // 绑定设置背景
                        viewModel?.setMainBackgroundOrDefault(requireContext(), cb.id, cb.bgColor, cb.itemType, view)

                        val ivBgBorder = view.findViewById<ImageView>(R.id.iv_bg_border)
                        ivBgBorder?.let {
                            ViewUtils.setBorderWidth(it, cb.bgBorder ?: 0)
                        }

                    }
                    // The container is emptied first so that rebinding a recycled row does not
                    // stack previews.
                    frameLayout.removeAllViews()
                    frameLayout.addView(view)

                    // The number is the adapter position plus one, padded to two digits: position
                    // 3 gives "04" and position 12 gives "13".
                    val num = if (adapterPosition < 9) "0${adapterPosition + 1}" else "${adapterPosition + 1}"

                    val titleTV = findView<TextView>(R.id.tv_widget_name)
                    titleTV?.text = "${cb.title}#$num"

                    val ivDel = findView<ImageView>(R.id.iv_delete)
                    ViewUtils.setClickListener(ivDel) {
                        //统计
                        EventTracker2.trackEvent(requireContext(), "10020", "Widget_id:${cb.id}")
                        // The item leaves the list and the adapter is notified before the stored
                        // widget is deleted; the model index skips the header row.
                        rv?.mutable?.removeAt(modelPosition)
                        rv?.bindingAdapter?.notifyItemRemoved(adapterPosition)
                        deleteMyWidget(cb.widgetId)
                    }

                    // 点击item进入对应的详情
                    val item = findView<ConstraintLayout>(R.id.cl_item)
                    item?.let {
                        ViewUtils.setClickListener(item) {
                            //统计
                            EventTracker2.trackEvent(requireContext(), "10019", "Widget_id:${cb.id}-${cb.title}")
                            // Type 4 opens the large preview screen; every other type opens the
                            // edit details screen.
                            if (cb.itemType == 4) {
                                SuperLargePreActivity.startActivity(requireContext(), cb.id, cb.widgetId, true)
                            } else {
                                EditDetailsActivity.startActivity(requireContext(), true, true, cb.widgetId, cb.id)
                            }
                        }
                    }


                    // 设置到桌面
                    val installTV = findView<TextView>(R.id.tv_widget_install)
                    installTV?.let { textView ->
                        ViewUtils.setClickListener(textView) {
                            //统计
                            EventTracker2.trackEvent(requireContext(), "10031", "Widget_id:${cb.id}")
                            // The pending fields are stored before the pin request so that the
                            // later AppWidgetId event can be matched; a second install click
                            // overwrites them, so only the last request is saved.
                            awaitingAdd = true
                            pendingId = cb.id
                            itemType = cb.itemType
                            layoutId = cb.layoutId
                            widgetId = cb.widgetId
                            WidgetHelper.requestPinWidget(requireContext(), cb.itemType)
                            val manufacturer = DeviceUtils.getManufacturer()
                            // Below Android Q, or when the manufacturer string contains exactly
                            // "VIVO" or "vivo", the user sees the tutorial dialog unless isNext()
                            // is true, in which case a toast is shown instead.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || manufacturer.contains("VIVO") || manufacturer.contains("vivo")) {
                                val isVivoDialogNext = isNext()
                                if (!isVivoDialogNext) {
                                    val dialog = TutorialNewDialog(requireContext())
                                    dialog.show(requireActivity().supportFragmentManager, "tutorial")
                                } else {
                                    ToastUtils.showShort(getAppString(R.string.add_vivo_success).toString())
                                }
                            }

                        }
                    }
                }
            }
        }

        // The empty state hides the loading block, pushes the image down by one seventh of the
        // screen height (342 px on a 2400 px screen) and shows the grey text; the go-home button
        // starts MainActivity and finishes this activity.
        binding.layoutRv.page.onEmpty {
            ViewUtils.hide(findViewById<ConstraintLayout>(R.id.cl_load_data))
            findViewById<ImageView>(R.id.iv)?.setPadding(0, ScreenUtils2.getScreenHeight() * (1) / 7, 0, 0)
            val textV = findViewById<TextView>(R.id.tv)
            ViewUtils.show(textV)
            textV.setTextColor(getAppColor(R.color.font_gray))
            findViewById<TextView>(R.id.tv_go_home)?.let {
                ViewUtils.setClickListener(it) {
                    //打开主界面
                    MainActivity.startActivity(requireContext())
                    requireActivity().finish()
                }
            }

        }
        // Value 1 is rendered through the Int type as a spacing row above the widget rows.
        binding.layoutRv.rv.bindingAdapter.addHeader(1, animation = true)

        val bindingAdapter = binding.layoutRv.rv.bindingAdapter

        //协程作用域
        var scope: CoroutineScope? = null
        //下拉刷新
        binding.layoutRv.page.onRefresh {

            // Cancelling the previous scope keeps two overlapping refreshes from both adding their
            // data.
            scope?.cancel()
            scope = pageScope {
                val fetch = viewModel?.getFilteredDataSources(tagId)
                binding.layoutRv.rv.removeAllViews()
                // The trailing lambda reports whether more data remains: with 5 fetched items and
                // the header, the count is 6, so it is false; a null fetch counts as size 0.
                addData(fetch) { bindingAdapter.itemCount < (fetch?.size ?: 0) }
            }

        }.refresh()

        // Pin completion is observed with the fragment as lifecycle owner and handed to
        // onAppWidgetAdded.
        EventBus.getLiveData("AppWidgetId").observe(this) {
            onAppWidgetAdded(it as? Int)
        }

    }

    override fun onInit(binding: FragmentWidgetsBinding) {
        super.onInit(binding)
        binding.layoutRv.llRv.setBackgroundColor(getAppColor(R.color.color_FEFDF1))
    }
}
