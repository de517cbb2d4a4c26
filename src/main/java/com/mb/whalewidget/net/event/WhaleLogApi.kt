/*
 * Declares one POST call to /app/analysis that sends a list of event maps; WhaleLogApiConfig
 * supplies its base URL and HTTP client.
 */
package com.mb.whalewidget.net.event

import com.mb.whalewidget.net.ApiResponse
import app.ads.ApiCall
import app.ads.ApiService
import app.ads.HttpPost
import app.ads.RequestData

@ApiService(config = WhaleLogApiConfig::class)
interface WhaleLogApi {
    @HttpPost("/app/analysis")
    fun eventLogs(@RequestData eventLogs: ArrayList<Map<String, Any>>): ApiCall<ApiResponse<Any>>
}
