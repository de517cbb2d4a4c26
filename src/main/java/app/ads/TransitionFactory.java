/*
 * Glide transition factory that animates only first loads not served from the memory cache,
 * building one transition lazily and reusing it afterwards.
 */
package app.ads;

import com.bumptech.glide.load.DataSource;

public class TransitionFactory<R> implements ImageLoadListener<R> {
    public final TransitionOptions.TransitionBuilder factory;
    public TransitionOptions<R> cachedTransition;

    public TransitionFactory(TransitionOptions.TransitionBuilder factory) {
        this.factory = factory;
    }

    @Override
    public ResourceReadyListener<R> getTransition(DataSource dataSource,
                                                                      boolean isFirst) {
        // Memory-cache hits and non-first loads get Transitions.empty(), so those images appear
        // without animation.
        if ((dataSource != DataSource.MEMORY_CACHE) && isFirst) {
            if (cachedTransition == null) cachedTransition = new TransitionOptions<>(factory);
            return cachedTransition;
        }
        return Transitions.empty();
    }
}
