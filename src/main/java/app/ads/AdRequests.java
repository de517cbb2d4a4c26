package app.ads;

/** {@link AdInteractions} under the name some providers import it by. */
public class AdRequests extends AdInteractions {
}
