/*
 * Shows a two-column grid of theme categories with a help link, fed by the view model's theme
 * category LiveData. onInit sets up the title bar and grid, then starts observing. loadData
 * requests page 0. Each emission reaches bindThemeList, which installs a refresh handler and fires
 * it to add the emitted list. The applyingEmission flag separates that self-started refresh from
 * later ones, and a view lookup cache is dropped along with the view.
 */
package com.mb.whalewidget.ui.fragment.theme

import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.drake.brv.utils.staggered
import com.drake.brv.utils.setup
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.ThemeCategoryListBean
import com.mb.whalewidget.customview.RoundImageView
import com.mb.whalewidget.databinding.FragmentThemeBinding
import com.mb.whalewidget.ext.getString
import com.mb.whalewidget.ext.scope.scope
import com.mb.whalewidget.ui.activity.ThemeDetailActivity
import com.mb.whalewidget.ui.activity.more.WebViewActivity
import com.mb.whalewidget.ui.fragment.BaseLazyFragment
import com.mb.whalewidget.vm.ThemeViewModel
import common.HorizontalDecoration
import common.click
import common.hide
import common.show

@Deprecated("旧版使用，暂时保留")
class ThemeFragment1 : BaseLazyFragment<FragmentThemeBinding, ThemeViewModel>() {

    override fun onInit(binding: FragmentThemeBinding) {
        super.onInit(binding)
        binding.incloudTitle.tvTitle.text = R.string.nav_theme.getString()
        binding.incloudTitle.tvCostom.hide()
        binding.incloudTitle.ivHelpBlack.show()
        binding.incloudTitle.tvCostom.click {
        }
        binding.incloudTitle.ivHelpBlack.click {
            WebViewActivity.start(
                requireContext(),
                " ${R.string.theme_detail_theme_help.getString()}",
                "https://support.qq.com/product/PRODUCT_ID"
            )
        }
        // two-column grid
        binding.incloudRv.rv.staggered(2).setup {
            addType<ThemeCategoryListBean.Any>(R.layout.item_theme_style)
            onBind {
                val model = getModel<ThemeCategoryListBean.Any>()
                val ivThemeStyle = itemView.findViewById<RoundImageView>(R.id.iv_theme_style)
                Glide.with(requireContext()).load(model.topicImgUrl).into(ivThemeStyle)
                itemView.findViewById<TextView>(R.id.tv_theme_title).text = model.categoryName
                val tvVip = itemView.findViewById<TextView>(R.id.tv_vip)
                // Any nonzero vipTag shows the VIP label and zero hides it; both branches are
                // needed because recycled rows would otherwise keep the previous item's label
                // state.
                if (model.vipTag == 0) {
                    tvVip.hide()
                } else {
                    tvVip.show()
                }
            }
            // Taps on the card, its image or its title all open the detail screen for the tapped
            // item's id.
            onClick(R.id.cl_widget, R.id.iv_theme_style, R.id.tv_theme_title) {
                val model = getModel<ThemeCategoryListBean.Any>()
                ThemeDetailActivity.start(requireContext(), model.id)
            }
        }
        binding.incloudRv.rv.addItemDecoration(HorizontalDecoration(10))

        mViewModel?.let { viewModel ->
            viewModel.themeCategoryLiveData.observe(this) { themeCategoryListBean ->
                bindThemeList(binding, viewModel, themeCategoryListBean)
            }
        }
    }

    private fun bindThemeList(
        binding: FragmentThemeBinding,
        viewModel: ThemeViewModel,
        themeCategoryListBean: ThemeCategoryListBean
    ) {
        // Marks the refresh fired just below as one that only displays this emission.
        applyingEmission = true
        binding.incloudRv.page.onRefresh {
            // Only the first run after bindThemeList sees the flag set; later runs find it false
            // and ask the view model for page 0 again.
            val reload = !applyingEmission
            applyingEmission = false
            scope {
                if (reload) viewModel.loadThemeCategoryList(0)
                addData(themeCategoryListBean.list) {
                    // Tells the page layout whether more pages remain: with index 2 and totalPages
                    // 2 this is false, so no further loading is offered.
                    this@onRefresh.index < themeCategoryListBean.totalPages
                }
            }
        }.refresh()
    }

    // Set while a refresh only shows the list that has just been emitted.
    private var applyingEmission = false

    override fun loadData() {
        mViewModel?.loadThemeCategoryList(0)
    }

    private val viewCache = mutableMapOf<Int, View>()
    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Checks the cache first, then the fragment's view; a null result is not cached, so a later
     * call tries the lookup again.
     */
    override fun getCachedView(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = getView()?.findViewById(viewId)
            if (view != null) viewCache[viewId] = view
        }
        return view
    }


    /**
     * Clearing here keeps views from a destroyed hierarchy from being returned once the view is
     * recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }


}
