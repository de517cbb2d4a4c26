package app.ads;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

public class CrossFadeFactory implements ImageLoadListener<Drawable> {
    public final boolean crossFade;
    public final int duration;
    public CrossFadeTransition transition;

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
    public ResourceReadyListener<Drawable> build(DataSource dataSource, boolean z) {
        return dataSource == DataSource.MEMORY_CACHE ? NoTransition.get() : getTransition();
    }

    public final ResourceReadyListener<Drawable> getTransition() {
        if (this.transition == null) {
            this.transition = new CrossFadeTransition(this.duration, this.crossFade);
        }
        return this.transition;
    }
}
