/*
 * Sends GET, POST and multipart upload requests through one shared OkHttp client, each in two
 * flavours that differ in how the session builds its parameter map. Each five- or six-argument
 * send, post or upload method takes the current time and asks the session from AppInitFacade to
 * build a parameter map, which becomes the HTTP headers. It then hands off to enqueueGet,
 * enqueuePost or enqueueUpload. The caller's callback is wrapped so that a non-zero result code
 * reaches it with null data, while a zero code has its body decrypted with getSessionToken first.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class ApiClient {

    /**
     * Content type for every enqueuePost body, parsed again with MediaType.parse on each post.
     */
    public final String mediaType = StringDecoder.decode("");
    /**
     * Shared by all requests from this instance and created once in the constructor; it is public
     * and not final, so it can be swapped before calls are made.
     */
    public OkHttpClient httpClient;

    /**
     * Abstract hook each subclass must implement; the request methods here don't call it and take
     * their full url from the caller instead.
     */
    @NonNull public abstract String getBaseUrl();

    public ApiClient() {
        httpClient = new OkHttpClient();
    }

    /**
     * Overload with no extra headers; params still become the query string.
     */
    public void sendEncrypted(final Context context, @NonNull final String url, final Map<String, String> params, final AdDataCallback<String> callback) {
        sendEncrypted(context, url, null, params, callback);
    }

    /**
     * No extra headers and no query params, but enqueueGet still appends its fixed suffix string
     * to url.
     */
    public void sendEncrypted(final Context context, @NonNull final String url, final AdDataCallback<String> callback) {
        sendEncrypted(context, url, null, null, callback);
    }

    /**
     * The headers argument is not sent as-is: the session builder merges it into the parameter
     * map, and that map is what enqueueGet sets as the HTTP headers.
     */
    public void sendEncrypted(final Context context, @NonNull final String url, final Map<String, String> headers, final Map<String, String> params, final AdDataCallback<String> callback) {
        // One timestamp per call, taken before the map is built so the map reflects request time.
        final long date = System.currentTimeMillis();
        EventPayload payload = AppInitFacade.getInstance().getSession();
        Map<String, String> map;
        // A null or empty headers map picks the base builder; anything else goes to the WithExtras
        // variant.
        if (headers != null && !headers.isEmpty()) {
            map = payload.buildParamsWithExtras(context, headers, date);
        } else {
            map = payload.buildParams(context, date);
        }
        Logger3.forTag(StringDecoder.decode("")).details().log(StringDecoder.decode(""), url, "\n", payload.getEncodedPayload(), StringDecoder.decode(""), map, StringDecoder.decode(""), params);
        Logger3.forTag(StringDecoder.decode("")).log(StringDecoder.decode("") + map.get(StringDecoder.decode("")));
        // The built map goes in the headers slot and the caller's params go in the query slot; the
        // anonymous callback post-processes whatever comes back.
        this.enqueueGet(context, url, map, params, new AdDataCallback<String>() {
            @Override
            public void onResult(int code, String message, String data) {
                // A non-zero code is treated as failure: it is logged and forwarded with null
                // data, and decryption is skipped.
                if (code != 0) {
                    Logger3.forTag(StringDecoder.decode("")).details().log(StringDecoder.decode(""), url, StringDecoder.decode(""), code, StringDecoder.decode(""), message);
                    // callback may be null; the request still runs and its outcome is only logged.
                    if (callback != null) {
                        callback.onResult(code, message, null);
                    }
                    return;
                }
                // Starts empty so that a successful response with no body reaches the callback as
                // an empty string rather than null.
                String str = "";
                if (!TextUtils.isEmpty(data)) {
                    // The key is recomputed from storage when each response arrives, so a stored
                    // value that changes between request and response changes the key used.
                    str = Crypto.decrypt(getSessionToken(context), data);
                }
                Logger3.forTag(StringDecoder.decode("")).details().log(StringDecoder.decode(""), url, StringDecoder.decode(""), data, StringDecoder.decode(""), str);
                if (callback != null) {
                    callback.onResult(code, message, str);
                }
            }
        });
    }

    // Key used to decrypt response bodies, derived from stored values.
    public String getSessionToken(final Context context) {
        ConfigStore2 storage = AppInitFacade.getInstance().getStorage();
        long loginTime = storage.getLong(StringDecoder.decode(""));
        String staticSignature = storage.getString(StringDecoder.decode(""));
        // intValue keeps only the low 32 bits of the stored long: 4294967301 (2^32 + 5) becomes 5,
        // so a large stored value wraps to a different int before it reaches createSessionToken.
        return Crypto.createSessionToken(new Long(loginTime).intValue(), staticSignature);
    }

    public void sendPlain(final Context context, @NonNull final String url, final AdDataCallback<String> callback) {
        sendPlain(context, url, null, null, callback);
    }

    public void sendPlain(final Context context, @NonNull final String url, final Map<String, String> params, final AdDataCallback<String> callback) {
        sendPlain(context, url, null, params, callback);
    }

    /**
     * Same flow as the encrypted GET, except the map comes from the plain builders; a successful
     * response is still decrypted with the session token.
     */
    public void sendPlain(final Context context, @NonNull final String url, final Map<String, String> headers, final Map<String, String> params, final AdDataCallback<String> callback) {
        final long date = System.currentTimeMillis();
        EventPayload payload = AppInitFacade.getInstance().getSession();
        Map<String, String> map;
        if (headers != null && !headers.isEmpty()) {
            map = payload.buildPlainParamsWithExtras(context, headers, date);
        } else {
            map = payload.buildPlainParams(context, date);
        }
        Logger3.forTag(StringDecoder.decode("")).details().log(StringDecoder.decode(""), url, "\n", payload.getEncodedPayload(), StringDecoder.decode(""), map, StringDecoder.decode(""), params);
        this.enqueueGet(context, url, map, params, new AdDataCallback<String>() {
            @Override
            public void onResult(int code, String message, String data) {
                if (code != 0) {
                    Logger3.forTag(StringDecoder.decode("")).details().log(StringDecoder.decode(""), url, StringDecoder.decode(""), code, StringDecoder.decode(""), message);
                    if (callback != null) {
                        callback.onResult(code, message, null);
                    }
                    return;
                }
                String str = "";
                if (!TextUtils.isEmpty(data)) {
                    // Decryption happens here exactly as in sendEncrypted, so callers of the plain
                    // variant also receive decrypted text.
                    str = Crypto.decrypt(getSessionToken(context), data);
                }
                Logger3.forTag(StringDecoder.decode("")).details().log(StringDecoder.decode(""), url, StringDecoder.decode(""), data, StringDecoder.decode(""), str);
                if (callback != null) {
                    callback.onResult(code, message, str);
                }
            }
        });
    }

    public void postSigned(final Context context, @NonNull final String url, final String body, final AdDataCallback<String> callback) {
        postSigned(context, url, null, body, callback);
    }

    public void postSigned(final Context context, @NonNull final String url, final AdDataCallback<String> callback) {
        postSigned(context, url, null, null, callback);
    }

    /**
     * The POST body sent to the server is the signature string; body is only an input to the
     * signer and is never transmitted as-is.
     */
    public void postSigned(final Context context, @NonNull final String url, final Map<String, String> headers, final String body, final AdDataCallback<String> callback) {
        final long date = System.currentTimeMillis();
        EventPayload payload = AppInitFacade.getInstance().getSession();
        Map<String, String> map;
        if (headers != null && !headers.isEmpty()) {
            map = payload.buildParamsWithExtras(context, headers, date);
        } else {
            map = payload.buildParams(context, date);
        }
        ParamsSigner signer = new ParamsSigner();
        String signature;
        // A null or empty body falls back to the signer's no-argument sign(); otherwise the body
        // is signed with the same date used to build the params map, so both carry one timestamp.
        if (TextUtils.isEmpty(body)) {
            signature = signer.sign();
        } else {
            signature = signer.signWithToken(context, body, date);
        }
        Logger3.forTag(StringDecoder.decode("")).details().log(StringDecoder.decode(""), url, "\n", payload.getEncodedPayload(), StringDecoder.decode(""), map, StringDecoder.decode(""), body, StringDecoder.decode(""), signature);
        // signature fills enqueuePost's body parameter, and the map again serves as the headers.
        this.enqueuePost(context, url, map, signature, new AdDataCallback<String>() {
            @Override
            public void onResult(int code, String message, String data) {
                if (code != 0) {
                    Logger3.forTag(StringDecoder.decode("")).details().log(StringDecoder.decode(""), url, StringDecoder.decode(""), code, StringDecoder.decode(""), message);
                    if (callback != null) {
                        callback.onResult(code, message, null);
                    }
                    return;
                }
                String str = "";
                if (!TextUtils.isEmpty(data)) {
                    // The same decryption step as the GET flows, keyed by getSessionToken at
                    // response time.
                    str = Crypto.decrypt(getSessionToken(context), data);
                }
                Logger3.forTag(StringDecoder.decode("")).details().log(StringDecoder.decode(""), url, StringDecoder.decode(""), data, StringDecoder.decode(""), str);
                if (callback != null) {
                    callback.onResult(code, message, str);
                }
            }
        });
    }

    public void postPlain(final Context context, @NonNull final String url, final String body, final AdDataCallback<String> callback) {
        postPlain(context, url, null, body, callback);
    }

    public void postPlain(final Context context, @NonNull final String url, final AdDataCallback<String> callback) {
        postPlain(context, url, null, null, callback);
    }

    /**
     * Mirrors postSigned, differing only in the plain map builders; signing and response
     * decryption are the same.
     */
    public void postPlain(final Context context, @NonNull final String url, final Map<String, String> headers, final String body, final AdDataCallback<String> callback) {
        final long date = System.currentTimeMillis();
        EventPayload payload = AppInitFacade.getInstance().getSession();
        Map<String, String> map;
        if (headers != null && !headers.isEmpty()) {
            map = payload.buildPlainParamsWithExtras(context, headers, date);
        } else {
            map = payload.buildPlainParams(context, date);
        }
        ParamsSigner signer = new ParamsSigner();
        String signature;
        if (TextUtils.isEmpty(body)) {
            signature = signer.sign();
        } else {
            signature = signer.signWithToken(context, body, date);
        }
        Logger3.forTag(StringDecoder.decode("")).details().log(StringDecoder.decode(""), url, "\n", payload.getEncodedPayload(), StringDecoder.decode(""), map, StringDecoder.decode(""), body, StringDecoder.decode(""), signature);
        this.enqueuePost(context, url, map, signature, new AdDataCallback<String>() {
            @Override
            public void onResult(int code, String message, String data) {
                if (code != 0) {
                    Logger3.forTag(StringDecoder.decode("")).details().log(StringDecoder.decode(""), url, StringDecoder.decode(""), code, StringDecoder.decode(""), message);
                    if (callback != null) {
                        callback.onResult(code, message, null);
                    }
                    return;
                }
                String str = "";
                if (!TextUtils.isEmpty(data)) {
                    str = Crypto.decrypt(getSessionToken(context), data);
                }
                Logger3.forTag(StringDecoder.decode("")).details().log(StringDecoder.decode(""), url, StringDecoder.decode(""), data, StringDecoder.decode(""), str);
                if (callback != null) {
                    callback.onResult(code, message, str);
                }
            }
        });
    }

    /**
     * Overload that sends no extra headers.
     */
    public void uploadSigned(final Context context, @NonNull final String url, final String formData, final File file, final AdDataCallback<String> callback) {
        uploadSigned(context, url, null, formData, file, callback);
    }

    /**
     * Unlike the GET and POST flows, this logs neither the request nor a successful response and
     * computes no signature; only the map and the multipart body are sent.
     */
    public void uploadSigned(final Context context, @NonNull final String url, final Map<String, String> headers, final String formData, final File file, final AdDataCallback<String> callback) {
        final long date = System.currentTimeMillis();
        EventPayload payload = AppInitFacade.getInstance().getSession();
        Map<String, String> map;
        if (headers != null && !headers.isEmpty()) {
            map = payload.buildParamsWithExtras(context, headers, date);
        } else {
            map = payload.buildParams(context, date);
        }
        enqueueUpload(context, url, map, formData, file, new AdDataCallback<String>() {
            @Override
            public void onResult(int code, String message, String data) {
                if (code != 0) {
                    Logger3.forTag(StringDecoder.decode("")).details().log(StringDecoder.decode(""), url, StringDecoder.decode(""), code, StringDecoder.decode(""), message);
                    if (callback != null) {
                        callback.onResult(code, message, null);
                    }
                    return;
                }
                String str = "";
                if (!TextUtils.isEmpty(data)) {
                    // A successful body is decrypted just as in the GET and POST flows; an empty
                    // one reaches the callback as an empty string.
                    str = Crypto.decrypt(getSessionToken(context), data);
                }
                if (callback != null) {
                    callback.onResult(code, message, str);
                }
            }
        });
    }

    public void uploadPlain(final Context context, @NonNull final String url, final String formData, final File file, final AdDataCallback<String> callback) {
        uploadPlain(context, url, null, formData, file, callback);
    }

    /**
     * Plain-map variant of uploadSigned; response handling is the same.
     */
    public void uploadPlain(final Context context, @NonNull final String url, final Map<String, String> headers, final String formData, final File file, final AdDataCallback<String> callback) {
        final long date = System.currentTimeMillis();
        EventPayload payload = AppInitFacade.getInstance().getSession();
        Map<String, String> map;
        if (headers != null && !headers.isEmpty()) {
            map = payload.buildPlainParamsWithExtras(context, headers, date);
        } else {
            map = payload.buildPlainParams(context, date);
        }
       // The wrapper passes failures on with null data and decrypts successful bodies before
       // calling back.
       enqueueUpload(context, url, map, formData, file, new AdDataCallback<String>() {
           @Override
           public void onResult(int code, String message, String data) {
               if (code != 0) {
                   Logger3.forTag(StringDecoder.decode("")).details().log(StringDecoder.decode(""), url, StringDecoder.decode(""), code, StringDecoder.decode(""), message);
                   if (callback != null) {
                       callback.onResult(code, message, null);
                   }
                   return;
               }
               String str = "";
               if (!TextUtils.isEmpty(data)) {
                   str = Crypto.decrypt(getSessionToken(context), data);
               }
               if (callback != null) {
                   callback.onResult(code, message, str);
               }
           }
       });
    }

    // GET request; params are appended to the URL as a query string.
    public void enqueueGet(final Context context, @NonNull final String url,
                              final Map<String, String> headers,
                              final Map<String, String> params,
                              final AdDataCallback<String> callback) {
        Request.Builder builder = new Request.Builder();
        // Each entry is set with header(), which replaces any earlier value under the same name.
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        StringBuffer urlBuffer = new StringBuffer();
        if (params != null && !params.isEmpty()) {
            // index only marks the first entry, so the pair separator goes between entries and
            // never before the first: {a=1, b=2} yields a, key separator, 1, pair separator, b,
            // key separator, 2.
            int index = 0;
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (index == 0) {
                    index++;
                } else {
                    urlBuffer.append(StringDecoder.decode(""));
                }
                // Keys and values are appended exactly as given, with no URL encoding.
                urlBuffer.append(entry.getKey());
                urlBuffer.append(StringDecoder.decode(""));
                urlBuffer.append(entry.getValue());
            }
        }
        // The suffix between url and query is always added, even when params is null or empty,
        // leaving url followed by that suffix alone.
        builder.url(url + StringDecoder.decode("") + urlBuffer.toString());
        builder.get();
        Request request = builder.build();
        // enqueue returns at once; the result arrives later through ResponseHandler, which is
        // handed the caller's callback.
        httpClient.newCall(request).enqueue(new ResponseHandler(context, callback));
    }

    public void enqueuePost(final Context context, @NonNull final String url,
                               final Map<String, String> headers,
                               final String body,
                               final AdDataCallback<String> callback) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        // Whatever string the caller passes as body becomes the request content; postSigned and
        // postPlain pass the signature here.
        builder.post(RequestBody.create(MediaType.parse(mediaType), body));
        Request request = builder.build();
        httpClient.newCall(request).enqueue(new ResponseHandler(context, callback));
    }

    public void enqueueUpload(final Context context, @NonNull final String url,
                                 final Map<String, String> headers,
                                 final String formData, final File file,
                                 final AdDataCallback<String> callback) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        // A single form part carries the file: formData is passed as that part's file name, not as
        // a separate field, and OkHttp reads the file's bytes when the request is written.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(StringDecoder.decode(""), formData, RequestBody.create(MediaType.parse(StringDecoder.decode("")), file))
                .build();
        builder.post(body);
        Request request = builder.build();
        httpClient.newCall(request).enqueue(new ResponseHandler(context, callback));
    }
}
