/*
 * Builds one tab page of a widget preview screen: the fragment is created with a tab index, shows
 * only the matching one of five item groups, and fills tiles in all five groups. Data flows from
 * newInstance, which stores the index in the arguments bundle, into onBindingReady, which reads it
 * back and then does three things in order: it sets visibility, attaches click listeners and asks
 * the view model to render a widget into each tile. Each tile is tied to an integer. Its click
 * listener opens EditDetailsActivity with that integer, and its loadWidget call passes the same
 * integer. startFanAnimation is a separate entry point that animates a frame inside the third
 * group and needs the view to still be bound.
 */
package com.mb.whalewidget.ui.fragment.home

import android.os.Bundle
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.mb.whalewidget.R
import com.mb.whalewidget.databinding.FragmentProloadBinding
import com.mb.whalewidget.ui.activity.EditDetailsActivity
import com.mb.whalewidget.ui.fragment.BaseLazyFragment
import com.mb.whalewidget.vm.EditWidgetViewModel
import util.Setup
import util.hideView
import util.setDebouncedClick
import util.showView

/**
 * The binding and viewModel used below are not declared in this class. They are reached through
 * BaseLazyFragment, typed by the FragmentProloadBinding and EditWidgetViewModel parameters.
 */
class PreloadFragment1 : BaseLazyFragment<FragmentProloadBinding, EditWidgetViewModel>() {
    companion object {
        @JvmStatic
        fun newInstance(tabId: Int): Fragment {
            // The tab index travels in the arguments bundle, not in a constructor parameter.
            // Android recreates fragments through the no-argument constructor and restores their
            // arguments, so the index survives recreation.
            return PreloadFragment1().apply {
                arguments = Bundle().apply {
                    // The key "data" must match the getInt call in onBindingReady. If only one
                    // side were renamed, getInt would find no key and return 0, and every page
                    // would silently show the first group.
                    putInt("data", tabId)
                }
            }
        }
    }
    
