/*
 * Raises the fragment's icon count by one, never above 3, and keeps the add and subtract buttons,
 * the count label and the tab visibility in step with it. Every tap re-enables the subtract
 * button, because the count afterwards is at least its old value.
 */
package com.mb.whalewidget.ui.fragment

import android.widget.ImageView
import app.ads.Callback1
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.QuickAppBean
import com.mb.whalewidget.databinding.IncludeMultiLayoutBinding
import kotlin.jvm.internal.Ref

class IncreaseIconCountCallback(
    private val binding: IncludeMultiLayoutBinding,
    private val fragment: EditDynamicFragment,
    private val list: Ref.ObjectRef<List<QuickAppBean>>
) : Callback1<ImageView> {

    override fun invoke(it: ImageView) {
        binding.ivIconSub.setImageResource(R.drawable.ic_icon_subtrack_black)
        binding.ivIconSub.isEnabled = true
        // At a count of 3 only the subtract button changes; e.g. 1 becomes 2 and add stays active,
        // while 2 becomes 3 and add is greyed out and disabled.
        if (fragment.getItemNumber2() < 3) {
            fragment.setItemNumber2(fragment.getItemNumber2() + 1)
            if (fragment.getItemNumber2() == 3) {
                binding.ivIconAdd.setImageResource(R.drawable.ic_icon_add_unable)
                fragment.setItemNumber2(3)
                binding.ivIconAdd.isEnabled = false
                binding.tvIconCount.text = "${fragment.getItemNumber2()}"
                // Both branches show the new count and pass the shared list to the fragment so the
                // tab visibility follows the count.
                fragment.updateTabVisibilityStatic(list.element)
            } else {
                binding.ivIconAdd.setImageResource(R.drawable.ic_icon_add_black)
                binding.tvIconCount.text = "${fragment.getItemNumber2()}"
                fragment.updateTabVisibilityStatic(list.element)
            }
        }
    }
}
