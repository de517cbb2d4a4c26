/*
 * Keyframe animation over Integer values whose createAnimation hands the same keyframe list to an
 * IntegerAnimator.
 */
package app.ads;

import java.util.List;

public class IntegerKeyframeAnimation extends BaseKeyframeAnimation<Integer, Integer> {
  public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @Override
  public BaseKeyframeAnimation2<Integer, Integer> createAnimation() {
    return new IntegerAnimator(keyframes);
  }
}
