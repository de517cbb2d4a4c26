// Stand-in for the QQ open SDK's Tencent: QQ sign-in, answered as the QQ app would for one local user.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    /** The open id of the stand-in's one local QQ user. */
    public static final String LOCAL_OPEN_ID = "local-qq-openid";
    private static final String LOCAL_ACCESS_TOKEN = "local-qq-token";
    private static final String EXPIRES_IN = "7776000";

    private final QQToken token;

    private Tencent(String appId) {
        this.token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isQQInstalled(Context context) {
        return true;
    }

    /** Signs the local user in; the listener gets QQ's sign-in answer (open id, access token, expiry). */
    public int login(Activity activity, String scope, IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                JSONObject answer = new JSONObject()
                        .put("ret", 0)
                        .put("openid", LOCAL_OPEN_ID)
                        .put("access_token", LOCAL_ACCESS_TOKEN)
                        .put("expires_in", EXPIRES_IN);
                token.setOpenId(LOCAL_OPEN_ID);
                token.setAccessToken(LOCAL_ACCESS_TOKEN, EXPIRES_IN);
                listener.onComplete(answer);
            } catch (JSONException e) {
                listener.onError(new UiError(-1, e.getMessage(), null));
            }
        });
        return 0;
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public QQToken getQQToken() {
        return token;
    }
}
