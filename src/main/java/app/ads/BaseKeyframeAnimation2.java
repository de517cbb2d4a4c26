/*
 * Drives one animated property through a list of keyframes. setProgress clamps the overall
 * progress to the keyframes' span, moves the KeyframesWrapper to the matching keyframe and tells
 * listeners when the value may have changed. getValue then turns the progress inside the current
 * keyframe into a value, through getValueInternal or, when a keyframe has both x and y
 * interpolators, getSplitValue, and caches the result. createKeyframesWrapper picks an empty,
 * single or list-backed wrapper once, in the constructor, and that choice is kept for the
 * animation's lifetime.
 */
package app.ads;

import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation2<K, A> {
    public final List<AnimationListener> listeners;
    /**
     * When true, getLinearProgress returns 0 whatever the progress, so values step from keyframe
     * to keyframe instead of moving within one.
     */
    public boolean discrete;
    public float progress;

    @Nullable
    public KeyframeValueCallback<A> valueCallback;

    @Nullable
    public A cachedValue;
    /**
     * -1 marks these as not yet read. The first call to getStartProgress or getEndProgress fills
     * them from the wrapper, and they are never reset afterwards.
     */
    public float cachedStartProgress;
    public float cachedEndProgress;

    public final KeyframesWrapper<K> keyframesWrapper;

    public BaseKeyframeAnimation2(List<? extends Keyframe<K>> keyframes) {
        this.listeners = new ArrayList<>(1);
        this.discrete = false;
        this.progress = 0.0f;
        this.cachedValue = null;
        this.cachedStartProgress = -1.0f;
        this.cachedEndProgress = -1.0f;
        this.keyframesWrapper = createKeyframesWrapper(keyframes);
    }

    /**
     * An empty list gives EmptyKeyframes, exactly one keyframe gives SingleKeyframe, and two or
     * more give ArrayKeyframes; a null list throws on isEmpty.
     */
    public static <T> KeyframesWrapper<T> createKeyframesWrapper(List<? extends Keyframe<T>> keyframes) {
        return keyframes.isEmpty() ? new EmptyKeyframes<T>() :
                keyframes.size() == 1 ?
                        new SingleKeyframe<T>(keyframes) :
                        new ArrayKeyframes<T>(keyframes);
    }

    public void addUpdateListener(AnimationListener listener) {
        this.listeners.add(listener);
    }

    /**
     * Does nothing when there are no keyframes. Otherwise it clamps to the keyframes' span (span
     * 0.2 to 0.8 with input 0.9 gives 0.8) and skips the work if the result equals the stored
     * progress. Listeners are notified only when the wrapper reports a change.
     */
    public void setProgress(@FloatRange(from = 0.0, to = 1.0) float progress) {
        if (this.keyframesWrapper.isEmpty()) {
            return;
        }

        if (progress < this.getStartProgress()) {
            progress = this.getStartProgress();
        } else if (progress > this.getEndProgress()) {
            progress = this.getEndProgress();
        }

        if (progress == this.progress) {
            return;
        }

        this.progress = progress;
        if (this.keyframesWrapper.advanceKeyframe(progress)) {
            this.notifyListeners();
        }
    }

    public void notifyListeners() {
        for (int i = 0; i < this.listeners.size(); ++i) {
            this.listeners.get(i).onValueChanged();
        }
    }

    public Keyframe<K> getCurrentKeyframe() {
        // Wraps the lookup in a PerfTrace section; the begin and end calls must stay paired around
        // it.
        PerfTrace.beginSection("");
        Keyframe<K> frame = this.keyframesWrapper.getCurrentKeyframe();
        PerfTrace.endSection("");
        return frame;
    }

    /**
     * Returns the fraction of the way through the current keyframe. With start 0.2, end 0.6 and
     * progress 0.3 it gives (0.3 - 0.2) / (0.6 - 0.2) = 0.25. A static keyframe returns 0 before
     * the division is reached.
     */
    public float getLinearProgress() {
        if (this.discrete) {
            return 0.0f;
        }
        Keyframe<K> keyframe = this.getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0.0f;
        }
        return (this.progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    /**
     * Feeds the linear fraction through the keyframe's own interpolator; a null or static keyframe
     * yields 0 without touching the interpolator.
     */
    public float getInterpolatedProgress() {
        final Keyframe<K> keyframe = this.getCurrentKeyframe();
        if (keyframe == null || keyframe.isStatic()) {
            return 0.0f;
        }
        return keyframe.interpolator.getInterpolation(this.getLinearProgress());
    }

    @FloatRange(from = 0.0, to = 1.0)
    public final float getStartProgress() {
        if (this.cachedStartProgress == -1.0f) {
            this.cachedStartProgress = this.keyframesWrapper.getStartProgress();
        }
        return this.cachedStartProgress;
    }

    /**
     * Unlike getStartProgress, this method is not final, so a subclass may override it;
     * setProgress uses both for clamping.
     */
    @FloatRange(from = 0.0, to = 1.0)
    public float getEndProgress() {
        if (this.cachedEndProgress == -1.0f) {
            this.cachedEndProgress = this.keyframesWrapper.getEndProgress();
        }
        return this.cachedEndProgress;
    }

    /**
     * Detaches the old callback by setting its animation to null before attaching the new one, so
     * the replaced callback no longer points at this animation.
     */
    public void setValueCallback(@Nullable KeyframeValueCallback<A> valueCallback) {
        if (this.valueCallback != null) {
            this.valueCallback.setAnimation(null);
        }
        this.valueCallback = valueCallback;
        if (valueCallback != null) {
            valueCallback.setAnimation(this);
        }
    }

    public float getProgress() {
        return this.progress;
    }

    public A getValue() {
        final float linearProgress = this.getLinearProgress();
        // With no value callback, a fraction the wrapper has already seen (and, for lists, within
        // the same keyframe) returns the last computed value. On a miss the wrapper records the
        // fraction, so the next identical call hits. With a callback set, the short-circuit skips
        // the wrapper check entirely.
        if (this.valueCallback == null && this.keyframesWrapper.containsProgress(linearProgress)) {
            return this.cachedValue;
        }
        final Keyframe<K> keyframe = this.getCurrentKeyframe();
        final Interpolator xInterpolator = keyframe.xInterpolator;
        A value;
        // The split path needs both the x and the y interpolator; subclasses must override
        // getSplitValue to support it, because the base version throws.
        if (xInterpolator != null && keyframe.yInterpolator != null) {
            final float interpolation = xInterpolator.getInterpolation(linearProgress);
            final float interpolation2 = keyframe.yInterpolator.getInterpolation(linearProgress);
            value = this.getSplitValue(keyframe, linearProgress, interpolation, interpolation2);
        }
        else {
            // With a single interpolator, the keyframe's interpolator reshapes the linear fraction
            // before getValueInternal computes the value.
            value = this.getValueInternal(keyframe, this.getInterpolatedProgress());
        }
        return this.cachedValue = value;
    }

    public abstract A getValueInternal(final Keyframe<K> p0, final float p1);

    public A getSplitValue(final Keyframe<K> keyframe, final float n, final float n2, final float n3) {
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }

    public void setDiscrete() {
        this.discrete = true;
    }

    public interface AnimationListener {
        void onValueChanged();
    }

    public interface KeyframesWrapper<T> {
        Keyframe<T> getCurrentKeyframe();

        boolean containsProgress(float p0);

        boolean advanceKeyframe(float p0);

        @FloatRange(from = 0.0, to = 1.0)
        float getStartProgress();

        @FloatRange(from = 0.0, to = 1.0)
        float getEndProgress();

        boolean isEmpty();
    }

    /**
     * Chosen only for an empty keyframe list; its span is reported as 0 to 1.
     */
    public static final class EmptyKeyframes<T> implements KeyframesWrapper<T> {
        public EmptyKeyframes() {
        }

        @Override
        public boolean containsProgress(final float n) {
            throw new IllegalStateException("not implemented");
        }

        @Override
        public Keyframe<T> getCurrentKeyframe() {
            throw new IllegalStateException("not implemented");
        }

        @Override
        public boolean advanceKeyframe(final float n) {
            return false;
        }

        @Override
        public float getStartProgress() {
            return 0.0f;
        }

        @Override
        public float getEndProgress() {
            return 1.0f;
        }

        @Override
        public boolean isEmpty() {
            return true;
        }
    }

    public static final class SingleKeyframe<T> implements KeyframesWrapper<T> {
        @NonNull
        public final Keyframe<T> keyframe;
        public float cachedProgress;

        public SingleKeyframe(final List<? extends Keyframe<T>> list) {
            this.cachedProgress = -1.0f;
            this.keyframe = list.get(0);
        }

        /**
         * Cache check for getValue: it returns true only when n equals the fraction from the
         * previous call. Otherwise it stores n and returns false, so a changed fraction forces one
         * recomputation.
         */
        @Override
        public boolean containsProgress(final float n) {
            if (this.cachedProgress == n) {
                return true;
            }
            this.cachedProgress = n;
            return false;
        }

        @Override
        public Keyframe<T> getCurrentKeyframe() {
            return this.keyframe;
        }

        /**
         * A single non-static keyframe changes value with any progress step, so it reports a
         * change; a static one never does.
         */
        @Override
        public boolean advanceKeyframe(final float n) {
            return !this.keyframe.isStatic();
        }

        @Override
        public float getStartProgress() {
            return this.keyframe.getStartProgress();
        }

        @Override
        public float getEndProgress() {
            return this.keyframe.getEndProgress();
        }

        @Override
        public boolean isEmpty() {
            return false;
        }
    }

    public static final class ArrayKeyframes<T> implements KeyframesWrapper<T> {
        public final List<? extends Keyframe<T>> keyframes;
        @NonNull
        public Keyframe<T> currentKeyframe;
        public Keyframe<T> cachedKeyframe;
        public float cachedProgress;

        public ArrayKeyframes(final List<? extends Keyframe<T>> keyframes) {
            this.cachedKeyframe = null;
            this.cachedProgress = -1.0f;
            this.keyframes = keyframes;
            this.currentKeyframe = this.findKeyframe(0.0f);
        }

        @Override
        public boolean containsProgress(final float n) {
            // A hit needs both the same keyframe object and the same fraction, because the same
            // fraction inside a different keyframe gives a different value.
            if (this.cachedKeyframe == this.currentKeyframe && this.cachedProgress == n) {
                return true;
            }
            this.cachedKeyframe = this.currentKeyframe;
            this.cachedProgress = n;
            return false;
        }

        /**
         * If the current keyframe still accepts n, a change is reported only for a non-static
         * keyframe. Otherwise a new keyframe is looked up and a change is always reported.
         */
        @Override
        public boolean advanceKeyframe(final float n) {
            if (this.currentKeyframe.containsProgress(n)) {
                return !this.currentKeyframe.isStatic();
            }
            this.currentKeyframe = this.findKeyframe(n);
            return true;
        }

        /**
         * Checks the last keyframe first, then walks the middle ones from the end toward index 1,
         * skipping the current keyframe, and falls back to index 0. Example with keyframes
         * starting at 0, 0.3 and 0.7: n = 0.9 returns the last one at once; n = 0.5 returns index
         * 1 if its containsProgress accepts 0.5; n = 0.1 falls through to index 0. When called
         * from the constructor, currentKeyframe is still null, so nothing is skipped.
         */
        public final Keyframe<T> findKeyframe(final float n) {
            Keyframe<T> keyframe = this.keyframes.get(this.keyframes.size() - 1);
            if (n >= keyframe.getStartProgress()) {
                return keyframe;
            }
            for (int i = this.keyframes.size() - 2; i >= 1; --i) {
                keyframe = this.keyframes.get(i);
                if (this.currentKeyframe != keyframe && keyframe.containsProgress(n)) {
                    return keyframe;
                }
            }
            return this.keyframes.get(0);
        }

        @NonNull
        @Override
        public Keyframe<T> getCurrentKeyframe() {
            return this.currentKeyframe;
        }

        @Override
        public float getStartProgress() {
            return this.keyframes.get(0).getStartProgress();
        }

        @Override
        public float getEndProgress() {
            return this.keyframes.get(this.keyframes.size() - 1).getEndProgress();
        }

        @Override
        public boolean isEmpty() {
            return false;
        }
    }
}
