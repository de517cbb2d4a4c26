package ads;

/** {@link app.ads.AdCallbacks} under the package some ad classes import it from: the same listeners. */
public interface AdCallbacks extends app.ads.AdCallbacks {
}
