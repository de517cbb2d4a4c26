package app.ads;

/** The same hidden-string reader as {@link StringDecoder}, under the name the ad classes use. */
public final class TAGS {
    private TAGS() {
    }

    public static String get(String hidden) {
        return StringDecoder.decode(hidden);
    }
}
