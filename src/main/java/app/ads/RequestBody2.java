/*
 * Builds request bodies that write a fixed range of bytes to an okio sink. The string factory
 * picks a charset, takes it from the content type or falls back to UTF-8, and passes the encoded
 * bytes on to the byte-array factories. Those check the range and return an anonymous body that
 * reports the given type and byte count.
 */
package app.ads;

import okhttp3.MediaType;
import okhttp3.internal.Util;
import okio.BufferedSink;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.charset.Charset;
import java.util.Objects;

public abstract class RequestBody2
{
    public static RequestBody2 create(final MediaType contentType, String content)
    {
        Charset charset = StandardCharsets.UTF_8;
        MediaType contentType_ = contentType;

        if (contentType != null) {
            charset = contentType.charset();
            if (charset == null) {
                // When the type names no charset, "text/plain" becomes "text/plain;
                // charset=utf-8", so the header matches the UTF-8 bytes that are sent.
                contentType_ = MediaType.parse(contentType + "; charset=utf-8");  
                charset = StandardCharsets.UTF_8;
            }
        }

        return RequestBody2.create(contentType_, content.getBytes(charset));
    }

    public static RequestBody2 create(final MediaType contentType, final byte[] content, 
            final int offset, final int byteCount)
    {
        Objects.requireNonNull(content, "content == null");
        // Rejects an offset or count outside the array now, so writeTo never reads past its end.
        Util.checkOffsetAndCount(content.length, offset, byteCount);

        return new RequestBody2() {
            @Override
            public MediaType contentType() { return contentType; }

            @Override
            public long contentLength() { return byteCount; }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                sink.write(content, offset, byteCount);
            }
        };
    }

    public static RequestBody2 create(final MediaType contentType, final byte[] content) {
        return RequestBody2.create(contentType, content, 0, content.length);
    }

    public abstract MediaType contentType();

    public long contentLength() throws IOException { 
        // A value of -1 means the length is unknown.
        return -1; 
    }

    public abstract void writeTo(BufferedSink sink) throws IOException;
}
