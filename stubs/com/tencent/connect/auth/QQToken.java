// Stand-in for the QQ open SDK's QQToken: the signed-in user's open id and access token.
package com.tencent.connect.auth;

public class QQToken {
    private String openId;
    private String accessToken;

    public QQToken(String appId) {
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
    }

    public boolean isSessionValid() {
        return openId != null && accessToken != null;
    }
}
