package com.mb.whalewidget.net.event

import com.mb.whalewidget.net.ApiResponse
import z2.NetCall
import z2.NetService
import z2.PostPath
import z2.RequestData

/**
 * Sends all event maps as one JSON array body; an empty list still makes a request.
 */
@NetService(config = WhaleLogApiConfig::class)
interface WhaleLogApi {
    @PostPath("/app/analysis")
    fun eventLogs(@RequestData eventLogs: ArrayList<Map<String, Any>>): NetCall<ApiResponse<Any>>
}
