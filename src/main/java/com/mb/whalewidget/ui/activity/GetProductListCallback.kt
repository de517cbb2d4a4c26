/*
 * Passes the member data of a product-list response to setProductInfo; when the response or its
 * data is null, nothing is stored.
 */
package com.mb.whalewidget.ui.activity

import com.mb.whalewidget.bean.MemberInfoBean
import com.mb.whalewidget.dao.setProductInfo
import com.mb.whalewidget.net.ApiResponse

object GetProductListCallback : Function1<ApiResponse<MemberInfoBean>?, Unit> {
    override fun invoke(res: ApiResponse<MemberInfoBean>?) {
        res?.data?.let {
            setProductInfo(it)
        }
    }
}
