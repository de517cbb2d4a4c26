/*
 * Sends encoded request payloads to a server and turns the string replies into ad or config
 * objects for the caller. Each request encodes the caller's data with a 1/0 flag from the
 * audit-user check, then posts it to a URL that begins with the stored device identifier. A failed
 * reply whose message contains a decoded marker causes one fallback post to a URL built from
 * getPathPrefix, after an event report. A successful reply is parsed with Gson into AdResponse or
 * AdConfig2, and a failed parse is reported with code -991002. The retry flag lives in each
 * anonymous callback, and that callback passes itself to the second post, so each request is
 * retried at most once.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fentalix.inland.sdk.iad.internal.OpenApi;

import java.util.HashMap;

public class AdConfigRequester extends ApiClient {

    /**
     * Ad request path: it posts with postSigned and delivers a parsed AdResponse, or null with an
     * error code and message, to logResponse.
     */
    public void requestAd(final Context context, String str, final AdDataCallback<AdResponse> logResponse) {
        // The primary URL is the device ID from the preference store followed by a decoded suffix.
        String url = getDeviceId(context) + KeyTable.decode("");
        // The payload is encoded once and captured, so the fallback post sends exactly the same
        // body as the first attempt.
        final String pricePayload = PayloadEncoder.encode(str, OpenApi.getInstance().isAuditUser(context) ? 1 : 0);
        postSigned(context, url, pricePayload, new AdDataCallback<String>() {
            // This is a per-request flag. The same callback instance is handed to the fallback
            // post, so the second failure sees true and stops retrying.
            public boolean retried = false;

            @Override
            public void onResult(int i, String str, String str2) {
                // With no receiver the reply is dropped, and no fallback is attempted either.
                if (logResponse == null) {
                    return;
                }
                // This normalises a null message so the contains() check below cannot throw.
                if (str == null) {
                    str = "";
                }
                // A non-zero code and an empty body both count as failure.
                if (i != 0 || TextUtils.isEmpty(str2)) {
                    // The fallback is tried only when the message contains the decoded marker and
                    // no retry has happened yet. Otherwise the code and message go to the caller
                    // with a null result.
                    if (!str.contains(KeyTable.decode("")) || this.retried) {
                        logResponse.onResult(i, str, null);
                    } else if (context != null) {
                        // The flag is set before re-posting so the fallback's own failure is
                        // forwarded instead of looping.
                        this.retried = true;
                        String str3 = AdConfigRequester.this.getPathPrefix() + KeyTable.decode("");
                        HashMap<String, String> extInfos = new HashMap<>();
                        extInfos.put(KeyTable.decode(""), KeyTable.decode(""));
                        // The event report is sent before the fallback post is issued.
                        AdEventTracker.getInstance().report(context, extInfos);
                        AdConfigRequester.this.postSigned(context, str3, pricePayload, this);
                    }
                } else {
                    // This builds a diagnostic message from a decoded prefix plus the raw body. It
                    // is used as the message if parsing yields no object.
                    StringBuilder sb = new StringBuilder();
                    sb.append(KeyTable.decode(""));
                    sb.append(str2);
                    String str4 = sb.toString();
                    AdResponse response = null;
                    try {
                        response = new Gson().fromJson(str2, AdResponse.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        // On a syntax error the message is rebuilt with another decoded prefix.
                        // The response stays null, so control falls to the -991002 branch below.
                        sb = new StringBuilder();
                        sb.append(KeyTable.decode(""));
                        sb.append(str2);
                        str4 = sb.toString();
                    }
                    if (response == null) {
                        int i2 = -991002;
                        logResponse.onResult(i2, str4, null);
                        return;
                    }
                    // On success the original code and message are passed through along with the
                    // parsed object.
                    logResponse.onResult(i, str, response);
                }
            }
        });
    }

    /**
     * Config request path: it reports the raw data to the global ConfigListener, posts with
     * postPlain, and delivers a parsed AdConfig2.
     */
    public void fetchConfig(final Context context, final String data, final AdDataCallback<AdConfig2> logResponse) {
        ConfigListener configListener = AdSdk.getConfigListener();
        if (configListener != null) {
            configListener.onRequest(data);
        }
        final String pricePayload = PayloadEncoder.encode(data, OpenApi.getInstance().isAuditUser(context) ? 1 : 0);
        postPlain(context, getDeviceId(context) + KeyTable.decode(""), pricePayload, new AdDataCallback<String>() {
            public boolean retried = false;

            @Override
            public void onResult(int i, String str, String str2) {
                String str3;
                if (logResponse == null) {
                    return;
                }
                if (str == null) {
                    str = "";
                }
                if (i != 0 || TextUtils.isEmpty(str2)) {
                    // The same fallback rule as requestAd applies here: retry only on the marker
                    // and only once, otherwise forward the failure with a null config.
                    if (!str.contains(KeyTable.decode("")) || this.retried) {
                        logResponse.onResult(i, str, null);
                    } else if (context != null) {
                        String pathPrefix = AdConfigRequester.this.getPathPrefix() + KeyTable.decode("");
                        this.retried = true;
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put(KeyTable.decode(""), KeyTable.decode(""));
                        // Unlike requestAd, the event report here also carries the raw request
                        // data.
                        hashMap.put(KeyTable.decode(""), data);
                        AdEventTracker.getInstance().report(context, hashMap);
                        AdConfigRequester.this.postPlain(context, pathPrefix, pricePayload, this);
                    }
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append(KeyTable.decode(""));
                    sb.append(str2);
                    String str4 = sb.toString();
                    AdConfig2 adConfig;
                    try {
                        adConfig = new Gson().fromJson(str2, AdConfig2.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(KeyTable.decode(""));
                        sb2.append(str2);
                        str3 = sb2.toString();
                        // A JSON syntax error is reported as -991002 with a message built from a
                        // second decoded prefix plus the body.
                        logResponse.onResult(-991002, str3, null);
                        return;
                    } catch (Throwable e) {
                        logResponse.onResult(-991002, str4, null);
                        return;
                    }
                    // A null parse result, for example when Gson produces no object, is reported
                    // the same way.
                    if (adConfig == null) {
                        int i2 = -991002;
                        logResponse.onResult(i2, str4, null);
                        return;
                    }
                    logResponse.onResult(i, str, adConfig);
                }
            }
        });
    }

    /**
     * This variant takes no result callback. On success it only caches the raw reply, and a
     * failure that cannot be retried is silently dropped.
     */
    public void submitData(final Context context, final String data) {
        ConfigListener configListener = AdSdk.getConfigListener();
        if (configListener != null) {
            configListener.onRequest(data);
        }
        String url = getDeviceId(context) + KeyTable.decode("");
        final String pricePayload = PayloadEncoder.encode(data, OpenApi.getInstance().isAuditUser(context) ? 1 : 0);
        postPlain(context, url, pricePayload, new AdDataCallback<String>() {
            public boolean retried = false;

            @Override
            public void onResult(int i, String str, String str2) {
                if (str == null) {
                    str = "";
                }
                if (i != 0 || TextUtils.isEmpty(str2)) {
                    // Retry needs the marker, no earlier retry and a non-null context. Any other
                    // failure ends here with no effect.
                    if (str.contains(KeyTable.decode("")) && !this.retried && context != null) {
                        String pathPrefix = AdConfigRequester.this.getPathPrefix() + KeyTable.decode("");
                        this.retried = true;
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put(KeyTable.decode(""), KeyTable.decode(""));
                        hashMap.put(KeyTable.decode(""), data);
                        // This adds a third decoded key/value pair to the report, beyond the two
                        // that fetchConfig sends.
                        hashMap.put(KeyTable.decode(""), KeyTable.decode(""));
                        AdEventTracker.getInstance().report(context, hashMap);
                        AdConfigRequester.this.postPlain(context, pathPrefix, pricePayload, this);
                    }
                } else {
                    // Parsing here only validates the body. The parsed object is discarded, and
                    // any throwable or null result returns without caching.
                    try {
                        AdConfig2 config;
                        try {
                            config = new Gson().fromJson(str2, AdConfig2.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            return;
                        }
                        if (config == null) {
                            return;
                        }
                    } catch (Throwable unused) {
                        return;
                    }
                    // The raw JSON string is cached under the request data, not the parsed object.
                    AdConfigRequester.this.saveRecord(context, data, str2);
                }
            }
        });
    }

    @Override
    @NonNull
    public String getBaseUrl() {
        return null;
    }

    /**
     * This is the base for the fallback URLs used when a reply carries the retry marker.
     */
    public String getPathPrefix() {
        return KeyTable.decode("");
    }

    /**
     * The device ID from the ServiceLocator preference store forms the leading part of every
     * primary request URL.
     */
    public String getDeviceId(Context context) {
        return ServiceLocator.getInstance(context).getPreferenceStore().getDeviceId();
    }

    /**
     * This is a file-cache put keyed by the request data, so a repeated request with the same data
     * goes to the same key.
     */
    public void saveRecord(Context context, String str, String str2) {
        ServiceLocator.getInstance(context).getFileCache().put(str, str2);
    }
}
