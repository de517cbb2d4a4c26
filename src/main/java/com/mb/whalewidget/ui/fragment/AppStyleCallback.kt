/*
 * Writes a chosen style's name, param and resource id into the app entry at the fragment's
 * selected tab and app indices, then saves the whole list and posts it on the "TAB_DATA" channel.
 */
package com.mb.whalewidget.ui.fragment

import app.ads.Callback1
import app.ads.EventBus
import com.mb.whalewidget.bean.QuickAppBean
import com.mb.whalewidget.bean.StylesBean
import com.mb.whalewidget.dao.setQuickBeans
import kotlin.jvm.internal.Ref

class AppStyleCallback(
    private val list: Ref.ObjectRef<List<QuickAppBean>>,
    private val fragment: EditDynamicFragment
) : Callback1<StylesBean> {

    override fun invoke(it: StylesBean) {
        // Each of the three writes reads both indices again, so the tab and app indices must be
        // within list.element and that tab's filePaths, or indexing throws.
        list.element[fragment.getSelectedTabIndex()].filePaths[fragment.getSelectedAppIndex()].name = "${it.name}"
        list.element[fragment.getSelectedTabIndex()].filePaths[fragment.getSelectedAppIndex()].packName = "${it.param}"
        list.element[fragment.getSelectedTabIndex()].filePaths[fragment.getSelectedAppIndex()].filePath = it.resId
        // Saving and posting use the same list.element instance that was just changed.
        setQuickBeans(list.element)
        EventBus.channel("TAB_DATA").post(list.element)
    }
}
