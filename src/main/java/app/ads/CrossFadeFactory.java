/*
 * Glide transition factory that skips animation for images served from the memory cache and
 * cross-fades all other loads. The Builder defaults to a 300 ms duration with crossFade off. The
 * factory creates its DrawableCrossFadeTransition the first time it is needed and hands the same
 * instance to every later non-memory load.
 */
package app.ads;

import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

public class CrossFadeFactory implements TransitionFactory<Drawable> {
    public final boolean crossFade;
    public final int duration;
    public DrawableCrossFadeTransition transition;

    public static class Builder {
        public static final int DEFAULT_DURATION_MS = 300;
        public boolean crossFade;
        public final int duration;

        public Builder() {
            this(DEFAULT_DURATION_MS);
        }

        public Builder(int i) {
            this.duration = i;
        }

        public CrossFadeFactory build() {
            return new CrossFadeFactory(this.duration, this.crossFade);
        }

        public Builder setCrossFade(boolean z) {
            this.crossFade = z;
            return this;
        }
    }

    public CrossFadeFactory(int i, boolean z) {
        this.duration = i;
        this.crossFade = z;
    }

    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean z) {
        // The second flag is ignored; only the data source chooses between no transition and the
        // fade.
        return dataSource == DataSource.MEMORY_CACHE ? NoTransition.get() : getTransition();
    }

    /**
     * Built lazily and kept in the field, so repeated non-memory loads share one transition
     * instead of allocating a new one each time.
     */
    public final Transition<Drawable> getTransition() {
        if (this.transition == null) {
            this.transition = new DrawableCrossFadeTransition(this.duration, this.crossFade);
        }
        return this.transition;
    }
}
