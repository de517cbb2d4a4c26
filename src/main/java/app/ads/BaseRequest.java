/*
 * Holds a request's tag, parameters, headers and timing fields, and gives subclasses chainable
 * setters that return the subclass type through an unchecked cast of this. The parameter and
 * header maps are created on first use and keep insertion order. notifyCallback hands an error to
 * a RequestCallback on the handler from ThreadHub, calling onError and then onFinish.
 */
package app.ads;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * BaseRequest 封装了请求参数、请求头的通用模型。
 *
 * @param <T> 子类本身，用于链式调用时返回正确类型
 */
public abstract class BaseRequest<T extends BaseRequest> {

    public String tag;
    public Map<String, String> params;
    public Map<String, String> headers;
    public Object extra;
    public int retryCount = 0;
    public int flags = 0;
    /**
     * Start, end and duration hold -1 until something assigns them.
     */
    public long startTime = -1L;
    public long endTime = -1L;
    public long durationMs = -1L;

    // ---- Chainable setters ----

    public T addParam(String key, String value) {
        if (params == null) params = new LinkedHashMap<>();
        params.put(key, value);
        return (T) this;
    }

    public T addHeader(String key, String value) {
        if (headers == null) headers = new LinkedHashMap<>();
        headers.put(key, value);
        return (T) this;
    }

    public T setTag(String tag) {
        this.tag = tag;
        return (T) this;
    }

    /**
     * Stores the given map itself, so later addHeader calls put entries into that same map.
     */
    public T setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return (T) this;
    }

    // ---- Callback ----

    public void notifyCallback(final RequestCallback callback, final int code, final String message, final Throwable error) {
        if (callback == null) return;
        ThreadHub.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(BaseRequest.this, code, message, error);
                    callback.onFinish(BaseRequest.this);
                }
            }
        });
    }
}
