/*
 * Declares the weather service endpoints, one for the region list and one for the weather. Each
 * returns an ApiCall whose payload is wrapped in ApiResponse.
 */
package com.mb.whalewidget.net.event

import app.ads.ApiCall
import app.ads.ApiPath
import app.ads.ApiService
import app.ads.EncodedParam
import com.mb.whalewidget.bean.CitysBean
import com.mb.whalewidget.bean.WeatherBean
import com.mb.whalewidget.net.ApiResponse

/**
 * Binding the config here makes these endpoints use WhaleWeaherApiConfig's interceptors and base
 * address.
 */
@ApiService(
    config = WhaleWeaherApiConfig::class
)
interface WhaleWeatherApi {
    /**
     * 省市区列表
     */
    @ApiPath("/adcode/list")
    fun citys(): ApiCall<ApiResponse<CitysBean>>



    /***
     * 天气
     */
    @ApiPath("/weather/home")
    fun weather(@EncodedParam body: Map<String, Any>): ApiCall<ApiResponse<WeatherBean>>
}
