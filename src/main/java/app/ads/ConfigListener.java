package app.ads;

/** Told of the ad config requests (set through {@link AdSdk#setConfigListener}). */
public interface ConfigListener {
}
