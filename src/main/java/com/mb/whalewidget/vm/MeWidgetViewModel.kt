/*
 * Filters the stored widgets by type.
 */
package com.mb.whalewidget.vm

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.obleria.baseframe.base.BaseViewModel
import com.mb.whalewidget.bean.DataSoureBean
import com.mb.whalewidget.dao.getMyWidgets

class MeWidgetViewModel(app: Application) : BaseViewModel(app) {
    /**
     * Builds a new list of the widgets from getMyWidgets whose itemType equals tagId, keeping
     * stored order; it is empty when nothing matches or getMyWidgets returns null.
     */
    fun getDataByTagId(tagId: Int): MutableList<DataSoureBean> {
        var mData: MutableList<DataSoureBean> = mutableListOf()
        var widgetBeanList = getMyWidgets()
        widgetBeanList?.let {
            for (item in widgetBeanList) {
                if (tagId == item.itemType) {
                    mData.add(item)
                }
            }
        }
        return mData

    }

    override fun onOwnerCreate(lifecycleOwner: LifecycleOwner) {

    }
}
