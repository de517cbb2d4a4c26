/*
 * Draws an animated gradient fill over the combined paths of sibling contents. Each draw merges
 * those paths under the current matrix, takes a linear or radial shader from a cache keyed by
 * quantized animation progress, applies color filter, blur, the dashContent effect and opacity to
 * the paint, and draws. Every keyframe animation notifies this object, which invalidates the
 * drawable so the next frame picks up new values. addValueCallback lets callers override opacity,
 * color filter, gradient colors, blur radius and effect properties.
 */
package app.ads;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientType;

import java.util.ArrayList;
import java.util.List;

public class GradientFillContent implements CanvasRenderTarget, BaseKeyframeAnimation2.AnimationListener, KeyPathTarget {
    public static final int CACHE_STEPS = 32;
    public final Path gradientPath;
    public final boolean hidden;
    public final RectF boundsRect;
    public final BaseKeyframeAnimation2<GradientColors, GradientColors> gradientAnimation;
    @Nullable
    public CallbackAnimation gradientColorCallback;
    public final GradientType gradientType;
    public final Paint gradientPaint;
    public final BaseKeyframeAnimation2<Integer, Integer> opacityAnimation;
    @Nullable
    public BaseKeyframeAnimation2<ColorFilter, ColorFilter> colorFilterAnimation;
    public final com.airbnb.lottie.model.layer.a layer;
    /**
     * Shaders cached by computeCacheKey, which depends only on animation progress and not on
     * colors; addValueCallback empties both caches when gradient colors are overridden.
     */
    public final LongSparseArray<LinearGradient> linearGradientCache;
    public final LongSparseArray<RadialGradient> radialGradientCache;
    @Nullable
    public BaseKeyframeAnimation2<Float, Float> blurAnimation;
    /**
     * Last blur radius seen, so drawContent builds a new BlurMaskFilter only when the radius
     * changes.
     */
    public float cachedBlurRadius;
    public final List<PathProvider> paths;
    public final LottieDrawable drawable;
    /**
     * Progress steps per animation used in the cache key: a value from the drawable divided by 32
     * and truncated; a larger value means more distinct cached shaders.
     */
    public final int cacheSize;
    @Nullable
    public EffectAnimation dashContent;
    @NonNull
    public final String name;

    /**
     * Each animation gets this as update listener, so changes reach onValueChanged, and is passed
     * to baseLayer.i like the others. Blur is set up only when baseLayer.v() is non-null and
     * dashContent only when baseLayer.x() is non-null; otherwise both stay null.
     */
    public GradientFillContent(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.a baseLayer, GradientFillModel model) {
        this.linearGradientCache = new LongSparseArray<>();
        this.radialGradientCache = new LongSparseArray<>();
        this.gradientPath = new Path();
        this.gradientPaint = new LayerPaint(1);
        this.boundsRect = new RectF();
        this.paths = new ArrayList<>();
        this.cachedBlurRadius = 0.0f;
        this.layer = baseLayer;
        this.name = model.getName();
        this.hidden = model.isHidden();
        this.drawable = lottieDrawable;
        this.gradientType = model.getGradientType();
        this.gradientPath.setFillType(model.getFillType());
        this.cacheSize = (int) (lottieDrawable.N().d() / 32.0f);
        this.gradientAnimation = model.getGradientColor().createAnimation();
        this.gradientAnimation.addUpdateListener(this);
        baseLayer.i(this.gradientAnimation);
        this.opacityAnimation = model.getOpacity().createAnimation();
        this.opacityAnimation.addUpdateListener(this);
        baseLayer.i(this.opacityAnimation);
        this.startPointAnimation = model.getStartPoint().createAnimation();
        this.startPointAnimation.addUpdateListener(this);
        baseLayer.i(this.startPointAnimation);
        this.endPointAnimation = model.getEndPoint().createAnimation();
        this.endPointAnimation.addUpdateListener(this);
        baseLayer.i(this.endPointAnimation);
        if (baseLayer.v() != null) {
            this.blurAnimation = baseLayer.v().a().a();
            this.blurAnimation.addUpdateListener(this);
            baseLayer.i(this.blurAnimation);
        }
        if (baseLayer.x() != null) {
            this.dashContent = new EffectAnimation(this, baseLayer, baseLayer.x());
        }
    }

    /**
     * Keeps only PathProvider entries from the second list; entries are appended, so a second call
     * adds the same paths again.
     */
    @Override
    public void setContents(List<RenderTarget> list, List<RenderTarget> list2) {
        for (int i = 0; i < list2.size(); i++) {
            RenderTarget content = list2.get(i);
            if (content instanceof PathProvider) {
                this.paths.add((PathProvider) content);
            }
        }
    }

    /**
     * Gradient start and end points; for a radial gradient the start is the centre and the
     * distance to the end is the radius.
     */
    public final BaseKeyframeAnimation2<PointF, PointF> startPointAnimation;
    public final BaseKeyframeAnimation2<PointF, PointF> endPointAnimation;

