package app.ads;

import androidx.annotation.NonNull;

public interface Request2<T, Y> {
    @NonNull
    ModelLoader<T, Y> build(@NonNull LoaderFactoryContext factoryContext);
    void release();
}
