/*
 * Builds the home screen: a header with shortcut buttons, a four-column grid of animated entries,
 * and a tab strip tied to a ViewPager whose pages are PreloadFragment instances, one per HomeBean.
 * Tab data comes either from the cached getWidgetInfo result in onLazyLoad or from
 * widgetsLiveData, which onInit observes after getWidgets is requested. Both paths end in
 * bindTabs. bindTabs rebuilds viewModel.fragments, installs the pager adapter and attaches a
 * TabLayoutMediator that calls configureTab for each position. The listener given to newInstance
 * is handed to every page.
 */
package com.mb.whalewidget.ui.fragment.home

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.app.hubert.guide.model.GuidePage
import com.bumptech.glide.Glide
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mb.smart.SmartIslandMainActivity
import com.mb.whalewidget.R
import com.mb.whalewidget.adapter.WebBannerAdapter
import com.mb.whalewidget.bean.HomeBean
import com.mb.whalewidget.dao.SMART_SP
import com.mb.whalewidget.dao.getWidgetInfo
import com.mb.whalewidget.dao.setLetter
import com.mb.whalewidget.dao.setSmartCount
import com.mb.whalewidget.databinding.FragmentHomeMainBinding
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ext.startMemPayActivityByType
import com.mb.whalewidget.ui.activity.MeActivity
import com.mb.whalewidget.ui.activity.diy.DIYActivity
import com.mb.whalewidget.ui.activity.more.LetterActivity
import com.mb.whalewidget.ui.activity.more.WebViewActivity
import com.mb.whalewidget.ui.activity.red.RedEnvelopeActivity
import com.mb.whalewidget.ui.fragment.BaseLazyFragment
import com.mb.whalewidget.vm.HomeViewModel
import app.ads.EventBus
import app.ads.EventTracker2
import app.ads.GuideHelper
import app.ads.ScrollListener as HomeListener
import app.ads.DensityUtil as ScreenUtils
import app.ads.DensityUtil as ScreenUtils2
import app.ads.TabItemViews
import app.ads.TabPagerAdapterFactory
import app.ads.WidgetHelper
import app.ads.gone
import app.ads.invisible
import app.ads.onClick
import app.ads.JsonUtils2.toJson
import app.ads.visible
import kotlin.math.abs
import kotlinx.coroutines.cancel

class HomeFragment : BaseLazyFragment<FragmentHomeMainBinding, HomeViewModel>() {

    /**
     * Set only through newInstance. A fragment built with the plain constructor passes null to
     * each PreloadFragment.
     */
    private var listener: HomeListener? = null
    /**
     * Uses the cached tab list when present. Otherwise it asks the view model to fetch one, and
     * the result reaches bindTabs through the widgetsLiveData observer registered in onInit.
     */
    override fun onLazyLoad() {
        //是否分类缓存
        val list = getWidgetInfo()
        if (list != null) {
            bindTabs(list)
        } else {
            viewModel?.getWidgets()//加载Tab
        }

    }