    /**
     * Reports the bounds of all transformed paths grown by 1 on every side; for example left 10
     * and right 50 become 9 and 51.
     */
    @Override
    public void setBounds(RectF rectF, Matrix matrix, boolean z) {
        this.gradientPath.reset();
        for (int i = 0; i < this.paths.size(); i++) {
            this.gradientPath.addPath(this.paths.get(i).getPath(), matrix);
        }
        this.gradientPath.computeBounds(rectF, false);
        rectF.set(rectF.left - 1.0f, rectF.top - 1.0f, rectF.right + 1.0f, rectF.bottom + 1.0f);
    }

    // Replaces the colors with the callback's values when a color callback is set
    public final int[] resolveColors(int[] iArr) {
        CallbackAnimation callback = this.gradientColorCallback;
        if (callback != null) {
            Integer[] colors = (Integer[]) callback.getValue();
            // When the lengths match, the override is written into the given array; otherwise a
            // new array sized to the callback's colors is returned.
            if (iArr.length == colors.length) {
                for (int i = 0; i < iArr.length; i++) {
                    iArr[i] = colors[i];
                }
            } else {
                iArr = new int[colors.length];
                for (int i2 = 0; i2 < colors.length; i2++) {
                    iArr[i2] = colors[i2];
                }
            }
        }
        return iArr;
    }

    @Override
    public void drawContent(Canvas canvas, Matrix matrix, int i) {
        // Hidden content draws nothing and leaves the paint and caches untouched.
        if (!this.hidden) {
            SectionTimer.begin("GradientFillContent#draw");
            // The combined path is rebuilt on every draw because the matrix and the child paths
            // can change between frames.
            this.gradientPath.reset();
            for (int i2 = 0; i2 < this.paths.size(); i2++) {
                this.gradientPath.addPath(this.paths.get(i2).getPath(), matrix);
            }
            this.gradientPath.computeBounds(this.boundsRect, false);
            Shader linearGradient = this.gradientType == GradientType.LINEAR ? getLinearGradient() : getRadialGradient();
            // The shader gets the same matrix as the path, so gradient points given in
            // untransformed coordinates line up with the transformed shape.
            linearGradient.setLocalMatrix(matrix);
            this.gradientPaint.setShader(linearGradient);
            if (this.colorFilterAnimation != null) {
                this.gradientPaint.setColorFilter((ColorFilter) this.colorFilterAnimation.getValue());
            }
            if (this.blurAnimation != null) {
                float floatValue = ((Float) this.blurAnimation.getValue()).floatValue();
                // A radius of 0 removes the mask filter; an unchanged nonzero radius keeps the
                // existing filter instead of allocating a new one.
                if (floatValue == 0.0f) {
                    this.gradientPaint.setMaskFilter(null);
                } else if (floatValue != this.cachedBlurRadius) {
                    this.gradientPaint.setMaskFilter(new BlurMaskFilter(floatValue, BlurMaskFilter.Blur.NORMAL));
                }
                this.cachedBlurRadius = floatValue;
            }
            if (this.dashContent != null) {
                this.dashContent.applyTo(this.gradientPaint);
            }
            // Combines the incoming alpha with the 0 to 100 opacity; for example 255 and 50 give
            // 255 / 255 * 50 / 100 * 255 = 127.5, truncated to 127, then clamped to 0..255.
            this.gradientPaint.setAlpha(DrawUtils.clamp((int) (((((((float) i) / 255.0f) * ((float) ((Integer) this.opacityAnimation.getValue()).intValue())) / 100.0f) * 255.0f)), 0, 255));
            canvas.drawPath(this.gradientPath, this.gradientPaint);
            SectionTimer.end("GradientFillContent#draw");
        }
    }

    /**
     * Routes a value override by property key; keys not listed here, and effect keys without
     * dashContent, change nothing.
     */
    @Override
    public <T> void addValueCallback(T property, @Nullable ValueProvider<T> callback) {
        if (property == PropertyKeys.OPACITY) {
            this.opacityAnimation.setValueCallback((ValueProvider<Integer>) callback);
        } else if (property == PropertyKeys.COLOR_FILTER) {
            if (this.colorFilterAnimation != null) {
                // The previous color-filter animation is passed to layer.G before its replacement
                // goes to layer.i; a null callback only removes the override.
                this.layer.G(this.colorFilterAnimation);
            }
            if (callback == null) {
                this.colorFilterAnimation = null;
                return;
            }
            this.colorFilterAnimation = new CallbackAnimation(callback);
            this.colorFilterAnimation.addUpdateListener(this);
            this.layer.i(this.colorFilterAnimation);
        } else if (property == PropertyKeys.GRADIENT_COLOR) {
            if (this.gradientColorCallback != null) {
                this.layer.G(this.gradientColorCallback);
            }
            if (callback == null) {
                this.gradientColorCallback = null;
                return;
            }
            // Cache keys ignore colors, so the caches are emptied here; otherwise shaders built
            // with the old colors would keep being returned.
            this.linearGradientCache.clear();
            this.radialGradientCache.clear();
            this.gradientColorCallback = new CallbackAnimation(callback);
            this.gradientColorCallback.addUpdateListener(this);
            this.layer.i(this.gradientColorCallback);
        } else if (property == PropertyKeys.BLUR_RADIUS) {
            // An existing blur animation just takes the new callback; without one, a
            // callback-driven animation is created, listened to and registered like the others.
            if (this.blurAnimation != null) {
                this.blurAnimation.setValueCallback((ValueProvider<Float>) callback);
                return;
            }
            this.blurAnimation = new CallbackAnimation(callback);
            this.blurAnimation.addUpdateListener(this);
            this.layer.i(this.blurAnimation);
        } else if (property == PropertyKeys.EFFECT_COLOR && this.dashContent != null) {
            this.dashContent.setColorCallback((ValueProvider) callback);
        } else if (property == PropertyKeys.EFFECT_OPACITY && this.dashContent != null) {
            this.dashContent.setOpacityCallback((ValueProvider) callback);
        } else if (property == PropertyKeys.EFFECT_DIRECTION && this.dashContent != null) {
            this.dashContent.setDirectionCallback((ValueProvider) callback);
        } else if (property == PropertyKeys.EFFECT_DISTANCE && this.dashContent != null) {
            this.dashContent.setDistanceCallback((ValueProvider) callback);
        } else if (property == PropertyKeys.EFFECT_RADIUS && this.dashContent != null) {
            this.dashContent.setRadiusCallback((ValueProvider) callback);
        }
    }

