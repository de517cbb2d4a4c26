/*
 * Keeps model-loader factories in a LoaderFactoryContext and caches, per model class, the loader
 * list built from them. Each change (append, register, unregister, replace) holds the instance
 * lock and clears the whole cache, so the next lookup rebuilds from the current factories.
 * unregister and replace call release on every factory they remove. getModelLoaders maps a model
 * to its runtime class, takes the cached or freshly built list, and keeps only the loaders that
 * report they handle that model.
 */
package app.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelLoaderRegistry {

    /**
     * Has no locking of its own; the outer class calls it only from synchronized methods.
     */
    public static class LoaderCache {
        public final Map<Class<?>, CacheEntry<?>> loaderMap = new HashMap<>();

        @SuppressWarnings("unchecked")
        @Nullable
        public <Model> List<ModelLoader<Model, ?>> getCached(Class<Model> mdl) {
            CacheEntry<?> entry = loaderMap.get(mdl);
            // The unchecked cast holds because each entry is stored under the same class its
            // loaders were built for.
            return entry == null ? null : (List<ModelLoader<Model, ?>>) entry.loaders;
        }

        public <Model> void putCached(Class<Model> modelClass, List<ModelLoader<Model, ?>> loaders) {
            // A second entry for the same class throws, though the map already holds the new entry
            // by then; getLoadersForClass puts only after a miss under the lock, so its own calls
            // never reach this.
            CacheEntry<?> prev = loaderMap.put(modelClass, new CacheEntry<>(loaders));
            if (prev != null) {
                throw new IllegalStateException("Already cached loaders for model: " + modelClass);
            }
        }

        public void clear() {
            loaderMap.clear();
        }

        public static class CacheEntry<Model> {
            public final List<ModelLoader<Model, ?>> loaders;

            public CacheEntry(List<ModelLoader<Model, ?>> modelLoaders) {
                loaders = modelLoaders;
            }
        }
    }

    public final LoaderFactoryContext registry;
    public final LoaderCache cache = new LoaderCache();

    public ModelLoaderRegistry(@NonNull LoaderFactoryContext loaderFactoryContext) {
        registry = loaderFactoryContext;
    }

    public ModelLoaderRegistry(@NonNull Pools.Pool<List<Throwable>> listPool) {
        this(new LoaderFactoryContext(listPool));
    }

    public synchronized <Model, Data> void append(
            @NonNull Class<Model> modelClass,
            @NonNull Class<Data> dataClass,
            @NonNull Request2<? extends Model, ? extends Data> factory) {
        registry.append(modelClass, dataClass, factory);
        cache.clear();
    }

    public synchronized <Model, Data> void register(
            @NonNull Class<Model> modelClass,
            @NonNull Class<Data> dataClass,
            @NonNull Request2<? extends Model, ? extends Data> factory) {
        registry.register(modelClass, dataClass, factory);
        cache.clear();
    }

    public synchronized <Model, Data> void unregister(
            @NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
        teardownFactories(registry.remove(modelClass, dataClass));
        cache.clear();
    }

    public synchronized <Model, Data> void replace(
            @NonNull Class<Model> model,
            @NonNull Class<Data> data,
            @NonNull Request2<? extends Model, ? extends Data> newFactory) {
        List<Request2<? extends Model, ? extends Data>> prev = registry.replace(model, data, newFactory);
        teardownFactories(prev);
        cache.clear();
    }

    /**
     * Releases each removed factory; the list that the context returns is expected to be non-null,
     * possibly empty.
     */
    public final <Model, Data> void teardownFactories(
            @NonNull List<Request2<? extends Model, ? extends Data>> elements) {
        for (Request2<? extends Model, ? extends Data> f : elements) {
            f.release();
        }
    }

    @NonNull
    public <A> List<ModelLoader<A, ?>> getModelLoaders(@NonNull A model) {
        // The lookup uses the runtime class, so a subclass instance gets loaders built for the
        // subclass, not for the declared type.
        List<ModelLoader<A, ?>> loaders = getLoadersForClass(getClassOf(model));
        // An empty list means nothing is registered for this class; the later check covers the
        // case where loaders exist but none accepts this model.
        if (loaders.isEmpty()) {
            throw new Registry.NoModelLoaderAvailableException(model);
        }

        final int size = loaders.size();
        List<ModelLoader<A, ?>> fetched = Collections.emptyList();
        boolean firstFound = true;
        for (int i = 0; i < size; i++) {
            ModelLoader<A, ?> loader = loaders.get(i);
            if (loader.handles(model)) {
                if (firstFound) {
                    // The result list is allocated only at the first match, sized to the loaders
                    // still left; for example, 5 loaders with the first match at index 2 gives
                    // capacity 3.
                    fetched = new ArrayList<>(size - i);
                    firstFound = false;
                }
                fetched.add(loader);
            }
        }
        if (fetched.isEmpty()) {
            // This exception also carries the full candidate list, so the caller can see which
            // loaders rejected the model.
            throw new Registry.NoModelLoaderAvailableException(model, loaders);
        }
        return fetched;
    }

    @NonNull
    public final synchronized <A> List<ModelLoader<A, ?>> getLoadersForClass(@NonNull Class<A> clazz) {
        List<ModelLoader<A, ?>> result = cache.getCached(clazz);
        if (result == null) {
            // The built list is wrapped as unmodifiable, so callers cannot change the shared
            // cached copy.
            result = Collections.unmodifiableList(registry.buildLoaders(clazz));
            cache.putCached(clazz, result);
        }
        return result;
    }

    public synchronized <Model, Data> ModelLoader<Model, Data> getFactory(
            @NonNull Class<Model> mdl, @NonNull Class<Data> source) {
        // Builds a loader directly from the context each time and skips the per-class cache.
        return registry.buildLoader(mdl, source);
    }

    @NonNull
    public synchronized List<Class<?>> getDataClasses(@NonNull Class<?> model) {
        return registry.getDataClasses(model);
    }

    @NonNull
    public static <A> Class<A> getClassOf(@NonNull A model) {
        return (Class<A>) model.getClass();
    }
}