    /**
     * The grid's models are Int resource ids loaded as GIFs. What happens on a tap depends only on
     * adapter position: 0 opens DIY, 1 opens the smart island screen, 2 switches to a tab, and any
     * other position opens the red envelope screen.
     */
    private fun initBanner(viewModel: HomeViewModel) {
        val mIndicatorHelper = WebBannerAdapter(requireContext(), viewModel.bannerImages)
        binding.headerTag.rvBanner.divider {
            setDrawable(com.mb.whalewidget.R.drawable.divider_horizontal)
            endVisible = true
        }.grid(4).setup {
            addType<Int>(R.layout.item_home_banner)
            onBind {
                val item = getModel<Int>()
                val ivHot: ImageView = findView(R.id.iv_hot)
                // Only the first cell gets the hot badge. The code here never hides it for other
                // positions.
                if (adapterPosition == 0) {
                    ivHot.visible()
                }
                val ivRound: ImageView = findView(R.id.iv_round_app)
                // Ties cell height to screen width, for example 1080 px / 3.75 = 288 px.
                ivRound.layoutParams.height = (ScreenUtils2.getScreenWidth() / 3.75f).toInt()
                Glide.with(requireContext()).asGif().load(item).into(ivRound)
                ivRound.onClick(100) {
                    when (adapterPosition) {
                        0 -> {
                            EventTracker2.trackEventMap(
                                requireContext(),
                                "600015",
                                mapOf("type" to "DIY")
                            )
                            DIYActivity.start(requireContext())
                        }

                        1 -> {
                            EventTracker2.trackEventMap(
                                requireContext(),
                                "600015",
                                mapOf("type" to "灵动养宠")
                            )
                            SmartIslandMainActivity.start(
                                requireContext(),
                                SMART_SP
                            )
                            // Records a smart count of 2 after launching the smart island screen;
                            // the value's meaning is defined by setSmartCount.
                            setSmartCount(2)
                        }

                        2 -> {
                            EventTracker2.trackEventMap(
                                requireContext(),
                                "600015",
                                mapOf("type" to "主题组件")
                            )
                            // The range includes tabCount itself, where getTabAt returns null and
                            // the text falls back to an empty string, so that index never matches.
                            // If both titles exist, the later tab wins because the loop does not
                            // break.
                            for (i in 0..binding.widgetTablayout.tabCount) {
                                val tab = binding.widgetTablayout.getTabAt(i)
                                val text = tab?.text ?: ""
                                if (text == "主题组件" || text == "超级组件") {
                                    binding.viewpager.currentItem = i
                                }
                            }
                        }

                        else -> {
                            EventTracker2.trackEventMap(
                                requireContext(),
                                "600015",
                                mapOf("type" to "红包功能")
                            )
                            RedEnvelopeActivity.startActivity(requireContext())
                        }
                    }
                }
            }
        }.models = viewModel.bannerImages
        // The listener is attached to a WebBannerAdapter that is never set on the RecyclerView
        // above, whose clicks are handled in onBind instead.
        mIndicatorHelper.setListener(BannerItemClickListener())
    }

    fun showGuide() {
        // Highlights the first grid cell, or the whole RecyclerView if no child has been laid out
        // yet. alwaysShow(true) lets the guide appear on every call rather than once per label.
        val view = binding.headerTag.rvBanner.getChildAt(0) ?: binding.headerTag.rvBanner
        GuideHelper.fromFragment(this).setLabel("guideDiy").alwaysShow(true)
            .addPage(
                GuidePage.newInstance().setEverywhereCancelable(true).addHighLight(view)
                    .setLayoutRes(R.layout.layout_wallpaper_guide_page)
                    .setBackgroundColor(resources.getColor(R.color.transparent))
                    .setOnLayoutInflatedListener { view1, controller ->
                        val ivPage = view1.findViewById<ImageView>(R.id.iv_page)
                        ivPage.layoutParams.width = ScreenUtils2.getScreenWidth() / 2
                        Glide.with(this).asGif().load(R.mipmap.icon_guide_page).into(ivPage)
                        // Tapping the guide image dismisses it; setEverywhereCancelable also
                        // allows dismissal by tapping elsewhere.
                        ivPage.onClick {
                            controller.remove()
                        }
                    }
            ).show()
    }

    /**
     * Does nothing until the view model exists. It posts true on the "Load" bus in both the error
     * and success cases. A null list shows the retry layout, whose container click calls
     * getWidgets again (wired in onInit).
     */
    private fun bindTabs(list: List<HomeBean>?) {
        val viewModel = viewModel ?: return
        EventBus.getEventBus("Load").post(true)
        if (list == null) {
            binding.layout.findViewById<TextView>(R.id.msg).text = "点击更新数据"
            binding.coordinator.gone()//显示异常
            binding.layout.visible()//显示异常
        } else {
            binding.coordinator.visible()
            binding.layout.gone()
            // Clears and refills the fragment list before the adapter is created, so pages and
            // tabs stay index-aligned with list. Each page receives its index, its bean serialized
            // to JSON, and the shared listener.
            viewModel.fragments.clear()
            list.forEachIndexed { index, bean ->
                viewModel.fragments.add(index, PreloadFragment.create(index, toJson(bean), listener))
            }
            binding.widgetTablayout.tabMode = TabLayout.MODE_SCROLLABLE
            binding.viewpager.adapter = TabPagerAdapterFactory.create(this, viewModel.fragments)

            // attach() calls configureTab once for each adapter position, so the list must be the
            // same one the fragments were built from.
            TabLayoutMediator(
                binding.widgetTablayout, binding.viewpager
            ) { tab, position -> configureTab(list, tab, position) }.attach()
        }

    }

