/*
 * Builds repeating property animators for loading indicators and holds the static paths that two
 * of them follow. Each factory returns a new Animator bound to the given target by property name,
 * so the target needs matching setters such as setTrimPathStart or setTranslateX. Every child
 * animator repeats forever, so the caller must start the returned animator and later cancel it.
 * The paths are built once in the static block and shared by every animator that uses them.
 */
package app.ads;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Path;

public class LoadingAnimations {
    
    /**
     * Horizontal travel path: y stays 0 while x starts at -522.6 and moves by 301.2173 and then by
     * 420.9827, ending at 199.6.
     */
    public static final Path TRANSLATE_PATH_LONG;
    public static final Path SCALE_PATH_SHORT;
    public static final Path TRANSLATE_PATH_ALT;
    public static final Path SCALE_PATH_ALT;
    
    static {
        TRANSLATE_PATH_LONG = new Path();
        TRANSLATE_PATH_LONG.moveTo(-522.6f, 0.0f);
        TRANSLATE_PATH_LONG.rCubicTo(48.89972f, 0.0f, 166.02657f, 0.0f, 301.2173f, 0.0f);
        TRANSLATE_PATH_LONG.rCubicTo(197.58128f, 0.0f, 420.9827f, 0.0f, 420.9827f, 0.0f);
        
        // Scale curve laid out along x from 0 to 2: y rises from 0.1 to about 0.827 at x = 1 and
        // returns to 0.1.
        SCALE_PATH_SHORT = new Path();
        SCALE_PATH_SHORT.moveTo(0.0f, 0.1f);
        SCALE_PATH_SHORT.lineTo(1.0f, 0.8268492f);
        SCALE_PATH_SHORT.lineTo(2.0f, 0.1f);
        
        // Three relative cubic segments move x from -197.6 by 135.54689, 168.24332 and 316.40982,
        // ending near 422.6, while y stays 0.
        TRANSLATE_PATH_ALT = new Path();
        TRANSLATE_PATH_ALT.moveTo(-197.6f, 0.0f);
        TRANSLATE_PATH_ALT.rCubicTo(14.28182f, 0.0f, 85.07782f, 0.0f, 135.54689f, 0.0f);
        TRANSLATE_PATH_ALT.rCubicTo(54.26191f, 0.0f, 90.42461f, 0.0f, 168.24332f, 0.0f);
        TRANSLATE_PATH_ALT.rCubicTo(144.72154f, 0.0f, 316.40982f, 0.0f, 316.40982f, 0.0f);
        
        // Four points over x from 0 to 3 with y at 0.1, about 0.571, about 0.910 and back to 0.1,
        // so this curve peaks later than SCALE_PATH_SHORT.
        SCALE_PATH_ALT = new Path();
        SCALE_PATH_ALT.moveTo(0.0f, 0.1f);
        SCALE_PATH_ALT.lineTo(1.0f, 0.5713795f);
        SCALE_PATH_ALT.lineTo(2.0f, 0.90995026f);
        SCALE_PATH_ALT.lineTo(3.0f, 0.1f);
    }
    
    /**
     * Start and end both run from 0 to 0.75 but use different ProgressInterpolators, which set how
     * the gap between them changes within each 1333 ms cycle. The offset adds 0.25 per cycle. All
     * three share one duration so they stay in step.
     */
    public static Animator createTrimPathAnimation(Object target) {
        ObjectAnimator pathStartAnimator = ObjectAnimator.ofFloat(target, "trimPathStart", new float[]{0.0f, 0.75f});
        pathStartAnimator.setDuration(1333L);
        pathStartAnimator.setInterpolator(ProgressInterpolators.TrimStart.INSTANCE);
        pathStartAnimator.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator pathEndAnimator = ObjectAnimator.ofFloat(target, "trimPathEnd", new float[]{0.0f, 0.75f});
        pathEndAnimator.setDuration(1333L);
        pathEndAnimator.setInterpolator(ProgressInterpolators.TrimEnd.INSTANCE);
        pathEndAnimator.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator pathOffsetAnimator = ObjectAnimator.ofFloat(target, "trimPathOffset", new float[]{0.0f, 0.25f});
        pathOffsetAnimator.setDuration(1333L);
        pathOffsetAnimator.setInterpolator(ProgressInterpolators.TrimOffset.INSTANCE);
        pathOffsetAnimator.setRepeatCount(ValueAnimator.INFINITE);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(pathStartAnimator, pathEndAnimator, pathOffsetAnimator);
        return animatorSet;
    }
    
    public static Animator createTranslateScaleAnimation(Object target) {
        // Translation and scale share the 2000 ms duration so they repeat in step. The helper
        // receives translateX as the first property name and null as the second, and the scale
        // animator gets them the other way round.
        ObjectAnimator animator = AnimatorHelper.animateFloatPathByName(target, "translateX", null, TRANSLATE_PATH_LONG);
        animator.setDuration(2000L);
        animator.setInterpolator(ProgressInterpolators.TranslateLong.INSTANCE);
        animator.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator animator2 = AnimatorHelper.animateFloatPathByName(target, null, "scaleX", SCALE_PATH_SHORT);
        animator2.setDuration(2000L);
        animator2.setInterpolator(ProgressInterpolators.ScaleShort.INSTANCE);
        animator2.setRepeatCount(ValueAnimator.INFINITE);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, animator2);
        return animatorSet;
    }
    
    public static Animator createAlternateTranslateScaleAnimation(Object target) {
        ObjectAnimator animator = AnimatorHelper.animateFloatPathByName(target, "translateX", null, TRANSLATE_PATH_ALT);
        animator.setDuration(2000L);
        animator.setInterpolator(ProgressInterpolators.TranslateAlt.INSTANCE);
        animator.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator animator2 = AnimatorHelper.animateFloatPathByName(target, null, "scaleX", SCALE_PATH_ALT);
        animator2.setDuration(2000L);
        animator2.setInterpolator(ProgressInterpolators.ScaleAlt.INSTANCE);
        animator2.setRepeatCount(ValueAnimator.INFINITE);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, animator2);
        return animatorSet;
    }
    
    /**
     * 6665 ms equals five 1333 ms trim cycles, so the two full turns line up with the trim
     * animation when both start together.
     */
    public static Animator createRotationAnimation(Object target) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", new float[]{0.0f, 720.0f});

        animator.setDuration(6665L);
        animator.setInterpolator(ProgressInterpolators.TrimOffset.INSTANCE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }
}
