/*
 * Opens a content URI as a read-only ParcelFileDescriptor through ContentResolver. It supplies the
 * open, data-type and close steps for the generic UriDataLoader, which is built with the resolver
 * and URI.
 */
package app.ads;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ContentUriFileLoader extends UriDataLoader<ParcelFileDescriptor> {
    public ContentUriFileLoader(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public ParcelFileDescriptor openFileDescriptor(Uri uri,
                                                      ContentResolver contentResolver) throws FileNotFoundException {
        // "r" opens the asset descriptor read-only.
        final AssetFileDescriptor assetFileDescriptor =
                contentResolver.openAssetFileDescriptor(uri, "r");
        // A null descriptor from the resolver becomes a FileNotFoundException that names the URI.
        if (assetFileDescriptor == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }
        // Only the underlying ParcelFileDescriptor is returned, and the asset wrapper is not kept.
        return assetFileDescriptor.getParcelFileDescriptor();
    }

    @NonNull
    @Override
    public Class<ParcelFileDescriptor> getDataType() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public void closeResource(ParcelFileDescriptor data) throws IOException {
        // This closes the descriptor returned by openFileDescriptor.
        data.close();
    }
}
