/*
 * Gathers device, app and session values from shared storage into public fields, then turns them
 * into a signed, encrypted request payload. The restore and load methods each copy one group of
 * stored entries into fields, most returning this for chaining; they must run before a build
 * method, or the payload carries nulls. buildParams and its variants call buildSignedPayload or
 * buildPayload, which add a timestamp, merge extras, sign the map with secretKey, serialize it
 * with Gson and encrypt it with a key from the superclass. The plaintext JSON is kept per thread
 * in encodedHolder.
 */
package app.ads;

import android.content.Context;
import android.webkit.WebSettings;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class EventPayload extends SessionKeyBuilder {

    /**
     * Fields stay null until a restore or load method fills them; the build methods put them into
     * the map as they are, and HashMap accepts null values.
     */
    public String deviceModel;
    public String appVersion;
    public String vendorId;
    public String referrer;
    public String androidId;
    public String versionCode;
    public String buildNumber;
    public String buildId;
    public String appName;
    public String cpuAbi;
    public String romVersion;
    public String screenSize;
    public String screenDensity;
    public String ipAddress;
    public String macAddress;

    public String carrier;
    public String language;
    public String clientIp;
    public String packageName;

    /**
     * Read with getInt and a default of -1, so -1 marks a missing entry; it is sent as a decimal
     * string.
     */
    public int netType;
    public String cpuCount;
    public String timezone;
    public String region;
    public String locale;
    public String brand;
    public String appToken;
    public String userAgent;
    public String channel;
    public String carrierCode;
    public String channelCode;
    /**
     * Filled from an int entry with default -1 and widened to long; the payload carries it as text
     * through String.valueOf.
     */
    public long startTime;
    public String uuid;
    /**
     * Used as a payload value, as the signing key, and together with sessionId to derive the
     * encryption key.
     */
    public String secretKey;
    /**
     * Defaults to -1 when storage has no entry, and that -1 then goes into both the session key
     * and the flat params; before loadConfig runs it is the field default 0.
     */
    public long sessionId;
    public String imei;
    public String advertisingId;

    /**
     * Each thread sees only the prefixed JSON set by its own most recent buildParamsWithExtras or
     * buildPlainParamsWithExtras call, and null before any such call on that thread.
     */
    public ThreadLocal<String> encodedHolder = new ThreadLocal<>();

    public String getUuid() {
        return uuid;
    }

    public String getBuildId() {
        return buildId;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getChannel() {
        return channel;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getLanguage() {
        return language;
    }

    public String getReferrer() {
        return referrer;
    }

    public String getClientIp() {
        return clientIp;
    }

    public String getCpuCount() {
        return cpuCount;
    }

    public String getImei() {
        return imei;
    }

    /**
     * Returns this thread's value from encodedHolder, so a caller on a different thread from the
     * build call gets null or its own earlier payload.
     */
    public String getEncodedPayload() {
        return encodedHolder.get();
    }

    public String getAppToken() {
        return appToken;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    public String getCpuAbi() {
        return cpuAbi;
    }

    public String getRomVersion() {
        return romVersion;
    }

    public String getScreenSize() {
        return screenSize;
    }

    public String getScreenDensity() {
        return screenDensity;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getRegion() {
        return region;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getLocale() {
        return locale;
    }

    public int getNetType() {
        return netType;
    }

    public String getBrand() {
        return brand;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getAppName() {
        return appName;
    }

    public String getBuildNumber() {
        return buildNumber;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    /**
     * Reads the core session and locale group; string entries missing from storage become empty
     * strings and numeric ones -1. It also sets carrier, packageName and vendorId, which
     * restoreDeviceFields and the single-field restores overwrite as well, so whichever runs last
     * wins.
     */
    public EventPayload loadConfig() {
        ConfigStore2 config = AppInitFacade.getInstance().getStorage();

        // The log line below runs after this read, so it prints the value just loaded.
        this.sessionId = config.getLong(StringDecoder.decode(""), -1L);
        Logger3.forTag(StringDecoder.decode("")).log(StringDecoder.decode("") + sessionId);
        this.secretKey = config.getString(StringDecoder.decode(""), "");
        // The int default -1 widens to startTime's long type, so an absent entry gives -1L.
        this.startTime = config.getInt(StringDecoder.decode(""), -1);
        this.channel = config.getString(StringDecoder.decode(""), "");
        this.appVersion = config.getString(StringDecoder.decode(""), "");
        this.carrier = config.getString(StringDecoder.decode(""), "");
        this.region = config.getString(StringDecoder.decode(""), "");
        this.language = config.getString(StringDecoder.decode(""), "");
        this.timezone = config.getString(StringDecoder.decode(""), "");
        this.locale = config.getString(StringDecoder.decode(""), "");
        this.imei = config.getString(StringDecoder.decode(""), "");
        this.brand = config.getString(StringDecoder.decode(""), "");
        this.netType = config.getInt(StringDecoder.decode(""), -1);
        this.deviceModel = config.getString(StringDecoder.decode(""), "");
        this.appName = config.getString(StringDecoder.decode(""), "");
        this.packageName = config.getString(StringDecoder.decode(""), "");
        this.vendorId = config.getString(StringDecoder.decode(""), "");
        return this;
    }

    /**
     * Restores the hardware and identifier group, again defaulting each absent entry to an empty
     * string; userAgent and buildNumber are not read here but in restoreNetworkFields.
     */
    public EventPayload restoreDeviceFields() {
        ConfigStore2 config = AppInitFacade.getInstance().getStorage();

        this.referrer = config.getString(StringDecoder.decode(""), "");
        this.cpuAbi = config.getString(StringDecoder.decode(""), "");
        this.romVersion = config.getString(StringDecoder.decode(""), "");
        this.appToken = config.getString(StringDecoder.decode(""), "");
        this.advertisingId = config.getString(StringDecoder.decode(""), "");
        this.screenSize = config.getString(StringDecoder.decode(""), "");
        this.androidId = config.getString(StringDecoder.decode(""), "");
        this.screenDensity = config.getString(StringDecoder.decode(""), "");
        this.ipAddress = config.getString(StringDecoder.decode(""), "");
        this.macAddress = config.getString(StringDecoder.decode(""), "");
        this.carrier = config.getString(StringDecoder.decode(""), "");
        this.packageName = config.getString(StringDecoder.decode(""), "");
        this.vendorId = config.getString(StringDecoder.decode(""), "");

        return this;
    }

    /**
     * Builds the full payload: each field goes into a fresh map under its decoded key, extras are
     * merged on top, a signature over the whole map is added last, and the map is serialized and
     * encrypted. Returns a two-element array, index 0 the plaintext JSON and index 1 the encrypted
     * string.
     */
    public final String[] buildSignedPayload(Context ctx, Map<String, String> extras, long nowMs) {
        Map<String, String> dict = new HashMap<>();

        dict.put(StringDecoder.decode(""), String.valueOf(nowMs));
        dict.put(StringDecoder.decode(""), appToken);
        dict.put(StringDecoder.decode(""), carrier);
        dict.put(StringDecoder.decode(""), packageName);
        dict.put(StringDecoder.decode(""), uuid);
        dict.put(StringDecoder.decode(""), vendorId);
        dict.put(StringDecoder.decode(""), region);
        dict.put(StringDecoder.decode(""), language);
        dict.put(StringDecoder.decode(""), timezone);
        dict.put(StringDecoder.decode(""), locale);
        dict.put(StringDecoder.decode(""), String.valueOf(netType));
        dict.put(StringDecoder.decode(""), deviceModel);
        dict.put(StringDecoder.decode(""), imei);
        dict.put(StringDecoder.decode(""), advertisingId);
        dict.put(StringDecoder.decode(""), referrer);

        // Refreshed right before it is read, so the map holds the WebView default user agent when
        // the storage flag is set; otherwise it keeps whatever value the field already had.
        refreshUserAgent(ctx);
        dict.put(StringDecoder.decode(""), userAgent);

        dict.put(StringDecoder.decode(""), cpuAbi);
        dict.put(StringDecoder.decode(""), romVersion);
        dict.put(StringDecoder.decode(""), ipAddress);
        dict.put(StringDecoder.decode(""), macAddress);
        dict.put(StringDecoder.decode(""), screenSize);
        dict.put(StringDecoder.decode(""), screenDensity);
        dict.put(StringDecoder.decode(""), androidId);
        dict.put(StringDecoder.decode(""), brand);
        dict.put(StringDecoder.decode(""), appName);
        dict.put(StringDecoder.decode(""), buildNumber);
        dict.put(StringDecoder.decode(""), StringDecoder.decode(""));
        // A fixed integer sent in every payload; buildPayload sends the same value.
        dict.put(StringDecoder.decode(""), String.valueOf(90117));
        dict.put(StringDecoder.decode(""), channel);
        dict.put(StringDecoder.decode(""), appVersion);
        dict.put(StringDecoder.decode(""), String.valueOf(startTime));
        dict.put(StringDecoder.decode(""), secretKey);
        // versionCode is a String, so String.valueOf turns a null field into the four-letter text
        // null rather than a null value.
        dict.put(StringDecoder.decode(""), String.valueOf(versionCode));
        dict.put(StringDecoder.decode(""), buildId);
        dict.put(StringDecoder.decode(""), channelCode);
        dict.put(StringDecoder.decode(""), clientIp);
        dict.put(StringDecoder.decode(""), cpuCount);
        dict.put(StringDecoder.decode(""), carrierCode);

        // Extras are merged after the built-in entries, so an extra whose key matches one of them
        // replaces that value; null or empty extras leave the map unchanged.
        if (extras != null && !extras.isEmpty()) {
            dict.putAll(extras);
        }
        // The signature covers every entry present at this point, extras included, but not itself,
        // since it is only added on the next line; putting it earlier would change what is signed.
        String sig = SignUtil.sign(dict, secretKey);
        dict.put(StringDecoder.decode(""), sig);

        // Serialized after the signature is in place, so the JSON and its encrypted copy both
        // carry it.
        String json = new Gson().toJson(dict);
        // The key depends on sessionId and secretKey as they stand at call time; if nothing was
        // loaded they are 0 and null.
        String encrypted = Crypto.encrypt(buildSessionKeyFrom(ctx, sessionId, secretKey), json);
        return new String[]{json, encrypted};
    }

    /**
     * Same steps as buildSignedPayload with a smaller field set: appToken, deviceModel, imei,
     * advertisingId, referrer, userAgent, appName, buildNumber and carrierCode are left out.
     * Signing, serialization, encryption and the layout of the returned array are the same.
     */
    public final String[] buildPayload(Context ctx, Map<String, String> extras, long nowMs) {
        Map<String, String> dict = new HashMap<>();

        dict.put(StringDecoder.decode(""), String.valueOf(nowMs));
        dict.put(StringDecoder.decode(""), carrier);
        dict.put(StringDecoder.decode(""), packageName);
        dict.put(StringDecoder.decode(""), uuid);
        dict.put(StringDecoder.decode(""), vendorId);
        dict.put(StringDecoder.decode(""), region);
        dict.put(StringDecoder.decode(""), language);
        dict.put(StringDecoder.decode(""), timezone);
        dict.put(StringDecoder.decode(""), locale);
        dict.put(StringDecoder.decode(""), String.valueOf(netType));

        refreshUserAgent(ctx);

        dict.put(StringDecoder.decode(""), cpuAbi);
        dict.put(StringDecoder.decode(""), romVersion);
        dict.put(StringDecoder.decode(""), ipAddress);
        dict.put(StringDecoder.decode(""), macAddress);
        dict.put(StringDecoder.decode(""), screenSize);
        dict.put(StringDecoder.decode(""), screenDensity);
        dict.put(StringDecoder.decode(""), androidId);
        dict.put(StringDecoder.decode(""), brand);
        dict.put(StringDecoder.decode(""), StringDecoder.decode(""));
        dict.put(StringDecoder.decode(""), String.valueOf(90117));
        dict.put(StringDecoder.decode(""), channel);
        dict.put(StringDecoder.decode(""), appVersion);
        dict.put(StringDecoder.decode(""), String.valueOf(startTime));
        dict.put(StringDecoder.decode(""), secretKey);
        dict.put(StringDecoder.decode(""), String.valueOf(versionCode));
        dict.put(StringDecoder.decode(""), buildId);
        dict.put(StringDecoder.decode(""), channelCode);
        dict.put(StringDecoder.decode(""), clientIp);
        dict.put(StringDecoder.decode(""), cpuCount);

        if (extras != null && !extras.isEmpty()) {
            dict.putAll(extras);
        }
        String sig = SignUtil.sign(dict, secretKey);
        dict.put(StringDecoder.decode(""), sig);

        String json = new Gson().toJson(dict);
        String encrypted = Crypto.encrypt(buildSessionKeyFrom(ctx, sessionId, secretKey), json);
        return new String[]{json, encrypted};
    }

    /**
     * Each single-field restore below reads one stored string, empty if absent, into its field;
     * the ones returning EventPayload can be chained after loadConfig, while restoreCarrier and
     * restorePackageName return nothing.
     */
    public EventPayload restoreBuildId() {
        ConfigStore2 config = AppInitFacade.getInstance().getStorage();

        this.buildId = config.getString(StringDecoder.decode(""), "");

        return this;
    }

    public void restoreCarrier() {
        ConfigStore2 config = AppInitFacade.getInstance().getStorage();

        this.carrier = config.getString(StringDecoder.decode(""), "");
    }

    /**
     * Fills clientIp and cpuCount together from two stored strings.
     */
    public EventPayload restoreClientIps() {
        ConfigStore2 config = AppInitFacade.getInstance().getStorage();

        this.clientIp = config.getString(StringDecoder.decode(""), "");
        this.cpuCount = config.getString(StringDecoder.decode(""), "");

        return this;
    }

    public EventPayload restoreUuid() {
        ConfigStore2 config = AppInitFacade.getInstance().getStorage();

        this.uuid = config.getString(StringDecoder.decode(""), "");

        return this;
    }

    public void restorePackageName() {
        ConfigStore2 config = AppInitFacade.getInstance().getStorage();

        this.packageName = config.getString(StringDecoder.decode(""), "");
    }

    /**
     * Overwrites userAgent only when the stored boolean flag is true, default false; with the flag
     * off the field keeps its previous value, which restoreNetworkFields may have set from
     * storage.
     */
    public EventPayload refreshUserAgent(Context context) {
        boolean sscFlag = AppInitFacade.getInstance()
                .getStorage()
                .getBoolean(StringDecoder.decode(""), false);

        if (sscFlag) {
            this.userAgent = WebSettings.getDefaultUserAgent(context);
        }

        return this;
    }

    public EventPayload restoreVendorId() {
        ConfigStore2 config = AppInitFacade.getInstance().getStorage();

        this.vendorId = config.getString(StringDecoder.decode(""), "");

        return this;
    }

    public EventPayload restoreChannelCode() {
        ConfigStore2 config = AppInitFacade.getInstance().getStorage();

        this.channelCode = config.getString(StringDecoder.decode(""), "");

        return this;
    }

    public EventPayload restoreCarrierCode() {
        ConfigStore2 config = AppInitFacade.getInstance().getStorage();

        this.carrierCode = config.getString(StringDecoder.decode(""), "");

        return this;
    }

    /**
     * Shorthand with no extras, giving the same result as passing null.
     */
    public Map<String, String> buildParams(Context ctx, long nowMs) {
        return buildParamsWithExtras(ctx, null, nowMs);
    }

    /**
     * Produces the flat request parameters: the session id, the encrypted payload from
     * buildSignedPayload and the timestamp, each as a string. As a side effect it stores a
     * prefixed copy of the plaintext JSON in encodedHolder for the current thread.
     */
    public Map<String, String> buildParamsWithExtras(Context ctx, Map<String, String> extras, long nowMs) {
        Map<String, String> flatParams = new HashMap<>();

        flatParams.put(StringDecoder.decode(""), String.valueOf(this.sessionId));
        Logger3.forTag(StringDecoder.decode("")).log(StringDecoder.decode("") + sessionId);

        String[] archive = buildSignedPayload(ctx, extras, nowMs);
        // archive[1] is the encrypted JSON; archive[0], the plaintext, goes only to the
        // thread-local below.
        flatParams.put(StringDecoder.decode(""), archive[1]);
        // The same nowMs that went into the signed map, so the outer params and the payload carry
        // one timestamp.
        flatParams.put(StringDecoder.decode(""), String.valueOf(nowMs));

        encodedHolder.set(StringDecoder.decode("") + archive[0]);
        return flatParams;
    }

    public Map<String, String> buildPlainParams(Context ctx, long nowMs) {
        return buildPlainParamsWithExtras(ctx, null, nowMs);
    }

    /**
     * Mirrors buildParamsWithExtras but uses buildPayload's reduced field set and skips the
     * session-id log line.
     */
    public Map<String, String> buildPlainParamsWithExtras(Context ctx, Map<String, String> extras, long nowMs) {
        Map<String, String> flatParams = new HashMap<>();

        flatParams.put(StringDecoder.decode(""), String.valueOf(this.sessionId));

        String[] archive = buildPayload(ctx, extras, nowMs);
        flatParams.put(StringDecoder.decode(""), archive[1]);
        flatParams.put(StringDecoder.decode(""), String.valueOf(nowMs));

        encodedHolder.set(StringDecoder.decode("") + archive[0]);
        return flatParams;
    }

    public EventPayload restoreVersionCode() {
        ConfigStore2 config = AppInitFacade.getInstance().getStorage();

        this.versionCode = config.getString(StringDecoder.decode(""), "");

        return this;
    }

    /**
     * Restores another overlapping group; it is the only method that reads userAgent and
     * buildNumber from storage, and it replaces androidId, ipAddress and the other fields shared
     * with restoreDeviceFields.
     */
    public void restoreNetworkFields() {
        ConfigStore2 config = AppInitFacade.getInstance().getStorage();

        this.androidId = config.getString(StringDecoder.decode(""), "");
        this.ipAddress = config.getString(StringDecoder.decode(""), "");
        this.cpuAbi = config.getString(StringDecoder.decode(""), "");
        this.romVersion = config.getString(StringDecoder.decode(""), "");
        this.screenSize = config.getString(StringDecoder.decode(""), "");
        this.macAddress = config.getString(StringDecoder.decode(""), "");
        this.screenDensity = config.getString(StringDecoder.decode(""), "");
        this.buildNumber = config.getString(StringDecoder.decode(""), "");
        this.userAgent = config.getString(StringDecoder.decode(""), "");
    }
}
