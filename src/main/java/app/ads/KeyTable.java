package app.ads;

/** The same hidden-string reader as {@link StringDecoder}, under the names the ad loaders use. */
public final class KeyTable {
    private KeyTable() {
    }

    public static String decode(String hidden) {
        return StringDecoder.decode(hidden);
    }

    public static String get(String hidden) {
        return StringDecoder.decode(hidden);
    }

    public static String lookup(String hidden) {
        return StringDecoder.decode(hidden);
    }
}
