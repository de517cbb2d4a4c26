/*
 * Builds a Glide ModelLoader from a MultiModelLoaderFactory and can later be released.
 */
package app.ads;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import androidx.annotation.NonNull;

public interface Request2<T, Y> {
    @NonNull
    ModelLoader<T, Y> build(@NonNull MultiModelLoaderFactory factoryContext);
    void release();
}
