/*
 * Asks the view model for wallpaper categories when the tab is first shown and on each tap of the
 * retry hint. It rebuilds the tab pager each time a category list arrives. The hint layout and the
 * pager container are never shown together.
 */
package com.mb.whalewidget.ui.fragment.wallpaper

import android.widget.LinearLayout
import android.widget.TextView
import app.ads.DensityUtil as ScreenUtils
import app.ads.TabPagerAdapterFactory
import app.ads.ViewUtils
import com.google.android.material.tabs.TabLayout
import com.mb.whalewidget.R
import com.mb.whalewidget.databinding.FragmentThemeBinding
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ui.fragment.BaseLazyFragment
import com.mb.whalewidget.vm.WallpaperViewModel

/**
 * The Wallpaper tab: one WallpaperListFragment page per wallpaper category, under scrollable
 * tabs. Without categories it shows the retry hint, whose tap asks for them again.
 */
class WallpaperFragment : BaseLazyFragment<FragmentThemeBinding, WallpaperViewModel>() {

    override fun onInit(binding: FragmentThemeBinding) {
        super.onInit(binding)
        // Top padding equal to the status-bar height keeps the title clear of the status bar.
        binding.includeTitle.clTitle.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0)
        binding.includeTitle.tvTitle.text = getAppString(R.string.nav_wallpaper)
        ViewUtils.hide(binding.includeTitle.tvCostom)
        ViewUtils.hide(binding.includeTitle.ivHelpBlack)
        // A tap anywhere in the hint's container asks again, and the answer comes back through the
        // tags observer.
        ViewUtils.setClickListenersNoRepeat(binding.layout.findViewById<LinearLayout>(R.id.ll_container)) {
            viewModel?.getWallpaperTags()
        }
        viewModel?.tags?.observe(this) { tags -> showPages(binding, tags) }
    }

    override fun onLazyLoad() {
        viewModel?.getWallpaperTags()
    }

    private fun showPages(binding: FragmentThemeBinding, tags: List<String>?) {
        if (tags.isNullOrEmpty()) {
            // Sets the hint text.
            binding.layout.findViewById<TextView>(R.id.msg).text = "点击更新数据"
            ViewUtils.show(binding.layout)
            ViewUtils.hide(binding.clContainer)
            return
        }
        ViewUtils.hide(binding.layout)
        ViewUtils.show(binding.clContainer)
        // Each category name is both a page's argument and its tab title, so three names give
        // three pages and three tabs.
        val pages = tags.map { WallpaperListFragment.newInstance(it, null) }
        viewModel?.fragments = pages
        binding.includeTab.viewpager.adapter = TabPagerAdapterFactory.create(this, pages, tags)
        binding.includeTab.widgetTablayout.setupWithViewPager(binding.includeTab.viewpager)
        // Scrollable, so any number of category tabs fits in one row.
        binding.includeTab.widgetTablayout.tabMode = TabLayout.MODE_SCROLLABLE
    }
}
