package ads;

/** {@link app.ads.AdCallbacks2} under the package some ad classes import it from: the same listeners. */
public interface AdCallbacks2 extends app.ads.AdCallbacks2 {
}
