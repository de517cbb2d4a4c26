/*
 * Keeps one reusable buffered stream per file path or content URI, so the same source can be read
 * again after reset instead of being reopened. It also holds a byte-array pool for callers that
 * need scratch buffers. Streams are marked when created so reset rewinds to the start. Each key is
 * added to cachedKeys and streamCache together, and clearAll closes and drops every tracked
 * stream. The one instance is shared through getInstance.
 */
package app.ads;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import top.zibin.luban.io.BufferedInputStreamWrap;
import top.zibin.luban.io.LruArrayPool;

public class StreamCache {

    public static StreamCache INSTANCE;

    /**
     * The instanceof test also rejects null, so a key with no map entry is skipped.
     */
    public static void closeQuietly(Closeable stream) {
        if (stream instanceof Closeable) {
            try {
                stream.close();
            } catch (Exception ignored) {
            }
        }
    }

    public final HashSet<String> cachedKeys = new HashSet<>();

    public final ConcurrentHashMap<String, BufferedInputStreamWrap> streamCache = new ConcurrentHashMap<>();

    /**
     * Luban array pool sized 4194304, used through getBytes and putBytes.
     */
    public final LruArrayPool byteArrayCache = new LruArrayPool(4194304);

    public static StreamCache getInstance() {
        if (INSTANCE == null) {
            synchronized (StreamCache.class) {
                if (INSTANCE == null) {
                    INSTANCE = new StreamCache();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Removes map entries while iterating the separate key set, and that set is cleared only after
     * the loop, so the iteration is never disturbed.
     */
    public void clearAll() {
        for (String key : cachedKeys) {
            BufferedInputStreamWrap wrap = streamCache.get(key);
            closeQuietly(wrap);
            streamCache.remove(key);
        }
        cachedKeys.clear();
        byteArrayCache.clearMemory();
    }

    /**
     * A cached stream is rewound and returned. If reset fails, a fresh uncached stream from the
     * resolver is returned instead. Only if that also fails is a new cached stream built, and that
     * stream may be null.
     */
    public InputStream getUriStream(ContentResolver contentResolver, Uri uri) {
        BufferedInputStreamWrap is;
        try {
            is = streamCache.get(uri.toString());
            if (is != null) {
                is.reset();
            } else {
                is = cacheUriStream(contentResolver, uri);
            }
        } catch (Exception e) {
            try {
                return contentResolver.openInputStream(uri);
            } catch (Exception e1) {
                e1.printStackTrace();
                is = cacheUriStream(contentResolver, uri);
            }
        }
        return is;
    }

    /**
     * Rewinds a cached stream or opens and caches a new one. A failed reset replaces the entry
     * with a newly opened stream. Returns null when the file cannot be opened.
     */
    public InputStream getFileStream(String filePath) {
        BufferedInputStreamWrap is;
        try {
            is = streamCache.get(filePath);
            if (is != null) {
                is.reset();
            } else {
                is = cacheFileStream(filePath);
            }
        } catch (Exception e) {
            is = cacheFileStream(filePath);
        }
        return is;
    }

    public final BufferedInputStreamWrap cacheUriStream(ContentResolver contentResolver, Uri uri) {
        BufferedInputStreamWrap is = null;
        try {
            is = new BufferedInputStreamWrap(contentResolver.openInputStream(uri));
            int size = is.available();
            // The mark limit is the reported available byte count, or 8388608 when available
            // reports 0 or less; reset can rewind only while no more than that many bytes have
            // been read since the mark.
            is.mark(size <= 0 ? 8388608 : size);
            streamCache.put(uri.toString(), is);
            cachedKeys.add(uri.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return is;
    }

    public final BufferedInputStreamWrap cacheFileStream(String filePath) {
        BufferedInputStreamWrap is = null;
        try {
            is = new BufferedInputStreamWrap(new FileInputStream(filePath));
            int size = is.available();
            is.mark(size <= 0 ? 8388608 : size);
            streamCache.put(filePath, is);
            cachedKeys.add(filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return is;
    }

    /**
     * Takes an array for the requested size from the pool; putBytes hands an array back for reuse.
     */
    public byte[] getBytes(int size) {
        return byteArrayCache.get(size, byte[].class);
    }

    public void putBytes(byte[] bytes) {
        byteArrayCache.put(bytes);
    }
}
