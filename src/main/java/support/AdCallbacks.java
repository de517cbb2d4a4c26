package support;

/**
 * {@link app.ads.AdCallbacks} under the package the splash screen imports it from. Java code sees
 * the same listeners; the one the Kotlin screen names is declared here too, as a kind of the
 * app.ads one, since Kotlin reads no nested type through a subtype.
 */
public interface AdCallbacks extends app.ads.AdCallbacks {
    interface SplashCallback extends app.ads.AdCallbacks.SplashCallback {
    }
}
