// Stand-in for the QQ open SDK's UserInfo: the signed-in QQ user's nickname and avatar, for the one local user.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    /** Nickname and avatar of the stand-in's one local QQ user. */
    public static final String LOCAL_NICKNAME = "Local QQ User";
    public static final String LOCAL_AVATAR_URL = "http://localhost/qq/local-user.png";

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (token == null || !token.isSessionValid()) {
                listener.onError(new UiError(100030, "not signed in", null));
                return;
            }
            try {
                listener.onComplete(new JSONObject()
                        .put("ret", 0)
                        .put("nickname", LOCAL_NICKNAME)
                        .put("figureurl_qq", LOCAL_AVATAR_URL));
            } catch (JSONException e) {
                listener.onError(new UiError(-1, e.getMessage(), null));
            }
        });
    }
}
