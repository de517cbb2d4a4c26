package app.ads;

/** Told of the ad config requests (set through {@link AdSdk#setConfigListener}). */
public interface ConfigListener {
    /** An ad config request goes out for this position (or data). */
    default void onRequest(String data) {
    }
}
