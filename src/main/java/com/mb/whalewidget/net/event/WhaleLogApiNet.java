/*
 * Passes the WhaleLogApi type and a new WhaleLogApiConfig to BaseNet's constructor.
 */
package com.mb.whalewidget.net.event;

import com.obleria.baseframe.network.BaseNet;

public class WhaleLogApiNet extends BaseNet<WhaleLogApi> {

    public WhaleLogApiNet() {
        super(WhaleLogApi.class, new WhaleLogApiConfig());
    }
}
