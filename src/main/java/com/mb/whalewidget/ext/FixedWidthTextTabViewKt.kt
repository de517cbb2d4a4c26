/*
 * Adds animated text scaling to TabLayout tabs built from FixedWidthTextTabView. attachTabScaling
 * installs one selection listener per TabLayout, guarded by a view tag. The listener animates the
 * visible text between the configured sizes and recolors it. It keeps running animators in a map
 * keyed by text view, which is shared with a detach listener that cancels them. setTabTexts
 * rebuilds the tabs with these custom views and attaches the listener first. The mediator helpers
 * wrap TabLayoutMediator so pages can supply custom tab views.
 */
package com.mb.whalewidget.ext

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import app.ads.DensityUtil
import app.ads.DeviceStatus
import app.ads.ScaleConfig
import app.ads.TabSelectCallback
import app.ads.TabViewFactory
import com.mb.whalewidget.R

import java.util.HashMap

/**
 * Default sizes are 16 for selected and 14 for unselected, each passed through DensityUtil.dpToPx
 * once when this file's top-level properties initialise.
 */
private val defaultScaleConfig = ScaleConfig(
    selectedSize = DensityUtil.dpToPx(16f),
    unselectedSize = DensityUtil.dpToPx(14f)
)


fun getDefaultScaleConfig(): ScaleConfig = defaultScaleConfig

/**
 * 配置TabLayout的缩放配置
 */
fun TabLayout.attachTabScaling(
    config: ScaleConfig = defaultScaleConfig,
    callback: TabSelectCallback?
) {
    // The tag is set once the listener is installed, so later calls return here and keep the first
    // call's config and callback.
    if (this.getTag(R.id.tag_tabLayout_scale_ext) != null) {
        return
    }
    // Each text view has at most one running animator; an entry is removed when its animator ends.
    val tabAnimations = HashMap<TextView, ValueAnimator>()
    // Cancel running animations once the layout is detached (immediately if it is not attached)
    if (!ViewCompat.isAttachedToWindow(this)) {
        tabAnimations.forEach { (_, animator) -> animator.cancel() }
    }
    run {
        // The listener removes itself on the first detach, cancelling every animator still in the
        // map at that moment.
        addOnAttachStateChangeListener(
            object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {}
                override fun onViewDetachedFromWindow(view: View) {
                    removeOnAttachStateChangeListener(this)
                    tabAnimations.forEach { (_, animator) -> animator.cancel() }
                }
            }
        )
    }
    val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            val customView = tab.customView
            val fixedTabView = customView as? FixedWidthTextTabView
            fixedTabView?.let { tv ->
                val selectedSize = config.selectedSize
                val unSelectSize = config.unselectedSize
                // When both sizes are equal, neither the size nor the color changes, but the
                // callback still fires.
                if (selectedSize != unSelectSize) {
                    animateTabTextSize(tv.dynamicSizeTextView, selectedSize, true)
                    DeviceStatus.setTextColor(tv.dynamicSizeTextView, Color.parseColor("#292929"))
                }
                callback?.onTabPicked(tab.position)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            val customView = tab.customView
            val fixedTabView = customView as? FixedWidthTextTabView
            fixedTabView?.let { tv ->
                val selectedSize = config.selectedSize
                val unSelectSize = config.unselectedSize
                if (selectedSize != unSelectSize) {
                    animateTabTextSize(tv.dynamicSizeTextView, unSelectSize, false)
                    DeviceStatus.setTextColor(tv.dynamicSizeTextView, Color.parseColor("#929292"))
                }
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab) {}

        private fun animateTabTextSize(stv: ScaleTexViewTabView, size: Int, isSelected: Boolean) {
            cancelTabAnimation(tabAnimations, stv)
            val textSize = stv.textSize
            val animator = ValueAnimator.ofInt(textSize.toInt(), size)
            animator.duration = 50
            animator.addUpdateListener { animation ->
                applyAnimatedTextSize(stv, size, animation)
            }
            animator.addListener(object :Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {
                    // While this flag is set, each frame's size change redraws without
                    // remeasuring; the hidden view already fixes the tab's width.
                    stv.skipRequestLayout = true
                }

                override fun onAnimationEnd(animation: Animator) {

                }
                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            animator.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // The final size and bold are applied while layout requests are still
                        // suppressed, so they also cause no layout pass.
                        DeviceStatus.setTextSize(stv, size)
                        if (config.boldSelected) {
                            DeviceStatus.setBold(stv, isSelected)
                        }
                        stv.skipRequestLayout = false
                        tabAnimations.remove(stv)
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
            tabAnimations[stv] = animator
            animator.start()
        }

        /**
         * 应用动画过程中字体大小的变化
         */
        private fun applyAnimatedTextSize(
            stv: ScaleTexViewTabView,
            size: Int,
            animation: ValueAnimator
        ) {
            // ofInt produces Int values; any other value type is ignored.
            val value = animation.animatedValue
            val animatedSize = value as? Int
            animatedSize?.let {
                DeviceStatus.setTextSize(stv, it)
            }
        }
    }
    addOnTabSelectedListener(tabSelectedListener)

    setTag(R.id.tag_tabLayout_scale_ext, tabSelectedListener)
}