    /**
     * Each custom tab view is tagged with its position. Tab 0 is styled as selected and then
     * selected explicitly, which also triggers tabSelectedListener if it is already registered.
     */
    private fun configureTab(list: List<HomeBean>, tab: TabLayout.Tab, position: Int) {
        val bean = list[position]
        if (bean != null) {
            tab.text = bean.nameCn
            tab.customView = TabItemViews.createTagView(requireContext(), bean.nameCn)
            if (tab.customView != null) {
                tab.customView?.tag = position
            }
            if (position == 0) {
                if (tab.customView != null) {
                    tab.customView?.isSelected = true
                    TabItemViews.setTabSelected(requireContext(), tab, true)
                }
                tab.select()
            }
        }
    }

    override fun onInit(binding: FragmentHomeMainBinding) {
        super.onInit(binding)
        // Pushes header content below the status bar.
        binding.headerTag.clTop.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0)
        binding.headerTag.tvWidget.onClick {
            MeActivity.startActivity(requireContext())
        }
        binding.headerTag.ivHelpBlack.onClick {
            WebViewActivity.startActivity(
                requireContext(),
                " ${getAppString(R.string.more_tag_item_8)}",
                "http://help.example/android/faq/index.html"
            )
        }
        binding.headerTag.tvVip.onClick {
            startMemPayActivityByType(requireActivity(), "首页")
        }
        binding.headerTag.tvXPanel.onClick {
            WidgetHelper.sendUpdateBroadcast(requireContext())
        }
        binding.headerTag.ivLetter.onClick {
            EventTracker2.trackEventMap(requireContext(), "10501", mapOf("type" to "来自首页"))
            LetterActivity.startActivity(requireContext(), 1)
            // Marks the letter as seen and hides the icon. It reappears only when an "isLetter"
            // event arrives.
            setLetter(true)
            binding.headerTag.ivLetter.gone()
        }
        binding.layout.findViewById<ConstraintLayout>(R.id.cl_load_data).invisible()
        binding.layout.findViewById<LinearLayout>(R.id.ll_container).onClick {
            viewModel?.getWidgets()
        }
        // When the app bar is fully collapsed, for example a totalScrollRange of 600 and an offset
        // of -600, the tab strip takes the status bar height as top padding so it stays clear of
        // the status bar. Any smaller offset resets the padding to zero.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // 当完全滑动时设置顶部padding
            if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                binding.widgetTablayout.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0)
            } else {
                binding.widgetTablayout.setPadding(
                    0, 0, 0, 0
                ) // 恢复原始padding
            }
        })
        viewModel?.let { initBanner(it) }
        viewModel?.let { viewModel ->
            viewModel.widgetsLiveData.observe(this) {
                bindTabs(it)
            }
        }
        // tabSelectedListener is declared below but is a property initialized at construction, so
        // it already exists here.
        binding.widgetTablayout.addOnTabSelectedListener(tabSelectedListener)

        EventBus.getEventBus("isLetter").observe(this) {
            binding.headerTag.ivLetter.visible()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels coroutines launched in this fragment's lifecycleScope.
        lifecycleScope.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes view model info on every resume, not only on first load.
        viewModel?.refreshInfo()
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        // Tracks the selected tab's title, restyles it, and posts false on the "IsShowTop" bus.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            EventTracker2.trackEventMap(
                requireContext(),
                "80002",
                mapOf("type" to "${tab?.text}")
            )
            TabItemViews.setTabSelected(requireContext(), tab, true)
            EventBus.getEventBus("IsShowTop").post(false)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            // 不处理重复选择
        }

        // Reverts the styling applied in onTabSelected.
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            TabItemViews.setTabSelected(requireContext(), tab, false)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(listener: HomeListener): Fragment {
            return HomeFragment().apply {
                this.listener = listener
            }
        }
    }

}
