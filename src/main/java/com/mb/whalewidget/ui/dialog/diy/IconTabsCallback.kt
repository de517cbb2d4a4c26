/*
 * Turns the icon-category response into tabs, with one DIYIconFragment and one title for each
 * category. It then gives both lists to the tab adapter and refreshes it. Every fragment gets its
 * own IconSelectListener, but all of them share the same path and type refs, so a selection on any
 * tab lands in those refs.
 */
package com.mb.whalewidget.ui.dialog.diy

import androidx.fragment.app.Fragment
import app.ads.JsonUtils2
import app.ads.TabFragmentAdapter
import com.mb.whalewidget.bean.DIYPictureBean
import com.mb.whalewidget.net.ApiResponse
import com.mb.whalewidget.ui.fragment.diy.DIYIconFragment
import kotlin.jvm.internal.Ref

internal class IconTabsCallback(
    private val adapter: TabFragmentAdapter,
    private val tagFragments: MutableList<Fragment>,
    private val tabStr: MutableList<String>,
    private val type: Int,
    private val itemType: Int?,
    private val loadPath: Ref.ObjectRef<String>,
    private val loadType: Ref.IntRef,
) : (ApiResponse<List<DIYPictureBean>>) -> Unit {
    override operator fun invoke(it: ApiResponse<List<DIYPictureBean>>) {
        val data = it.data
        // When the response carries no data, the adapter is still given the existing lists and
        // refreshed.
        if (null != data) {
            for ((position, bean) in data.withIndex()) {
                // Each fragment is inserted at its category's index, ahead of any fragments
                // already in the list.
                tagFragments.add(
                    position,
                    DIYIconFragment.newInstance(
                        type,
                        itemType ?: 0,
                        JsonUtils2.toJson(bean),
                        IconSelectListener(loadPath, loadType)
                    )
                )
                // Titles are appended in category order.
                tabStr.add(bean.classify)
            }
        }

        adapter.setFragments(tagFragments)
        adapter.setTitles(tabStr)
        adapter.notifyDataSetChanged()
    }
}
