/*
 * Writes an InputStream to a file as a Glide Encoder, copying through a 64 KiB buffer borrowed
 * from Glide's ArrayPool. encode returns true only when the whole stream was written and the file
 * stream closed without an IOException. Failures are logged only when debug logging is enabled for
 * the tag.
 */
package app.ads;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamEncoder implements Encoder<InputStream> {
    public static final String TAG = "StreamEncoder";
    private static final int BUFFER_SIZE = 65536;
    public final ArrayPool byteArrayPool;

    public StreamEncoder(ArrayPool byteArrayPool) {
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public boolean encode(@NonNull InputStream data, @NonNull File file, @NonNull Options options) {
        byte[] buffer = byteArrayPool.get(BUFFER_SIZE, byte[].class);
        boolean success = false;
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            int len = 0;
            // read returns -1 at end of stream. Each write uses only len bytes, because the pooled
            // buffer may hold old data past them.
            while ((len = data.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            os.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // This close covers the failure path, and a second close of a FileOutputStream after
            // success has no effect. The input stream is not closed here.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
            // The buffer returns to the pool on every path, so it must not be touched after this.
            byteArrayPool.put(buffer);
        }
        return success;
    }
}
