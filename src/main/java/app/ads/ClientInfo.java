/*
 * Holds client and device identifiers as public string fields. They are filled directly, through
 * the two instance setters, or by the nested Builder, whose build() copies its thirteen values
 * across through the static assign helpers. Getters return the raw fields, so any field never set
 * reads as null.
 */
package app.ads;

import androidx.annotation.NonNull;

public class ClientInfo {
    public String token;
    public String channel;
    public String userName;
    public String userId;
    public String appKey;
    public String appId;
    public String signature;
    public String deviceId;
    public String osVersion;
    public String model;
    public String timestamp;
    /**
     * nonce, origin and platform have no getter, setter or builder method, so they change only
     * through direct field access.
     */
    public String nonce;
    public String origin;
    public String platform;
    public String imei;
    public String mac;

    /**
     * Leaves every field null; Builder.build() is the path that fills the thirteen core fields in
     * one pass.
     */
    public ClientInfo() {

    }

    /**
     * Each static assign helper stores val on i and returns the same value, so a call can be used
     * as an expression; a null i throws NullPointerException.
     */
    public static String assignTimestamp(ClientInfo i, String val) {
        i.timestamp = val;
        return val;
    }

    public static String assignSignature(ClientInfo i, String val) {
        i.signature = val;
        return val;
    }

    public static String assignToken(ClientInfo i, String val) {
        i.token = val;
        return val;
    }

    public static String assignChannel(ClientInfo i, String val) {
        i.channel = val;
        return val;
    }
    public static String assignOsVersion(ClientInfo i, String val) {
        i.osVersion = val;
        return val;
    }

    public static String assignMac(ClientInfo i, String val) {
        i.mac = val;
        return val;
    }

    public static String assignImei(ClientInfo i, String val) {
        i.imei = val;
        return val;
    }

    public static String assignDeviceId(ClientInfo i, String val) {
        i.deviceId = val;
        return val;
    }

    public static String assignModel(ClientInfo i, String val) {
        i.model = val;
        return val;
    }

    public static String assignUserId(ClientInfo i, String val) {
        i.userId = val;
        return val;
    }

    public static String assignUserName(ClientInfo i, String val) {
        i.userName = val;
        return val;
    }

    public static String assignAppKey(ClientInfo i, String val) {
        i.appKey = val;
        return val;
    }

    public static String assignAppId(ClientInfo i, String val) {
        i.appId = val;
        return val;
    }

    /**
     * Only imei and mac have instance setters, so these two can be changed after build() without
     * touching public fields.
     */
    public void setImei(String s) {
        this.imei = s;
    }

    public void setMac(String s) {
        this.mac = s;
    }

    /**
     * Getters return fields as stored; nothing is defaulted, trimmed or checked.
     */
    public String getSignature() {
        return signature;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getImei() {
        return imei;
    }

    public String getMac() {
        return mac;
    }

    public String getToken() {
        return token;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getModel() {
        return model;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getChannel() {
        return channel;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    // Client details the ad layer passes on to AdClubConfig; the builder takes none of them, so they stay unset.
    public String packageName;
    public String oaid;
    public String appName;
    public String appVersion;
    public String androidId;
    public String customData;
    public String extra;

    /**
     * Like the six getters after it, this returns null unless the field was assigned directly.
     */
    public String getPackageName() {
        return packageName;
    }

    public String getOaid() {
        return oaid;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getCustomData() {
        return customData;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * Collects values through chained with* calls, each returning this; calling the same method
     * twice keeps the later value. The fields are public, so they can also be set directly before
     * build().
     */
    public static class Builder {
        public String token;
        public String channel;
        public String signature;
        public String osVersion;
        public String deviceId;
        public String mac;
        public String model;
        public String imei;
        public String timestamp;
        public String userId;
        public String userName;
        public String appKey;
        public String appId;

        public Builder withToken(@NonNull String val) {
            token = val;
            return this;
        }

        public Builder withOsVersion(String val) {
            osVersion = val;
            return this;
        }

        public Builder withChannel(String val) {
            channel = val;
            return this;
        }

        public Builder withDeviceId(String val) {
            deviceId = val;
            return this;
        }

        public Builder withModel(String val) {
            model = val;
            return this;
        }

        public Builder withImei(String val) {
            imei = val;
            return this;
        }

        public Builder withMac(String val) {
            mac = val;
            return this;
        }

        public Builder withTimestamp(String val) {
            timestamp = val;
            return this;
        }

        public Builder withSignature(String val) {
            signature = val;
            return this;
        }

        public Builder withAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder withAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder withUserId(String val) {
            this.userId = val;
            return this;
        }

        public Builder withUserName(String val) {
            this.userName = val;
            return this;
        }

        /**
         * Creates a fresh ClientInfo on every call, so one builder can produce several instances,
         * and later builder changes don't reach ones already built.
         */
        public ClientInfo build() {
            ClientInfo info = new ClientInfo();
            assignToken(info, this.token);
            assignChannel(info, this.channel);
            assignOsVersion(info, this.osVersion);
            assignTimestamp(info, this.timestamp);
            assignSignature(info, this.signature);
            assignDeviceId(info, this.deviceId);
            assignImei(info, this.imei);
            assignMac(info, this.mac);
            assignModel(info, this.model);
            assignAppId(info, this.appId);
            assignAppKey(info, this.appKey);
            assignUserId(info, this.userId);
            assignUserName(info, this.userName);
            return info;
        }
    }
}
