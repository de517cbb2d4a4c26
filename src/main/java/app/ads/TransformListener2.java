/*
 * A callback interface for gesture transforms: drag deltas, a fling with its centre and
 * velocities, and scaling by a factor around a focal point.
 */
package app.ads;

public interface TransformListener2 {
    void onDrag(float dx, float dy);

    void onFling(float centerX, float centerY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float centerX, float centerY);
}
