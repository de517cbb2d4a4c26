/*
 * Opens the stream for a request inside an interceptor chain, then passes the request, allocator,
 * new stream and connection on through RealCallChain.proceed; the chain must be a RealCallChain,
 * or the cast throws.
 */
package app.ads;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class HttpCallInterceptor implements HttpInterceptor {
    public final HttpClient cookieJar;

    public HttpCallInterceptor(HttpClient connectionPool) {
        this.cookieJar = connectionPool;
    }

    @Override
    public HttpResponse intercept(@NonNull HttpInterceptor.CallChain chain) throws IOException {
        RealCallChain realChain = (RealCallChain)chain;
        HttpRequest request = realChain.request();
        StreamAllocator streamAllocation = realChain.streamAllocator();

        // The comparison is case-sensitive: "GET" gives false, while "POST" or a lower-case "get"
        // gives true.
        boolean async = !request.method().equals("GET");
        return realChain.proceed(request, streamAllocation, streamAllocation.newStream(cookieJar, chain, async), streamAllocation.connection());
    }
}
