package com.mb.whalewidget.wxapi

import android.app.Activity
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import app.ads.EventBus
import app.ads.WxApiHolder

/**
 * WeChat's sign-in answer: an authorised login's code goes to WX_ENTRY_CALLBACK, where the login
 * screens exchange it for the user's token.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (WxApiHolder.getApi()?.handleIntent(intent, this) != true) finish()
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.key<String>("WX_ENTRY_CALLBACK").post(resp.code)
        }
        finish()
    }
}
