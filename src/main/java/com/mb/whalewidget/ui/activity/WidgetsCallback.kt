/*
 * Copies the widget list from a home response into a mutable list and passes it to setWidgetInfo;
 * a null response or null data is ignored.
 */
package com.mb.whalewidget.ui.activity

import com.mb.whalewidget.bean.HomeBean
import com.mb.whalewidget.dao.setWidgetInfo
import com.mb.whalewidget.net.ApiResponse

object WidgetsCallback : Function1<ApiResponse<List<HomeBean>>?, Unit> {
    override fun invoke(res: ApiResponse<List<HomeBean>>?) {
        res?.data?.let {
            setWidgetInfo(it.toMutableList())
        }
    }
}
