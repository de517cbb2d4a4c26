/*
 * Lists saved widget designs of one size type so the user can pick one for a home-screen widget
 * being configured. onInit reads the widget id and item type that newInstance stored in the
 * arguments, then sets up a BRV list. The list has an empty-state row type and one preview row per
 * DataSoureBean, each preview inflated into a FrameLayout sized from the screen width. Tapping a
 * row runs pinWidget, which saves a PinnedWidgetBean, asks WidgetHelper to redraw the widget,
 * returns RESULT_OK to the host activity and opens MainActivity.
 */
package com.mb.whalewidget.ui.fragment.widgets

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.obleria.baseframe.base.BaseFragment
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.DataSoureBean
import com.mb.whalewidget.bean.PinnedWidgetBean
import com.mb.whalewidget.customview.RoundImageView
import com.mb.whalewidget.dao.getPhotoWallById
import com.mb.whalewidget.dao.saveAppWidget
import com.mb.whalewidget.databinding.LayoutRvBinding
import com.mb.whalewidget.ui.activity.MainActivity
import com.mb.whalewidget.vm.EditWidgetViewModel
import app.ads.ImageLoader
import app.ads.DensityUtil as ScreenUtils2
import app.ads.ViewUtils
import app.ads.WidgetCatalog
import app.ads.WidgetHelper

/**
 * The binding's rv is the RecyclerView; viewModel is nullable, so every call on it is skipped when
 * it is absent.
 */
