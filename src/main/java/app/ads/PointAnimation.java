/*
 * Keyframe animation of PointF values; createAnimation builds a fresh PointKeyframeValue from the
 * same keyframe list on each call.
 */
package app.ads;

import android.graphics.PointF;

import java.util.List;

public class PointAnimation extends BaseKeyframeAnimation<PointF, PointF> {

    public PointAnimation(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation2<PointF, PointF> createAnimation() {
        return new PointKeyframeValue(keyframes);
    }
}
