/*
 * Binds the WhaleApi interface to its WhaleApiConfig through BaseNet.
 */
package com.mb.whalewidget.net;

import com.obleria.baseframe.network.BaseNet;

public class WhaleApiNet extends BaseNet<WhaleApi> {

    public WhaleApiNet() {
        super(WhaleApi.class, new WhaleApiConfig());
    }
}
