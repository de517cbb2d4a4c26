/*
 * Builds an HTTP/1.1 request line of method, target and version, choosing between the request URL
 * itself and a joined target string by proxy type.
 */
package app.ads;

import java.net.Proxy;

public final class RequestLineUtil {

    /**
     * 拼接地址与查询参数
     *
     * @param url 请求地址
     * @return 带查询参数的地址字符串
     */
    public static String fullUrl(com.bytedance.sdk.dp.proguard.az.t url) {
        String url1 = url.z();
        String query = url.B();
        // No '?' is added without a query; e.g. "p" and "q=1" give "p?q=1".
        if (query != null) {
            return url1 + '?' + query;
        }
        return url1;
    }

    /**
     * 构建请求行
     *
     * @param request {@link HttpRequest}
     * @param proxyType 代理类型
     * @return {@code String}
     */
    public static String buildRequestLine(HttpRequest request, Proxy.Type proxyType) {
        StringBuilder builder = new StringBuilder();
        builder.append(request.method())
                .append(' ');
        // Plain HTTP through an HTTP proxy puts request.url() itself in the line, e.g. "GET <url>
        // HTTP/1.1"; HTTPS or any other proxy type uses fullUrl.
        if (useAbsoluteUrl(request, proxyType)) {
            builder.append(request.url());
        } else {
            builder.append(fullUrl(request.url()));
        }
        builder.append(" HTTP/1.1");
        return builder.toString();
    }

    /**
     * True only for a non-HTTPS request with an HTTP proxy; DIRECT, SOCKS or a null type give
     * false.
     */
    public static boolean useAbsoluteUrl(HttpRequest request, Proxy.Type proxyType) {
        return !request.isHttps() && proxyType == Proxy.Type.HTTP;
    }
}
