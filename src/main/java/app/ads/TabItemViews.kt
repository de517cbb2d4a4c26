package app.ads

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.mb.whalewidget.R

/**
 * 首页 Tab 自定义视图工具：
 * - 统一自定义tab的文案、样式（大小/字体/透明度/选中态）；
 * - 统一设置 TabLayout.Tab 选中状态。
 */
object TabItemViews {

    /**
     * 创建自定义 Tab 视图
     * @param context Context
     * @param text 标题
     */
    fun createTagView(context: Context, text: String): View {
        // Inflated with a null parent, so root layout params are not applied until TabLayout hosts
        // it as a custom view.
        val tabView = LayoutInflater.from(context).inflate(R.layout.item_tag_selector, null)
        val nameView = tabView.findViewById<TextView>(R.id.tv_item_home_topic_tag)
        nameView?.text = text
        return tabView
    }

    /**
     * 根据选中状态设置 Tab 视觉
     * @param context Context
     * @param tab 目标 Tab
     * @param selected 是否选中
     */
    @SuppressLint("RestrictedApi")
    fun setTabSelected(context: Context, tab: TabLayout.Tab?, selected: Boolean) {
        if (tab == null) return
        // Tabs without a custom view, or whose view lacks the label, are left unchanged.
        val indicatorView = tab.customView ?: return
        val label = indicatorView.findViewById<TextView>(R.id.tv_item_home_topic_tag) ?: return
        // Size is 14dp in both states; only alpha, typeface and selected state differ.
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (selected)  14f else 14f)
        label.alpha = if (selected) 1.0f else 0.95f
        label.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        label.isSelected = selected // 触发 selector 切换
    }

}