class MyWidgetConfigFragment : BaseFragment<LayoutRvBinding, EditWidgetViewModel>() {
    companion object {
        const val ARG_APP_WIDGET_ID = "appWidgetId"
        const val ARG_ITEM_TYPE = "ItemType"

        @JvmStatic
        fun newInstance(widgetId: Int, tagId: Int): Fragment {
            val fragment = MyWidgetConfigFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_APP_WIDGET_ID, widgetId)
            bundle.putInt(ARG_ITEM_TYPE, tagId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The holder's model must be a DataSoureBean or the cast throws; insertId receives the
     * design's widgetId from the row click handler.
     */
    private fun pinWidget(holder: BindingAdapter.BindingViewHolder, appWidgetId: Int, insertId: Int) {
        val dataSource = (holder.getModel() as DataSoureBean)
        // 保存配置
        val config = PinnedWidgetBean(
            appWidgetId = appWidgetId,
            insertWidgetId = insertId,
            myWidgetId = dataSource.id,
            layout = dataSource.layoutId ,
            itemType = dataSource.itemType,
        )
        // The saved config links the home-screen widget id to the chosen design id, layout and
        // type.
        saveAppWidget(config)

        // 更新小组件布局
        WidgetHelper.instance.updateWidgetLayout(requireContext(), dataSource.widgetId,dataSource.id,appWidgetId,dataSource.itemType,dataSource.layoutId)

        // The same intent is both the activity result carrying EXTRA_APPWIDGET_ID and the launch
        // of MainActivity; finish only schedules teardown, so requireContext still works on the
        // next line.
        val resultValue = Intent(requireContext(), MainActivity::class.java)
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        requireActivity().setResult(Activity.RESULT_OK, resultValue)
        requireActivity().finish()
        requireContext().startActivity(resultValue)
    }

    override fun onInit(binding: LayoutRvBinding) {
        super.onInit(binding)
        // Bundle.getInt returns 0 for a missing key, so the -1 and 1 defaults apply only when
        // there is no arguments bundle at all.
        val appWidgetId = arguments?.getInt(ARG_APP_WIDGET_ID) ?: -1
        val itemType = arguments?.getInt(ARG_ITEM_TYPE) ?: 1

        binding.rv.linear().divider {
            setDrawable(R.drawable.divider_horizontal)
            includeVisible = true
        }.setup {

            addType<Boolean>(R.layout.layout_empty)

            // Types 2 and 4 use the medium row layout; every other type uses item_my_widgets. The
            // same value is the branch key in onBind, so both places must stay in step.
            var layoutId = R.layout.item_my_widgets
            when(itemType){
                2 -> {layoutId = R.layout.item_my_medium_widgets}
                4 -> {layoutId = R.layout.item_my_medium_widgets}
            }
            addType<DataSoureBean>(layoutId)

            onBind {

                when (itemViewType) {
                    R.layout.layout_empty -> {
                        val imageView = findView<ImageView>(R.id.iv_add)
                        ViewUtils.gone(imageView)

                        val content = findView<TextView>(R.id.tv_content)
                        content.text = "还没有添加组件，赶快去添加吧~"

                        content.setTextColor(com.mb.whalewidget.ext.getAppColor(R.color.font_gray))

                        // The empty-state button opens the main screen and closes this
                        // configuration screen.
                        ViewUtils.setClickNoRepeat(findView<TextView>(R.id.tv_go_home)) {
                            MainActivity.startActivity(requireActivity())
                            requireActivity().finish()
                        }
                    }

                    layoutId -> {
                        // 设置背景
                        val clItem = findView<ConstraintLayout>(R.id.cl_item)
                        clItem?.let {
                            // Row backgrounds cycle through four images by position; for example,
                            // position 5 gives 5 % 4 = 1, which is bg2.
                            val backgroundResId = when (adapterPosition % 4) {
                                0 -> R.mipmap.icon_me_adapter_bg1
                                1 -> R.mipmap.icon_me_adapter_bg2
                                2 -> R.mipmap.icon_me_adapter_bg3
                                else -> R.mipmap.icon_me_adapter_bg4
                            }
                            clItem.setBackgroundResource(backgroundResId)
                        }

                        ViewUtils.hide(findView<View>(R.id.tv_widget_install))
                        ViewUtils.hide(findView<View>(R.id.iv_delete))
                        val dataSource =  (getModel<DataSoureBean>())
                        val bean = getPhotoWallById(dataSource.id)
                        val frameLayout = findView<FrameLayout>(R.id.frameLayout)
                        // When the catalog holds a design with the same id, its layout id
                        // overrides the model's and is written back into the model, so pinWidget
                        // later saves the catalog layout.
                        val find =  WidgetCatalog.getDataSources().find {
                            it.id == dataSource.id
                        }

                        dataSource.layoutId = find?.layoutId ?: dataSource.layoutId

                        // Type 4 shows only a preview image loaded from previewUrl; every other
                        // type inflates the design's own layout and binds live content into it.
                        val inflate = ViewUtils.inflate(requireContext(), if(dataSource.itemType == 4) R.layout.image_super_widget else dataSource.layoutId)
                        val layoutParams = frameLayout.layoutParams

                        // On a 1080-pixel-wide screen: type 1 is 308 × 308, type 2 is 540 × 288,
                        // type 4 is 459 × 617, type 5 is 540 × 744, and any other type is 540 ×
                        // 308. The layout params object is changed in place.
                        layoutParams.width = when(dataSource.itemType){
                            1-> (ScreenUtils2.screenWidth() / 3.5f).toInt()
                            4-> (ScreenUtils2.screenWidth() / 2.35f).toInt()
                            else -> ScreenUtils2.screenWidth() / 2
                        }

                        // 设置高度
                        layoutParams.height =  when(dataSource.itemType){
                            2-> (ScreenUtils2.screenWidth() / 3.75f).toInt()
                            4-> (ScreenUtils2.screenWidth() / 1.75f).toInt()
                            5-> (ScreenUtils2.screenWidth() / 1.45f).toInt()
                            else -> (ScreenUtils2.screenWidth() / 3.5f).toInt()
                        }

                        // 绑定到视图
                        if (dataSource.itemType == 4){
                            val ivContainer = inflate.findViewById<RoundImageView>(R.id.iv_container)


                            ivContainer?.let {
                                ImageLoader.load(requireContext(), dataSource.previewUrl?:"", it)
                            }
                        }else{
                            // 优先使用数据源自带的图片墙，其次使用已保存的图片墙
                            val filePaths = if (dataSource.wall == null || dataSource.wall?.filePaths == null) {
                                // Paths from the data source's own wall win; otherwise the saved
                                // photo wall for the same id is used, and the result is null when
                                // neither has paths.
                                if (bean?.filePaths != null) bean.filePaths else null
                            } else {
                                dataSource.wall?.filePaths
                            }

                            // The flags mark this as a preview in edit mode; toType and quickList
                            // are passed through unchanged.
                            viewModel?.bindWidgetView(
                                requireContext(),
                                dataSource.widgetId,
                                dataSource.id,
                                inflate,
                                dataSource.bgColor,
                                dataSource.textColor?:0,
                                filePaths,
                                preLoad = true,//是否预览界面
                                isNote = true,//是否编辑界面
                                toType = 2,
                                quickList = dataSource.quick,
                            )
                            // The background is applied after the content is bound, and the border
                            // falls back to width 0 when bgBorder is null.
                            viewModel?.setMainBackgroundOrDefault(requireContext(),dataSource.id,dataSource.bgColor,dataSource.itemType,inflate)
                            inflate.findViewById<ImageView>(R.id.iv_bg_border)?.let {borderView ->
                                ViewUtils.setBorderWidth(borderView, dataSource.bgBorder ?: 0)
                            }
                        }
                        // Recycled holders still hold the previous preview, so the old view is
                        // cleared before the new one is added.
                        frameLayout.removeAllViews()
                        frameLayout.addView(inflate)

                        findView<TextView>(R.id.tv_widget_name).text = dataSource.title

                        ViewUtils.setClickNoRepeat(findView<ConstraintLayout>(R.id.cl_item)) {
                            // Here this is the row's holder, so pinWidget reads the same
                            // DataSoureBean that was just bound.
                            pinWidget(this, appWidgetId, dataSource.widgetId)
                        }
                    }
                }
            }
        }.models = viewModel?.getDataSourcesByType(itemType)


        binding.rv.bindingAdapter.apply {
            // When there are no models, a Boolean header is added, which matches addType<Boolean>,
            // so the empty-state layout is shown in place of the list.
            if (this.modelCount < 1) {
                addHeader(true, -1, true)
            }
        }


    }

}
