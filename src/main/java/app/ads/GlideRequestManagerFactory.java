/*
 * Supplies RequestManagerLookup with request managers: create builds a new AppImageRequests from
 * the given Glide instance, lifecycle, tree node and context on every call.
 */
package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;

public final class GlideRequestManagerFactory implements RequestManagerLookup.Factory {
    @NonNull
    @Override
    public ImageRequestManager create(
        @NonNull com.bumptech.glide.Glide glide,
        @NonNull GlideLifecycle lifecycle,
        @NonNull RequestTreeNode treeNode,
        @NonNull Context context) {
        return new AppImageRequests(glide, lifecycle, treeNode, context);
    }
}
