/*
 * Builds the parts of an OkHttp request from the current session. Headers come from the session's
 * buildParams. A body is either an empty placeholder object or a JSON object whose one "data"
 * field holds an encrypted, signed payload. Every call reads the signing key from AppInitFacade's
 * session and the encryption key material from its storage, so both must be populated before a
 * body is built.
 */
package com.mb.whalewidget.net;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import app.ads.AppInitFacade;
import app.ads.ConfigStore2;
import app.ads.Crypto;
import app.ads.EmptyBody;
import app.ads.SignUtil;

public class RequestParamsFactory {
    public static Map<String, String> getHeader(Context context, long ts) {
        return AppInitFacade.getInstance().getSession().buildParams(context, ts);
    }

    /**
     * Null or empty data yields the EmptyBody JSON instead of a signed payload; anything else
     * becomes {"data": <encrypted text>}.
     */
    public static String buildBody(Context context, String data, long ts) {
        if (TextUtils.isEmpty(data)) {
            return buildVoidBody();
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("data", signBody(context, data, ts));
            return new Gson().toJson(map);
        }
    }

    /**
     * Session headers replace any headers of the same name already on the builder, because
     * header() overwrites rather than appends.
     */
    public static Request.Builder buildHeader(Context context, Request.Builder builder, long ts) {
        Map<String, String> headerMap = getHeader(context, ts);
        if (headerMap != null && headerMap.size() > 0) {
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        // Accept-Encoding is stripped whether the caller or the session set it.
        builder.removeHeader("Accept-Encoding");
        return builder;
    }

    private static String buildVoidBody() {
        EmptyBody emptyBody = new EmptyBody();
        return new Gson().toJson(emptyBody);
    }

    public static String signBody(Context context, String data, long ts) {
        String signKey = AppInitFacade.getInstance().getSession().getSecretKey();
        Map<String, String> signParam = new HashMap<>();
        signParam.put("rts", String.valueOf(ts));
        signParam.put("data", data);
        // The signature covers only rts and data; sign is added afterwards, so it is not part of
        // its own input.
        signParam.put("sign", SignUtil.sign(signParam, signKey));

        String protocolKey = getProtocolKey(context);
        String raw = new Gson().toJson(signParam);
        // The whole signed map, not just data, is serialized and then encrypted with the key from
        // getProtocolKey.
        return Crypto.encrypt(protocolKey, raw);
    }

    public static String getProtocolKey(Context context) {
        ConfigStore2 sp = AppInitFacade.getInstance().getStorage();
        long appId = sp.getLong("APP_ID");
        String appKey = sp.getString("APP_KEY");
        // APP_ID is narrowed to int, so stored values beyond the int range wrap; for example,
        // 4294967297 becomes 1.
        return Crypto.buildProtocolKey(new Long(appId).intValue(), appKey);
    }
}
