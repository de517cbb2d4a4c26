/*
 * Registers the weather API with the shared network base by pairing WhaleWeatherApi with a
 * WhaleWeaherApiConfig.
 */
package com.mb.whalewidget.net.event;

import com.obleria.baseframe.network.BaseNet;

public class WhaleWeatherApiNet extends BaseNet<WhaleWeatherApi> {

    public WhaleWeatherApiNet() {
        super(WhaleWeatherApi.class, new WhaleWeaherApiConfig());
    }
}
