/*
 * Receives WeChat SDK callbacks: the launching intent goes to the shared API object, which calls
 * onResp, and payment responses are posted under the "WX_PAY_CALLBACK" key.
 */
package com.mb.whalewidget.wxapi

import android.app.Activity
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import app.ads.EventBus
import app.ads.WxApiHolder

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val api = WxApiHolder.getApi()
        // When getApi returns null, no callback arrives and finish is never called.
        api?.handleIntent(intent, this)
    }
    override fun onReq(req: BaseReq?) {}
    override fun onResp(resp: BaseResp?) {
        // Type 5 is a payment response
        if (resp?.type == 5) {
            EventBus.key("WX_PAY_CALLBACK").post(resp)
        }
        finish()
    }
}
