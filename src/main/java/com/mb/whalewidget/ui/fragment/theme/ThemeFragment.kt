/*
 * Shows theme categories as a scrollable tab strip over a pager, with one list page per tag. On
 * init it styles the title bar and wires the help icon. It also makes the empty-state tap reload
 * tags, observes the view model's tag list and attaches the tab listener. The lazy-load hook
 * starts the fetch. Each new tag list rebuilds the pages in the view model's shared fragment list
 * and the tabs, and the listener given to newInstance is passed on to every page.
 */
package com.mb.whalewidget.ui.fragment.theme

import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ads.DensityUtil as ScreenUtils
import app.ads.TabItemViews
import app.ads.TabPagerAdapterFactory
import app.ads.ScrollListener as ThemeListener
import app.ads.ViewUtils
import com.google.android.material.tabs.TabLayout
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.ThemeTagBean
import com.mb.whalewidget.databinding.FragmentThemeBinding
import com.mb.whalewidget.ext.getAppDrawable
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ui.activity.more.WebViewActivity
import com.mb.whalewidget.ui.fragment.BaseLazyFragment
import com.mb.whalewidget.vm.ThemeViewModel

class ThemeFragment : BaseLazyFragment<FragmentThemeBinding, ThemeViewModel>() {
    /**
     * Set only by newInstance and forwarded to each page built in populateTabs; it stays null
     * otherwise.
     */
    private var listener: ThemeListener? = null
    /**
     * Keeps each tab's custom view styled to match the TabLayout's selection; reselecting needs no
     * change.
     */
    private val tabSelectionListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            TabItemViews.setTabSelected(requireContext(), tab, true)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            TabItemViews.setTabSelected(requireContext(), tab, false)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(listener: ThemeListener): Fragment {
            val fragment = ThemeFragment()
            fragment.listener = listener
            return fragment
        }
    }

    // Shows a retry hint when there are no tags, otherwise builds one page and one tab per tag.
    private fun populateTabs(
        binding: FragmentThemeBinding,
        mViewModel: ThemeViewModel,
        fragment: ThemeFragment,
        list: List<ThemeTagBean?>?
    ) {
        if (list.isNullOrEmpty()) {
            binding.layout.findViewById<TextView>(R.id.msg).text = "点击更新数据"
            ViewUtils.show(binding.layout)
            ViewUtils.hide(binding.clContainer)
        } else {
            ViewUtils.hide(binding.layout)
            ViewUtils.show(binding.clContainer)

            // Clearing first keeps the shared list in step with the new tags, so page index i
            // matches title i in strs. For example, three tags give pages 0 to 2 and three titles.
            mViewModel.fragments.clear()
            val strs = mutableListOf<String>()
            list.forEachIndexed { index, themeTagBean ->
                mViewModel.fragments.add(index, ThemeListFragment.createFragment(themeTagBean!!.id, listener))
                strs.add(themeTagBean.categoryName)
            }
            binding.includeTab.viewpager.adapter =
                TabPagerAdapterFactory.create(fragment, mViewModel.fragments, strs)
            // setupWithViewPager rebuilds the tabs from the adapter, so custom views must be set
            // after this call, in the loop below.
            binding.includeTab.widgetTablayout.setupWithViewPager(binding.includeTab.viewpager)
            binding.includeTab.widgetTablayout.setTabMode(TabLayout.MODE_SCROLLABLE)
            // The second pass replaces each tab's view with a custom tag view and stores the tab's
            // position as that view's tag.
            list.forEachIndexed { index, bean ->
                val tab: TabLayout.Tab? = binding.includeTab.widgetTablayout.getTabAt(index)
                if (tab != null && bean != null) {
                    tab.apply {
                        text = bean.categoryName

                        customView =
                            TabItemViews.createTagView(requireContext(), bean.categoryName)
                        customView?.setTag(index)


                        // Tab 0 is styled as selected directly. If it is already selected,
                        // select() only fires onTabReselected, which does nothing here.
                        if (index == 0) {
                            if (customView != null) {
                                customView?.isSelected = true
                                TabItemViews.setTabSelected(requireContext(), tab, true)
                            }
                            select()
                        }

                    }
                }
            }
        }
    }

    override fun onInit(binding: FragmentThemeBinding) {
        super.onInit(binding)

        binding.includeTitle.apply {
            // The title bar gets the theme header background and is pushed down by the status bar
            // height.
            clTitle.background = getAppDrawable(R.mipmap.icon_theme_head_bg)
            clTitle.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0)
            tvTitle.text = getAppString(R.string.nav_theme)

            ViewUtils.hide(tvCostom)
            ViewUtils.show(ivHelpBlack)
            ViewUtils.setClickListenersNoRepeat(binding.includeTitle.tvCostom) {}
            // The help icon opens the theme help page in WebViewActivity, titled with the help
            // string.
            ViewUtils.setClickListenersNoRepeat(binding.includeTitle.ivHelpBlack) {
                WebViewActivity.startActivity(
                    requireContext(),
                    " " + getAppString(R.string.theme_detail_theme_help),
                    "http://help.example/xzj/android/faq/index.html"
                )
            }
        }

        ViewUtils.reset(binding.layout.findViewById<ConstraintLayout>(R.id.cl_load_data))
        // Tapping the empty-state container requests the tags again, and the observer below then
        // redraws.
        ViewUtils.setClickListenersNoRepeat(binding.layout.findViewById<LinearLayout>(R.id.ll_container)) {
            viewModel?.getThemeTagList()
        }
        viewModel?.let { model ->
            model.tags.observe(this) {
                populateTabs(binding, model, this, it)
            }
        }
        // The listener is attached to the TabLayout itself, so tabs rebuilt by later tag lists
        // still report to it.
        binding.includeTab.widgetTablayout.addOnTabSelectedListener(tabSelectionListener)
    }

    /**
     * The tag fetch happens here, not in onInit.
     */
    override fun onLazyLoad() {
        viewModel?.getThemeTagList()
    }
}
