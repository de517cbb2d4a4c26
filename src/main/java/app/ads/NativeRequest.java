package app.ads;

/** What the app asks of one ad position (see {@link AdSource}). */
public class NativeRequest extends AdSource {
}
