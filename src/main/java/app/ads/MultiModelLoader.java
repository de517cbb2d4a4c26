/*
 * buildLoadData gathers one fetcher from each loader that handles the model. MultiFetcher then
 * runs those fetchers strictly one after another through its own callback. Collected errors live
 * in a list borrowed from the shared pool and returned in cleanup. They are copied into the final
 * GlideException when the last fetcher fails.
 */
package app.ads;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.util.Preconditions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A ModelLoader that combines multiple ModelLoaders for the same model and data types using Data
 * Fetchers that will try each ModelLoader's returned fetcher in order until one succeeds or all
 * fail.
 *
 * @param <Model> The type of the model.
 * @param <Data>  The type of the data that will be returned.
 */
public class MultiModelLoader<Model, Data> implements ModelLoader<Model, Data> {

  public final List<ModelLoader<Model, Data>> modelLoaders;
  public final Pools.Pool<List<Throwable>> exceptionListPool;

  public MultiModelLoader(@NonNull List<ModelLoader<Model, Data>> modelLoaders,
                          @NonNull Pools.Pool<List<Throwable>> exceptionListPool) {
    this.modelLoaders = modelLoaders;
    this.exceptionListPool = exceptionListPool;
  }

  @Override
  public ModelLoader.LoadData<Data> buildLoadData(@NonNull Model model, int width, int height,
                                        @NonNull Options options) {
    Key sourceKey = null;
    int size = modelLoaders.size();
    List<DataFetcher<Data>> fetchers = new ArrayList<>(size);
    for (int i = 0; i < size; i++) {
      ModelLoader<Model, Data> modelLoader = modelLoaders.get(i);
      if (modelLoader.handles(model)) {
        ModelLoader.LoadData<Data> loadData = modelLoader.buildLoadData(model, width, height, options);
        if (loadData != null) {
          // Each non-null result overwrites sourceKey, so the key of the last contributing loader
          // stands for the whole set.
          sourceKey = loadData.sourceKey;
          fetchers.add(loadData.fetcher);
        }
      }
    }

    // Null when no loader handles the model or every handling loader returned null; e.g. two
    // handling loaders that both return null give an empty fetcher list and null here.
    return !fetchers.isEmpty() && sourceKey != null
        ? new ModelLoader.LoadData<>(sourceKey, new MultiFetcher<>(fetchers, exceptionListPool)) : null;
  }

  @Override
  public boolean handles(@NonNull Model model) {
    for (ModelLoader<Model, Data> modelLoader : modelLoaders) {
      if (modelLoader.handles(model)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public String toString() {
    return "MultiModelLoader{"
        + "modelLoaders=" + Arrays.toString(modelLoaders.toArray())
        + '}';
  }

  public static class MultiFetcher<Data>
      implements DataFetcher<Data>, DataFetcher.DataCallback<Data> {
    public final List<DataFetcher<Data>> fetchers;
    public final Pools.Pool<List<Throwable>> exceptionListPool;

    /**
     * Index of the running fetcher. It is only ever incremented, so within one load a fetcher is
     * not retried.
     */
    public int currentIndex;
    public Priority priority;
    public DataFetcher.DataCallback<? super Data> callback;
    @Nullable
    public List<Throwable> exceptions;

    public boolean cancelled;

    public MultiFetcher(@NonNull List<DataFetcher<Data>> fetchers,
                 @NonNull Pools.Pool<List<Throwable>> exceptionListPool) {
      this.exceptionListPool = exceptionListPool;
      Preconditions.checkNotEmpty(fetchers);
      this.fetchers = fetchers;
      currentIndex = 0;
    }

    @NonNull
    @Override
    public Class<Data> getDataClass() {
      // Both this and getDataSource report the first fetcher; the constructor's checkNotEmpty
      // guarantees index 0 exists.
      return fetchers.get(0).getDataClass();
    }

    @Override
    public void cleanup() {
      if (exceptions != null) {
        exceptionListPool.release(exceptions);
      }
      exceptions = null;

      for (DataFetcher<Data> fetcher : fetchers) {
        fetcher.cleanup();
      }
    }

    @Override
    public void cancel() {
      cancelled = true;
      for (DataFetcher<Data> fetcher : fetchers) {
        fetcher.cancel();
      }
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
      return fetchers.get(0).getDataSource();
    }

    @Override
    public void loadData(@NonNull Priority priority,
                         @NonNull DataFetcher.DataCallback<? super Data> callback) {
      this.priority = priority;
      this.callback = callback;
      exceptions = exceptionListPool.acquire();
      fetchers.get(currentIndex).loadData(priority, this);

      // Cancelled while starting the current fetcher: cancel all fetchers.
      if (cancelled) {
        cancel();
      }
    }

    @Override
    public void onDataReady(@Nullable Data data) {
      // Null data counts as a failure with no exception recorded, so the next fetcher is tried.
      if (data != null) {
        callback.onDataReady(data);
      } else {
        startNextOrFail();
      }
    }

    @Override
    public void onLoadFailed(@NonNull Exception e) {
      // checkNotNull throws if a failure arrives after cleanup has cleared the exception list.
      Preconditions.checkNotNull(exceptions).add(e);
      startNextOrFail();
    }

    public final void startNextOrFail() {
      if (cancelled) {
        return;
      }

      // With three fetchers, failures at indexes 0 and 1 advance to the next one, and a failure at
      // index 2 ends the load. loadData is re-entered with the saved priority and callback.
      if (currentIndex < fetchers.size() - 1) {
        currentIndex++;
        loadData(priority, callback);
      } else {
        Preconditions.checkNotNull(exceptions);
        // The exceptions are copied, so the reported error does not share the pooled list that
        // cleanup hands back for reuse.
        callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList<>(exceptions)));
      }
    }
  }
}