fun TabLayout.setTabTexts(textList: List<String>, textColor: Int, scale: ScaleConfig = defaultScaleConfig) {
    // If scaling is already attached, the scale passed here only sets the initial sizes below; the
    // listener keeps its original config.
    this.removeAllTabs()
    attachTabScaling(scale, null)
    textList.forEachIndexed { _, textStr ->
        val textTab = this.newTab()
        val context = textTab.view.context
        val textTabLayoutRoot = FixedWidthTextTabView(context)
        textTab.customView = textTabLayoutRoot
        textTabLayoutRoot.boundSizeTextView.text = textStr
        // The hidden view uses the selected size and bold, the widest state, so the tab's width
        // never changes. The visible view starts at the unselected size, for example 14 against
        // 16.
        DeviceStatus.setTextSize(textTabLayoutRoot.boundSizeTextView, scale.selectedSize)
        if (scale.boldSelected) {
            DeviceStatus.setBold(textTabLayoutRoot.boundSizeTextView, true)
        }
        textTabLayoutRoot.dynamicSizeTextView.text = textStr
        DeviceStatus.setTextSize(
            textTabLayoutRoot.dynamicSizeTextView,
            scale.unselectedSize
        )
        // This color lasts until the first select or unselect, when the listener replaces it with
        // its fixed colors.
        textTabLayoutRoot.dynamicSizeTextView.setTextColor(textColor)
        // TabLayout selects the first tab added to an empty layout, so that tab immediately
        // animates to the selected size.
        this.addTab(textTab)
    }
}


/**
 * 取消某个TextView上的动画
 */
private fun cancelTabAnimation(
    tabAnimations: HashMap<TextView, ValueAnimator>,
    stv: TextView
) {
    cancelAnimation(tabAnimations, stv)
}

private fun cancelAnimation(
    tabAnimations: HashMap<TextView, ValueAnimator>,
    view: TextView
) {
    val animatorView = tabAnimations[view]
    animatorView?.cancel()
}

fun TabLayout.createTabLayoutMediator(
    vp: ViewPager2,
    onInit: (TabLayout.Tab, Int) -> Unit
): TabLayoutMediator {
    // The returned mediator links nothing until the caller calls attach().
    return TabLayoutMediator(this, vp) { tab, index ->
        onInit.invoke(tab, index)
    }
}

inline fun <reified T : View> TabLayout.createMediatorByCustomTabView(
    vp: ViewPager2,
    config: TabViewFactory<T>
): TabLayoutMediator {
    return createTabLayoutMediator(vp)
    { tab, i ->
        val context = tab.view.context
        // Each tab gets a new view from the factory, which is then bound to the tab's page
        // position.
        val view: T = config.create(context)
        tab.customView = view
        config.bind(view, i)
    }
}
