/*
 * Measures a View once through a ViewSizeTarget, then returns copies of that width and height for
 * any item asked about. Until onSizeReady runs, getSize returns null.
 */
package app.ads;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * 视图大小获取
 */
public class ViewTargetSizer<T> implements ViewSizeCallback, ListPreloadHelper.SizeProvider<T> {
    @Nullable
    public int[] size;
    @Nullable
    public ViewSizeTarget sizeTarget;

    public ViewTargetSizer() {
    }

    public ViewTargetSizer(@NonNull View view) {
        sizeTarget = new ViewSizeTarget(view);
        sizeTarget.requestSize(this);
    }

    @Nullable
    @Override
    public int[] getSize(@NonNull T adapter, int position, int adapterPosition) {
        if (size == null) {
            return null;
        }
        // Returns a copy, so callers cannot change the stored size.
        return Arrays.copyOf(size, size.length);
    }

    public void setView(@NonNull View view) {
        // Measuring starts only when there is no size yet and no measurement running, so repeated
        // calls are ignored.
        if (size == null && sizeTarget == null) {
            sizeTarget = new ViewSizeTarget(view);
            sizeTarget.requestSize(this);
        }
    }

    @Override
    public void onSizeReady(int width, int height) {
        size = new int[]{width, height};
        // Dropping the target marks measuring as done.
        sizeTarget = null;
    }

    /**
     * Ignores every load callback; it exists only to request the view's size.
     */
    public static final class ViewSizeTarget extends ViewTargetBase<View, Object> {
        public ViewSizeTarget(@NonNull View view) {
            super(view);
        }

        @Override
        public void onResourceReady(@NonNull Object resource, @Nullable ResourceReadyListener<? super Object> glideAnimation) {

        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {

        }

        @Override
        public void onLoadFailed(@Nullable Drawable placeholder) {

        }
    }
}
