package app.ads;

/** {@link AdCallbacks2} under the name some SDK wrappers import its listeners by. */
public interface AdListeners extends AdCallbacks2 {
}
