/*
 * A single callback that passes a scale factor together with a px, py pair.
 */
package app.ads;

/**
 * 缩放监听
 */
public interface ScaleChangeListener {
    void onScaleChange(float scaleFactor, float px, float py);
}
