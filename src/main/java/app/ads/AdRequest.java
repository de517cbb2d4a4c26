/*
 * Receives touch gesture data: drag distances, the start and end points of a fling, and a scale
 * factor with its focus point.
 */
package app.ads;

public interface AdRequest {
    void onDrag(float distanceX, float distanceY);

    void onFling(float e1X, float e1Y, float e2X, float e2Y);

    void onScale(float scaleFactor, float focusX, float focusY);
}
