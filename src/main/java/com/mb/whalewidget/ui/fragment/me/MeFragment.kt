/*
 * Builds one page per size tab of the view model, names up to five radio buttons after those tabs
 * and links the buttons and the pager both ways. The page list lives in the view model and is
 * rebuilt on each init.
 */
package com.mb.whalewidget.ui.fragment.me

import androidx.viewpager.widget.ViewPager
import app.ads.FragmentListPagerAdapter
import app.ads.setOnClickNoRepeat
import com.mb.whalewidget.R
import com.mb.whalewidget.databinding.FragmentMeBinding
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.vm.MeViewModel
import com.obleria.baseframe.base.BaseFragment

/**
 * "My widgets": one MeWidgetFragment page per size tab of MeViewModel (the tab id is the page's
 * size tag), switched by the radio buttons or by swiping.
 */
class MeFragment : BaseFragment<FragmentMeBinding, MeViewModel>() {

    override fun onInit(binding: FragmentMeBinding) {
        super.onInit(binding)
        val vm = viewModel ?: return
        binding.includeTitle.tvTitle.text = getAppString(R.string.my_widget)
        binding.includeTitle.ivBack.setOnClickNoRepeat { requireActivity().finish() }
        val buttons = listOf(binding.rbExtraSmall, binding.rbSmall, binding.rbMedium, binding.rbLarge, binding.rbSuperLarge)
        // Cleared first because the view model can outlive this view; without this, a second init
        // would add a second set of pages.
        vm.fragments.clear()
        // themeTabs may hold at most five tabs, one for each button.
        vm.themeTabs.forEachIndexed { index, tab ->
            buttons[index].text = tab.name
            vm.fragments.add(MeWidgetFragment.newInstance(tab.id))
        }
        binding.viewpager.adapter = FragmentListPagerAdapter(childFragmentManager, vm.fragments)
        // Keeps every page alive, so swiping back to a page does not rebuild it.
        binding.viewpager.offscreenPageLimit = vm.fragments.size
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val page = buttons.indexOfFirst { it.id == checkedId }
            if (page >= 0) binding.viewpager.currentItem = page
        }
        binding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                buttons[position].isChecked = true
            }
        })
        // Runs once the radio listener exists, so the pager also lands on page 0.
        buttons[0].isChecked = true
    }
}
