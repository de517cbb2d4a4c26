/*
 * Callback that receives a loaded resource with its Target2: a small target exposing an optional
 * placeholder, a drawable setter and its backing view.
 */
package app.ads;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

public interface ResourceReadyListener<R> {
    boolean onResourceReady(R resource, Target2 target);

    interface Target2 {
        @Nullable
        Drawable getPlaceholder();

        void setDrawable(Drawable drawable);

        View getView();
    }
}
