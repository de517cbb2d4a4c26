/*
 * Implements ImageLoadStrategy on top of Glide. Each load starts from
 * Glide.C(target.getContext()); the bitmap variants first switch to asImageResource. It then
 * applies options and an optional listener, and calls into(target). The strategy and placeholder
 * overloads only build an ImageLoadOptions and delegate to loadWithOptions or
 * loadBitmapWithOptions, and the three-argument option overloads pass a null callback, so the
 * four-argument pair holds the request logic. buildRequestOptions maps the option fields onto an
 * ImageTransforms, using toGlideStrategy for the disk-cache enum. The class keeps no state, and
 * cache clearing acts directly on the result of Glide.d(context).
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.xuexiang.xui.widget.imageview.strategy.DiskCacheStrategyEnum;

/**
 * Glide 图片加载器
 * 基于 Glide 实现图片加载功能
 */
public class GlideImageLoader implements ImageLoadStrategy {

    @Override
    public void load(@NonNull ImageView target, Object source) {
        // This is a plain request with Glide's defaults: no options, listener or callback, and the
        // result goes straight into the view.
        com.bumptech.glide.Glide.C(target.getContext())
            .load(source)
            .into(target);
    }

    @Override
    public void loadBitmap(@NonNull ImageView target, Object source) {
        // asImageResource switches the request's resource type from Drawable to ImageResource,
        // which is the type every bitmap variant here listens for.
        com.bumptech.glide.Glide.C(target.getContext())
            .asImageResource()
            .load(source)
            .into(target);
    }

    @Override
    public void loadWithOptions(@NonNull ImageView target, Object source,
        ImageLoadOptions options) {
        // A null callback makes the four-argument overload skip the listener; both three-argument
        // option overloads delegate this way.
        loadWithOptions(target, source, options, null);
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadWithOptions(@NonNull ImageView target, Object source,
        ImageLoadOptions options, ImageLoadCallback callback) {

        // The request is built and configured first so that a listener can be added only when a
        // callback exists.
        @SuppressLint("CheckResult") GlideRequest<Drawable> request =
            com.bumptech.glide.Glide.C(target.getContext())
                .load(source)
                .apply(buildRequestOptions(options));

        if (callback != null) {
            // Both listener methods return false, so the event is only reported to the callback
            // and not marked as consumed. The same holds for every listener in this class.
            request.listener(new ResourceListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model,
                    ResourceTarget<Drawable> target, boolean isFirstResource) {
                    // The exception may be null and is passed on unchanged; the callback receives
                    // no model or target.
                    callback.onLoadFailed(e);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model,
                    ResourceTarget<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    callback.onLoadSuccess();
                    return false;
                }
            });
        }

