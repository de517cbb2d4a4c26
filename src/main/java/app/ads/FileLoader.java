/*
 * Turns a File model into a data object, such as a read-only ParcelFileDescriptor or an
 * InputStream, for Glide-style loading. A FileOpener decides how the file is opened and closed,
 * and FileDataFactory wraps that opener into a FileLoader. The loader returns a FileFetcher keyed
 * by the File. The fetcher opens the file in loadData, hands the result to the callback, and
 * closes it in cleanup.
 */
package app.ads;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件加载器
 */
public class FileLoader<Data> implements ModelLoader<File, Data> {
    public static final String TAG = "FileLoader";

    /**
     * The opener that every fetcher built by this loader uses.
     */
    public final FileOpener<Data> fileDataFactory;

    public FileLoader(FileOpener<Data> fileDataFactory) {
        this.fileDataFactory = fileDataFactory;
    }


    @Override
    public LoadResult<Data> buildLoadData(@NonNull File model, int w, int h, @NonNull DecodeOptions ops) {
        // Nothing is opened here. Width, height and options are ignored, and the cache key is just
        // the File.
        return new LoadResult<>(new ObjectKey(model), new FileFetcher<>(model, fileDataFactory));
    }

    @Override
    public boolean handles(@NonNull File model) {
        // Accepts every File, so a missing file surfaces later, when the fetcher fails to open it.
        return true;
    }

    /**
     * 打开文件
     */
    public interface FileOpener<Data> {
        /**
         * 打开文件
         */
        Data open(File file) throws FileNotFoundException;

        /**
         * 关闭
         */
        void close(Data data) throws IOException;

        Class<Data> getDataClass();
    }

    /**
     * 根据 {@link FileOpener} 创建 {@link FileLoader} 的工厂.
     */
    public static class FileDataFactory<Data> implements Request2<File, Data> {
        /**
         * The opener handed to each FileLoader that build creates.
         */
        public final FileOpener<Data> dataFactory;

        public FileDataFactory(FileOpener<Data> dataFactory) {
            this.dataFactory = dataFactory;
        }

        @NonNull
        @Override
        public final ModelLoader<File, Data> build(@NonNull LoaderFactoryContext context) {
            // Each build call returns a new loader sharing the same opener.
            return new FileLoader<>(dataFactory);
        }

        @Override
        public final void release() {
            // Do nothing.
        }
    }

    /**
     * {@link Request2} 实现里面的 {@link ParcelFileDescriptor} 数据.
     */
    public static class ParcelFileDescriptorFactory extends FileDataFactory<ParcelFileDescriptor> {

        public ParcelFileDescriptorFactory() {
            super(new FileOpener<ParcelFileDescriptor>() {
                @Override
                public ParcelFileDescriptor open(File file) throws FileNotFoundException {
                    // Opens the file read-only. A missing file throws FileNotFoundException, which
                    // the fetcher reports.
                    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                }

                @Override
                public void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
                    parcelFileDescriptor.close();
                }

                @Override
                public Class<ParcelFileDescriptor> getDataClass() {
                    return ParcelFileDescriptor.class;
                }
            });
        }
    }

    /**
     * {@link Request2} 实现里面的 {@link InputStream} 数据.
     */
    public static class FileStreamFactory extends FileDataFactory<InputStream> {

        public FileStreamFactory() {
            super(new FileOpener<InputStream>() {
                @Override
                public InputStream open(File file) throws FileNotFoundException {
                    // Opening a missing file throws FileNotFoundException, which loadData catches.
                    return new FileInputStream(file);
                }

                @Override
                public void close(InputStream inputStream) throws IOException {
                    inputStream.close();
                }

                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }
            });
        }
    }

    public static final class FileFetcher<Data> implements DataFetcher<Data> {
        public final File file;
        public final FileOpener<Data> opener;
        /**
         * Holds the opened value between loadData and cleanup. It stays null if loadData never ran
         * or the open failed.
         */
        public Data data;

        public FileFetcher(File file, FileOpener<Data> opener) {
            this.file = file;
            this.opener = opener;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataFetcherCallback<? super Data> callback) {
            try {
                // Opening is synchronous on the calling thread. Only FileNotFoundException is
                // caught and reported through onLoadFailed.
                data = opener.open(file);
                callback.onDataReady(data);
            } catch (FileNotFoundException e) {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "Failed to open file", e);
                }
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            // Does nothing if nothing was opened. Close failures are swallowed so cleanup itself
            // never throws.
            if (data != null) {
                try {
                    opener.close(data);
                } catch (IOException e) {
                    // Ignored.
                }
            }
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @NonNull
        @Override
        public Class<Data> getDataClass() {
            // The data class comes from the opener, so it matches whatever open returns.
            return opener.getDataClass();
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // Always LOCAL, since the data is read from a file on the device.
            return DataSource.LOCAL;
        }
    }
}
