/*
 * Provides static entry points for the weather service: each method fetches the WhaleWeatherApiNet
 * held by NetCenter, takes its API proxy and returns the resulting ApiCall untouched.
 */
package com.mb.whalewidget.net.event;

import com.mb.whalewidget.bean.CitysBean;
import com.mb.whalewidget.bean.WeatherBean;
import com.mb.whalewidget.net.ApiResponse;

import java.util.Map;

import app.ads.ApiCall;
import app.ads.EncodedParam;
import app.ads.NetCenter;
import app.ads.NonNull2;

public class WhaleWeatherApiServer {

    private WhaleWeatherApiServer() {
    }


    public static ApiCall<ApiResponse<CitysBean>> citys() {
        return NetCenter
                .instance
                .get(WhaleWeatherApiNet.class)
                .getApi()
                .citys();
    }


    public static ApiCall<ApiResponse<WeatherBean>> weather(@NonNull2 @EncodedParam Map<String,Object> map) {
        return NetCenter
                .instance
                .get(WhaleWeatherApiNet.class)
                .getApi()
                .weather(map);
    }

}
