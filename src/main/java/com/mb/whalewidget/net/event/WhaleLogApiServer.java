/*
 * Sends event logs by fetching the WhaleLogApiNet held by NetCenter and forwarding the log list to
 * its WhaleLogApi.
 */
package com.mb.whalewidget.net.event;

import com.mb.whalewidget.net.ApiResponse;

import java.util.ArrayList;
import java.util.Map;

import app.ads.ApiCall;
import app.ads.NetCenter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WhaleLogApiServer {

    /**
     * Private constructor keeps the class static-only.
     */
    private WhaleLogApiServer() {
    }

    public static ApiCall<ApiResponse<Object>> eventLogs(@NonNull @Nullable final ArrayList<Map<String, Object>> logs) {
        // getApi's result is cast to WhaleLogApi before eventLogs is called.
        return ((WhaleLogApi) NetCenter.instance.get(WhaleLogApiNet.class).getApi()).eventLogs(logs);
    }
}
