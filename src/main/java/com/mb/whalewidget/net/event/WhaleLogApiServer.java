package com.mb.whalewidget.net.event;

import com.mb.whalewidget.net.ApiResponse;

import java.util.ArrayList;
import java.util.Map;

import z2.Call;
import z2.NetManager;
import z2.NonNull;
import z2.Nullable;

public class WhaleLogApiServer {

    private WhaleLogApiServer() {
    }

    public static Call<ApiResponse<Object>> eventLogs(@NonNull @Nullable final ArrayList<Map<String, Object>> logs) {
        // Looks up the shared WhaleLogApiNet on every call and forwards logs as given.
        return ((WhaleLogApi) NetManager.instance.getNet(WhaleLogApiNet.class).getApi()).eventLogs(logs);
    }
}
