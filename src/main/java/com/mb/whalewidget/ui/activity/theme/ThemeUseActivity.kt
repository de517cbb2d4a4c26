/*
 * Builds a three-page pager for one theme: each page fragment gets the same theme JSON from the
 * launch intent, and three radio buttons named after the view model's tabs pick the page. Radio
 * and pager listeners keep each other in step. The first button is checked last, so the pager
 * starts on page 0.
 */
package com.mb.whalewidget.ui.activity.theme

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ads.clickNoRepeat
import com.mb.whalewidget.databinding.ActivityThemeUseBinding
import com.mb.whalewidget.ui.fragment.theme.ThemeIconFragment
import com.mb.whalewidget.ui.fragment.theme.ThemeWallpaperFragment
import com.mb.whalewidget.ui.fragment.theme.ThemeWidgetFragment
import com.mb.whalewidget.vm.ThemeUseViewModel
import com.obleria.baseframe.base.BaseActivity

/**
 * Using a theme (theme detail "use"): its widgets, its app icons and its wallpaper, one tab each
 * (ThemeUseViewModel.tabs), all read from the theme JSON the detail screen hands over.
 */
class ThemeUseActivity : BaseActivity<ActivityThemeUseBinding, ThemeUseViewModel>() {

    companion object {
        const val EXTRA_THEME_JSON = "themeJson"
        const val EXTRA_TITLE = "title"

        fun startActivity(context: Context, themeJson: String, title: String) {
            context.startActivity(
                Intent(context, ThemeUseActivity::class.java)
                    .putExtra(EXTRA_THEME_JSON, themeJson)
                    .putExtra(EXTRA_TITLE, title)
            )
        }
    }

    override fun initView(binding: ActivityThemeUseBinding, savedInstanceState: Bundle?) {
        // A missing JSON extra becomes an empty string, so each fragment still gets a non-null
        // argument.
        val json = intent.getStringExtra(EXTRA_THEME_JSON).orEmpty()
        binding.includeTitle.tvTitle.text = intent.getStringExtra(EXTRA_TITLE)
        binding.includeTitle.ivBack.clickNoRepeat { finish() }
        // Without a view model the title and back arrow are still set, but no pages are built.
        val vm = viewModel ?: return
        // The order must match the button order below: page 0 is the widget fragment under
        // rbLarge, and page 2 is the wallpaper fragment under rbSmall.
        vm.fragments = mutableListOf(
            ThemeWidgetFragment.newInstance(json),
            ThemeIconFragment.newInstance(json),
            ThemeWallpaperFragment.newInstance(json),
        )
        val tabs = listOf(binding.rbLarge, binding.rbMedium, binding.rbSmall)
        // vm.tabs needs at least three entries, and only the first three name buttons.
        tabs.forEachIndexed { index, tab -> tab.text = vm.tabs[index].name }
        // Only the shown page is resumed, which is when a BaseLazyFragment loads.
        binding.viewpager.adapter = object :
            FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = vm.fragments.size
            override fun getItem(position: Int): Fragment = vm.fragments[position]
        }
        binding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                tabs[position].isChecked = true
            }
        })
        // Maps the checked button back to its index in tabs, which is also its page index.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            binding.viewpager.currentItem = tabs.indexOfFirst { it.id == checkedId }
        }
        // Runs after both listeners are set, so the radio listener also moves the pager to page 0.
        tabs[0].isChecked = true
    }
}