    /**
     * Runs once the view binding exists. The base implementation is called first, then
     * Setup.prepare. Visibility, listeners and widget loading follow in that order, all on the
     * same binding instance.
     */
    override fun onBindingReady(binding: FragmentProloadBinding) {
        super.onBindingReady(binding)
        // Called before any view in this binding is touched, so the later steps run after whatever
        // it prepares.
        Setup.prepare()

        // getInt returns a non-null Int and yields 0 when the key is absent, so the elvis fallback
        // only applies when arguments itself is null. Example: newInstance(3) stores 3 under
        // "data", tabId becomes 3, and the branch below shows item4 and hides the rest. Missing
        // arguments give 0 and show item1.
        val tabId = arguments?.getInt("data") ?: 0
        // Only the item group for the selected tab is visible
        if (tabId == 0) {
            // Each branch sets all five groups explicitly, so the result does not depend on how
            // the layout inflated them. A tabId outside 0 to 4 matches no branch and leaves all
            // five groups with their inflated visibility.
            binding.item1.llItem1.showView()
            binding.item2.llItem2.hideView()
            binding.item3.llItem3.hideView()
            binding.item4.llItem4.hideView()
            binding.item5.llItem5.hideView()
        } else if (tabId == 1) {
            binding.item1.llItem1.hideView()
            binding.item2.llItem2.showView()
            binding.item3.llItem3.hideView()
            binding.item4.llItem4.hideView()
            binding.item5.llItem5.hideView()
        } else if (tabId == 2) {
            binding.item1.llItem1.hideView()
            binding.item2.llItem2.hideView()
            binding.item3.llItem3.showView()
            binding.item4.llItem4.hideView()
            binding.item5.llItem5.hideView()
        } else if (tabId == 3) {
            binding.item1.llItem1.hideView()
            binding.item2.llItem2.hideView()
            binding.item3.llItem3.hideView()
            binding.item4.llItem4.showView()
            binding.item5.llItem5.hideView()
        } else if (tabId == 4) {
            binding.item1.llItem1.hideView()
            binding.item2.llItem2.hideView()
            binding.item3.llItem3.hideView()
            binding.item4.llItem4.hideView()
            binding.item5.llItem5.showView()
        }

        // Inside binding.apply, item1 through item5 resolve to the binding's included layouts,
        // while requireContext still resolves to the fragment. Listeners are attached to every
        // group, including the ones just hidden, so switching visibility later needs no re-wiring.
        binding.apply {
            //items click
            item1.apply {
                // Each listener passes the integer that also appears in the view's name and in
                // that view's loadWidget call below. A tap therefore opens the editor for the
                // widget rendered in the tapped tile. requireContext runs at tap time and throws
                // IllegalStateException if the fragment is no longer attached.
                ll10013.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 10013) }
                ll10008.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 10008) }
                ll1025.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 1025) }
                ll5027.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 5027) }
                ll25003.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 25003) }
                ll3036.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 3036) }
                ll4020.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 4020) }
                ll4024.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 4024) }
            }

            item2.apply {
                ll10004.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 10004) }
                // item2 has its own ll10008 view, separate from item1's, and the same integer is
                // passed for it. One integer can back tiles in several groups, each with its own
                // listener.
                ll10008.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 10008) }
                ll10005.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 10005) }
                ll10010.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 10010) }
                ll10022.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 10022) }
                ll10023.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 10023) }
                ll10016.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 10016) }
                ll10017.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 10017) }
            }

            item3.apply {
                // item3 repeats integers used in item1, 25003 here and 10013 below, on its own
                // views.
                ll25003.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 25003) }
                ll25001.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 25001) }
                ll25005.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 25005) }
                ll25002.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 25002) }
                ll25004.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 25004) }
                ll25008.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 25008) }
                ll10013.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 10013) }
                ll10012.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 10012) }
                ll9005.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 9005) }
            }

            item4.apply {
                // item4's ll3036 shares its integer with item1's ll3036. Both get listeners here
                // and both are loaded separately further down.
                ll3035.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 3035) }
                ll3036.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 3036) }
                ll3004.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 3004) }
                ll3009.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 3009) }
                ll3031.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 3031) }
                ll3032.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 3032) }
                ll3029.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 3029) }
                ll3030.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 3030) }
            }

            item5.apply {
                // item5's ll5027 listener below reuses an integer already wired in item1. The
                // listener for each view is independent of the other.
                ll5028.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 5028) }
                ll5029.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 5029) }
                ll5026.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 5026) }
                ll5027.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 5027) }
                ll5039.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 5039) }
                ll5040.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 5040) }
                ll5001.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 5001) }
                ll5008.setDebouncedClick { EditDetailsActivity.launcher.launch(requireContext(), 5008) }
            }

            // With a null viewModel this block is skipped, and no widgets are rendered while the
            // click listeners above stay attached. Inside apply, loadWidget resolves to the view
            // model. Each call passes the context, the tile's integer, the target view, three zero
            // arguments and two flags. isInScreenFragment is true in every call; isShowEdit is set
            // per tile.
            viewModel?.apply {
                //item1
                loadWidget(
                    requireContext(),
                    10013,
                    binding.item1.ll10013,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = true,
                )
                // Same integer as item2.ll10008, loaded again into item1's own view. Each call
                // renders into the view it names, so duplicate integers do not share a view.
                loadWidget(
                    requireContext(),
                    10008,
                    binding.item1.ll10008,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = true,
                )
                // isShowEdit is false for this tile while its neighbours pass true. The flag is
                // chosen per tile rather than per group.
                loadWidget(
                    requireContext(),
                    1025,
                    binding.item1.ll1025,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = false,
                )
                loadWidget(
                    requireContext(),
                    5027,
                    binding.item1.ll5027,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = true,
                )
                // Only item1's ll25003 is passed to loadWidget in this block.
                loadWidget(
                    requireContext(),
                    25003,
                    binding.item1.ll25003,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = false,
                )
                loadWidget(
                    requireContext(),
                    3036,
                    binding.item1.ll3036,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = true,
                )
                // Although placed among the item1 calls, this one targets item4's ll3036. The
                // grouping comments only order the calls; each call's view argument decides where
                // the widget goes.
                loadWidget(
                    requireContext(),
                    3036,
                    binding.item4.ll3036,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = true,
                )
                loadWidget(
                    requireContext(),
                    4020,
                    binding.item1.ll4020,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = false,
                )
                loadWidget(
                    requireContext(),
                    4024,
                    binding.item1.ll4024,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = false,
                )

                //item2
                loadWidget(
                    requireContext(),
                    10004,
                    binding.item2.ll10004,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = true,
                )
                // The item2 calls run in a different order from the listener setup above. Order
                // does not matter here because each call names its target view directly.
                loadWidget(
                    requireContext(),
                    10005,
                    binding.item2.ll10005,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = true,
                )
                loadWidget(
                    requireContext(),
                    10008,
                    binding.item2.ll10008,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = true,
                )
                loadWidget(
                    requireContext(),
                    10010,
                    binding.item2.ll10010,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = true,
                )
                loadWidget(
                    requireContext(),
                    10022,
                    binding.item2.ll10022,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = false,
                )
                loadWidget(
                    requireContext(),
                    10023,
                    binding.item2.ll10023,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = false,
                )
                loadWidget(
                    requireContext(),
                    10016,
                    binding.item2.ll10016,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = true,
                )
                loadWidget(
                    requireContext(),
                    10017,
                    binding.item2.ll10017,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = true,
                )

                //item3
                loadWidget(
                    requireContext(),
                    25001,
                    binding.item3.ll25001,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = false,
                )
                // 25005, 25002 and 25004 pass isShowEdit true, while 25001 and 25008 around them
                // pass false.
                loadWidget(
                    requireContext(),
                    25005,
                    binding.item3.ll25005,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = true,
                )
                loadWidget(
                    requireContext(),
                    25002,
                    binding.item3.ll25002,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = true,
                )
                loadWidget(
                    requireContext(),
                    25004,
                    binding.item3.ll25004,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = true,
                )
                loadWidget(
                    requireContext(),
                    25008,
                    binding.item3.ll25008,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = false,
                )
                // item3's ll10012 is loaded here. Its other integer, 10013, is loaded by the last
                // call in this block.
                loadWidget(
                    requireContext(),
                    10012,
                    binding.item3.ll10012,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = true,
                )
                loadWidget(
                    requireContext(),
                    9005,
                    binding.item3.ll9005,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = false,
                )

                //item4
                loadWidget(
                    requireContext(),
                    3035,
                    binding.item4.ll3035,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = true,
                )
                loadWidget(
                    requireContext(),
                    3004,
                    binding.item4.ll3004,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = true,
                )
                loadWidget(
                    requireContext(),
                    3009,
                    binding.item4.ll3009,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = true,
                )
                // The last four item4 tiles, 3031, 3032, 3029 and 3030, all pass isShowEdit false,
                // while 3035, 3004 and 3009 pass true.
                loadWidget(
                    requireContext(),
                    3031,
                    binding.item4.ll3031,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = false,
                )
                loadWidget(
                    requireContext(),
                    3032,
                    binding.item4.ll3032,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = false,
                )
                loadWidget(
                    requireContext(),
                    3029,
                    binding.item4.ll3029,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = false,
                )
                loadWidget(
                    requireContext(),
                    3030,
                    binding.item4.ll3030,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = false,
                )

                //item5
                loadWidget(
                    requireContext(),
                    5028,
                    binding.item5.ll5028,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = true,
                )
                loadWidget(
                    requireContext(),
                    5029,
                    binding.item5.ll5029,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = true,
                )
                loadWidget(
                    requireContext(),
                    5026,
                    binding.item5.ll5026,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = true,
                )
                loadWidget(
                    requireContext(),
                    5039,
                    binding.item5.ll5039,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = true,
                )
                loadWidget(
                    requireContext(),
                    5040,
                    binding.item5.ll5040,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = true,
                )
                // 5001 and 5008 pass isShowEdit false, unlike the five item5 calls before them.
                loadWidget(
                    requireContext(),
                    5001,
                    binding.item5.ll5001,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = false,
                )
                loadWidget(
                    requireContext(),
                    5008,
                    binding.item5.ll5008,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = false,
                )

                // Runs after the item5 calls and targets item3's ll10013, using the same integer
                // as the very first call, which targeted item1's ll10013. Each loads into its own
                // view.
                loadWidget(
                    requireContext(),
                    10013,
                    binding.item3.ll10013,
                    0,
                    0,
                    0,
                    isInScreenFragment = true,
                    isShowEdit = true,
                )
            }
        }
    }

    /**
     * Empty override. All setup for this page happens in onBindingReady.
     */
    override fun onLazyInit() {

    }

    /**
     * 启动风扇旋转动画
     */
    fun startFanAnimation() {
        // The rotation comes from the R.anim resource. requireContext throws IllegalStateException
        // if the fragment is detached when this is called.
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_fan_rotate_running)
        // A LayoutAnimationController applies the loaded animation to each child of the ViewGroup
        // it is set on, not to the group itself. The rotation therefore acts on fl_fan_page's
        // children.
        val controller = LayoutAnimationController(animation)
        // The frame is looked up by id inside item3's include25003 layout through binding. This
        // method therefore only works between view creation and onDestroyView, while the binding
        // is bound.
        val fanPageFrame = binding.item3.include25003.findViewById<FrameLayout>(R.id.fl_fan_page)
        fanPageFrame.layoutAnimation = controller
        // Setting layoutAnimation alone does not run it. startLayoutAnimation makes the controller
        // play on the frame's next layout pass.
        fanPageFrame.startLayoutAnimation()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