    /**
     * Quantizes each progress to cacheSize steps and folds the nonzero ones into the key. Example
     * with cacheSize 3: start 0.5 gives 2, end 1.0 gives 3, gradient 0 gives 0, so the key is 527
     * * 2 = 1054, then 31 * 1054 * 3 = 98022; all zero gives 17.
     */
    public final int computeCacheKey() {
        int i = 17;
        int round = Math.round(this.startPointAnimation.getProgress() * ((float) this.cacheSize));
        int round2 = Math.round(this.endPointAnimation.getProgress() * ((float) this.cacheSize));
        int round3 = Math.round(this.gradientAnimation.getProgress() * ((float) this.cacheSize));
        if (round != 0) {
            i = 527 * round;
        }
        if (round2 != 0) {
            i = 31 * i * round2;
        }
        return round3 != 0 ? 31 * i * round3 : i;
    }

    /**
     * Returns the cached shader for the current key, or builds one from the current start point,
     * end point and resolved colors with CLAMP, so areas beyond the ends take the end colors, and
     * caches it.
     */
    @NonNull
    public final LinearGradient getLinearGradient() {
        int computeCacheKey = computeCacheKey();
        LinearGradient linearGradient = this.linearGradientCache.get((long) computeCacheKey);
        if (linearGradient != null) {
            return linearGradient;
        }
        PointF pointF = this.startPointAnimation.getValue();
        PointF pointF2 = this.endPointAnimation.getValue();
        GradientColors gradientColors = this.gradientAnimation.getValue();
        LinearGradient linearGradient2 = new LinearGradient(pointF.x, pointF.y, pointF2.x, pointF2.y, resolveColors(gradientColors.getColors()), gradientColors.getPositions(), Shader.TileMode.CLAMP);
        this.linearGradientCache.put((long) computeCacheKey, linearGradient2);
        return linearGradient2;
    }

    @NonNull
    public final RadialGradient getRadialGradient() {
        int computeCacheKey = computeCacheKey();
        RadialGradient radialGradient = this.radialGradientCache.get((long) computeCacheKey);
        if (radialGradient != null) {
            return radialGradient;
        }
        PointF pointF = this.startPointAnimation.getValue();
        PointF pointF2 = this.endPointAnimation.getValue();
        GradientColors gradientColors = this.gradientAnimation.getValue();
        int[] resolveColors = resolveColors(gradientColors.getColors());
        float[] positions = gradientColors.getPositions();
        float f = pointF.x;
        float f2 = pointF.y;
        float hypot = (float) Math.hypot((double) (pointF2.x - f), (double) (pointF2.y - f2));
        // Android's RadialGradient rejects a radius of 0 or less, so coinciding start and end
        // points get a radius of 0.001.
        if (hypot <= 0.0f) {
            hypot = 0.001f;
        }
        RadialGradient radialGradient2 = new RadialGradient(f, f2, hypot, resolveColors, positions, Shader.TileMode.CLAMP);
        this.radialGradientCache.put((long) computeCacheKey, radialGradient2);
        return radialGradient2;
    }

    /**
     * Called by every registered animation on change; invalidating the drawable schedules a redraw
     * that reads the new values.
     */
    @Override
    public void onValueChanged() {
        this.drawable.invalidateSelf();
    }

    /**
     * Key-path matching is handed to DrawUtils with this object as the target.
     */
    @Override
    public void resolveKeyPath(PathKey keyPath, int i, List<PathKey> list, PathKey currentPath) {
        DrawUtils.resolveKeyPath(keyPath, i, list, currentPath, this);
    }

    @Override
    @NonNull
    public String getName() {
        return this.name;
    }
}