        // into(target) starts the load, so the options and listener must be in place before this
        // call.
        request.into(target);
    }

    @Override
    public void loadBitmapWithOptions(@NonNull ImageView target, Object source,
        ImageLoadOptions options) {
        loadBitmapWithOptions(target, source, options, null);
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadBitmapWithOptions(@NonNull ImageView target, Object source,
        ImageLoadOptions options, ImageLoadCallback callback) {

        // Same flow as loadWithOptions, but typed to ImageResource through asImageResource.
        @SuppressLint("CheckResult") GlideRequest<ImageResource> request =
            com.bumptech.glide.Glide.C(target.getContext())
                .asImageResource()
                .load(source)
                .apply(buildRequestOptions(options));

        if (callback != null) {
            request.listener(new ResourceListener<ImageResource>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model,
                    ResourceTarget<ImageResource> target, boolean isFirstResource) {
                    callback.onLoadFailed(e);
                    return false;
                }

                @Override
                public boolean onResourceReady(ImageResource resource, Object model,
                    ResourceTarget<ImageResource> target, DataSource dataSource, boolean isFirstResource) {
                    callback.onLoadSuccess();
                    return false;
                }
            });
        }

        request.into(target);
    }

    @Override
    public void loadWithCallback(@NonNull ImageView target, Object source,
        @NonNull ImageLoadCallback callback) {
        // The callback is required here, so the listener is attached without a check and no
        // options are applied.
        com.bumptech.glide.Glide.C(target.getContext())
            .load(source)
            .listener(new ResourceListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model,
                    ResourceTarget<Drawable> target, boolean isFirstResource) {
                    callback.onLoadFailed(e);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model,
                    ResourceTarget<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    callback.onLoadSuccess();
                    return false;
                }
            })
            .into(target);
    }

    @Override
    public void loadBitmapWithCallback(@NonNull ImageView target, Object source,
        @NonNull ImageLoadCallback callback) {
        com.bumptech.glide.Glide.C(target.getContext())
            .asImageResource()
            .load(source)
            .listener(new ResourceListener<ImageResource>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model,
                    ResourceTarget<ImageResource> target, boolean isFirstResource) {
                    callback.onLoadFailed(e);
                    return false;
                }

                @Override
                public boolean onResourceReady(ImageResource resource, Object model,
                    ResourceTarget<ImageResource> target, DataSource dataSource, boolean isFirstResource) {
                    callback.onLoadSuccess();
                    return false;
                }
            })
            .into(target);
    }

    @Override
    public void loadWithStrategy(@NonNull ImageView target, Object source,
        DiskCacheStrategyEnum strategy) {
        // Delegates with options built by ofStrategy and no callback, so no listener is attached.
        loadWithOptions(target, source, ImageLoadOptions.ofStrategy(strategy));
    }

    @Override
    public void loadWithStrategy(@NonNull ImageView target, Object source,
        DiskCacheStrategyEnum strategy, ImageLoadCallback callback) {
        loadWithOptions(target, source, ImageLoadOptions.ofStrategy(strategy), callback);
    }

    @Override
    public void loadWithPlaceholder(@NonNull ImageView target, Object source,
        Drawable placeholder, DiskCacheStrategyEnum strategy) {
        // The placeholder and the disk strategy travel in one ImageLoadOptions, built by
        // ofPlaceholder and then strategy, before the generic path runs.
        loadWithOptions(target, source, ImageLoadOptions.ofPlaceholder(placeholder).strategy(strategy));
    }

    @Override
    public void loadWithPlaceholder(@NonNull ImageView target, Object source,
        Drawable placeholder, DiskCacheStrategyEnum strategy, ImageLoadCallback callback) {
        loadWithOptions(target, source, ImageLoadOptions.ofPlaceholder(placeholder).strategy(strategy), callback);
    }

    @Override
    public void loadBitmapWithStrategy(@NonNull ImageView target, Object source,
        DiskCacheStrategyEnum strategy) {
        loadBitmapWithOptions(target, source, ImageLoadOptions.ofStrategy(strategy));
    }

    @Override
    public void loadBitmapWithStrategy(@NonNull ImageView target, Object source,
        DiskCacheStrategyEnum strategy, ImageLoadCallback callback) {
        loadBitmapWithOptions(target, source, ImageLoadOptions.ofStrategy(strategy), callback);
    }

    @Override
    public void loadBitmapWithPlaceholder(@NonNull ImageView target, Object source,
        Drawable placeholder, DiskCacheStrategyEnum strategy) {
        loadBitmapWithOptions(target, source, ImageLoadOptions.ofPlaceholder(placeholder).strategy(strategy));
    }

    @Override
    public void loadBitmapWithPlaceholder(@NonNull ImageView target, Object source,
        Drawable placeholder, DiskCacheStrategyEnum strategy, ImageLoadCallback callback) {
        loadBitmapWithOptions(target, source, ImageLoadOptions.ofPlaceholder(placeholder).strategy(strategy), callback);
    }

    @Override
    public void clearMemory(Context context) {
        com.bumptech.glide.Glide.d(context).c();
    }

    @Override
    public void clearDiskCache(Context context) {
        com.bumptech.glide.Glide.d(context).b();
    }

    @Override
    public void clearCache(Context context) {
        // Runs the same two calls as clearMemory and then clearDiskCache, in that order, each on a
        // separate Glide.d(context) result.
        com.bumptech.glide.Glide.d(context).c();
        com.bumptech.glide.Glide.d(context).b();
    }

    /**
     * Translates one ImageLoadOptions into an ImageTransforms; cfg must be non-null. Size,
     * placeholder, error drawable and disk strategy are applied only when set, while scale type
     * and memory-cache skipping are always read.
     */
    @SuppressLint("CheckResult")
    public final ImageTransforms buildRequestOptions(ImageLoadOptions cfg) {
        ImageTransforms options = new ImageTransforms();

        // Resizes only when the options report a size; otherwise the request keeps Glide's own
        // sizing.
        if (cfg.hasSize()) {
            options.resize(cfg.getWidth(), cfg.getHeight());
        }

        if (cfg.placeholder != null) {
            options.placeholder(cfg.placeholder);
        }

        if (cfg.errorDrawable != null) {
            options.error(cfg.errorDrawable);
        }

        // A null strategy is left out rather than converted, so toGlideStrategy never receives
        // null from here.
        if (cfg.diskCacheStrategy != null) {
            options.diskCache(toGlideStrategy(cfg.diskCacheStrategy));
        }

        // scaleType must not be null, because switching on a null enum throws
        // NullPointerException. Any constant other than the four listed adds no transform.
        switch (cfg.scaleType) {
            case CENTER_CROP:
                options.centerCrop();
                break;
            case CENTER_INSIDE:
                options.centerInside();
                break;
            case CIRCLE_CROP:
                options.circleCrop();
                break;
            case FIT_CENTER:
                options.fitCenter();
                break;
            default:
                break;
        }

        // Always applied, so a false value also sets the request's memory-cache flag explicitly.
        options.skipMemoryCache(cfg.skipMemoryCache);

        return options;
    }

    /**
     * Maps each listed constant to the CacheStrategy of the same name, and any other constant
     * falls back to AUTOMATIC. A null argument throws NullPointerException at the switch.
     */
    public final CacheStrategy toGlideStrategy(DiskCacheStrategyEnum strategy) {
        switch (strategy) {
            case ALL:
                return CacheStrategy.ALL;
            case NONE:
                return CacheStrategy.NONE;
            case DATA:
                return CacheStrategy.DATA;
            case RESOURCE:
                return CacheStrategy.RESOURCE;
            case AUTOMATIC:
                return CacheStrategy.AUTOMATIC;
            default:
                return CacheStrategy.AUTOMATIC;
        }
    }
}
