/*
 * Shows one theme category as a two-column grid of cards that loads page by page and opens a
 * detail screen on tap. The category id travels in the fragment arguments and is read when the
 * lazy load fires, which asks the view model for the list. Each list the view model publishes goes
 * to the page layout, which stops asking for more once its page index reaches the total page
 * count. Visible cards are reported to event tracking, and scrolling state goes to the scroll
 * listener and an event bus channel.
 */
package com.mb.whalewidget.ui.fragment.theme

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.mb.whalewidget.bean.ThemeCategoryListBean
import com.mb.whalewidget.customview.RoundImageView
import com.mb.whalewidget.databinding.LayoutPageRvBinding
import com.mb.whalewidget.ui.activity.theme.ThemeDetailActivity
import com.mb.whalewidget.ui.fragment.BaseLazyFragment
import com.mb.whalewidget.vm.ThemeViewModel
import app.ads.EventBus
import app.ads.EventTracker2
import app.ads.ExposureHelper as ExposureTracker
import app.ads.ThemeScrollListener
import app.ads.gone
import app.ads.visible

class ThemeListFragment :
    BaseLazyFragment<LayoutPageRvBinding, ThemeViewModel>() {

    /**
     * Stays 0 until onLazyLoad reads the arguments; the refresh callback uses whatever value was
     * read last.
     */
    private var categoryId = 0
    private var listener: ThemeScrollListener? = null

    companion object {
        @JvmStatic
        fun createFragment(tagId: Int, tb: ThemeScrollListener?): Fragment {
            val fragment = ThemeListFragment()
            val bundle = Bundle()
            bundle.putInt(CATEGORY_ID, tagId)
            fragment.arguments = bundle
            fragment.listener = tb
            return fragment
        }

        const val CATEGORY_ID = "CategoryId"
    }

    override fun onLazyLoad() {
        // A missing arguments bundle falls back to category 0.
        categoryId = arguments?.getInt(CATEGORY_ID) ?: 0
        viewModel?.getThemeCategoryList(categoryId)
    }

    override fun onInit(binding: LayoutPageRvBinding) {
        super.onInit(binding)
        binding.rv.grid(2).divider {
            setDrawable(com.mb.whalewidget.R.drawable.divider_vertical)
            orientation = DividerOrientation.GRID
            includeVisible = true
        }.setup {
            addType<ThemeCategoryListBean.Any>(com.mb.whalewidget.R.layout.item_theme_style)
            onBind {
                val item = getModel<ThemeCategoryListBean.Any>()
                val iv =
                    findView<RoundImageView>(com.mb.whalewidget.R.id.iv_theme_style)
                Glide.with(requireContext()).load(item.topicImgUrl)
                    .placeholder(com.mb.whalewidget.R.mipmap.icon_theme_default)
                    .into(iv)

                findView<TextView>(com.mb.whalewidget.R.id.tv_theme_title).text =
                    item.heading
                findView<ImageView>(com.mb.whalewidget.R.id.iv_vip).apply {
                    // Any nonzero vipTag shows the VIP badge; 0 hides it.
                    if (item.vipTag != 0) {
                        visible()
                    } else {
                        gone()
                    }
                }
                val ivHot = findView<ImageView>(com.mb.whalewidget.R.id.iv_hot)
                // Shown first because rows are reused: a row last bound to an untagged item would
                // otherwise stay hidden.
                ivHot.visible()
                val tag = item.tag
                if (tag.isNullOrEmpty()) {
                    ivHot.gone()
                } else {
                    // Each of the three known tags picks its own icon; any other text hides the
                    // badge.
                    when (tag) {
                        "热" -> ivHot.setImageResource(com.mb.whalewidget.R.mipmap.icon_tag_hot)
                        "新" -> ivHot.setImageResource(com.mb.whalewidget.R.mipmap.icon_tag_new)
                        "限免" -> ivHot.setImageResource(com.mb.whalewidget.R.mipmap.icon_tag_xm)
                        else -> ivHot.gone()
                    }
                }
            }
            // Taps on the card, its image or its title all do the same thing.
            onClick(
                com.mb.whalewidget.R.id.cl_widget, com.mb.whalewidget.R.id.iv_theme_style,
                com.mb.whalewidget.R.id.tv_theme_title
            ) {
                val model = getModel<ThemeCategoryListBean.Any>()
                // Logs the tap with the item's heading under "type" before opening the detail
                // screen by the item's id.
                EventTracker2.trackEventMap(
                    requireContext(),
                    "10033",
                    mapOf("type" to "${model.heading}")
                )
                ThemeDetailActivity.startActivity(requireContext(), model.id)
            }

        }


        viewModel?.let { mViewModel ->
            // A pull-down or the list's end asks for the page being loaded, and each answer fills
            // it (refreshing from the answer itself asked again for ever).
            binding.page.onRefresh { mViewModel.getThemeCategoryList(categoryId, index) }
            mViewModel.categoryList.observe(this) {
                binding.page.run {
                    // Loading continues while the page index is below totalPages: with totalPages
                    // 3, index 2 allows another load and index 3 ends it.
                    addData(it.list, hasMore = { index < it.totalPages })
                }
            }
        }

        initExposure()
    }

    // Reports which list items became visible and forwards the floating state on scroll
    private fun initExposure() {
        ExposureTracker(binding.rv, object : ExposureTracker.OnExposureListener {
            override fun onScrollStateChanged(state: Int) {
            }

            override fun onExposure(exposureList: MutableList<Int>?): Boolean {
                val exposure = ArrayList<String>()
                // Positions from the tracker index directly into the adapter's models, so they
                // must match its current list.
                val data = binding.rv.bindingAdapter.models as List<ThemeCategoryListBean.Any>
                // Each exposed item becomes "id-heading", so id 12 with heading Sea gives
                // "12-Sea", and the whole list is sent as one string.
                exposureList?.forEach { position ->
                    exposure.add("${data[position].id}-${data[position].heading}")
                }
                EventTracker2.trackEventMap(
                    requireContext(),
                    "11002",
                    mapOf("Theme_id" to exposure.toString())
                )

                return true
            }

            override fun onScrollingChanged(isScrolling: Boolean) {
                // The same flag goes to the listener, if any, and to the "onScrollFloating" bus
                // channel for other subscribers.
                listener?.onFloatingChanged(isScrolling)
                EventBus.get("onScrollFloating").post(isScrolling)
            }

        })
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}
