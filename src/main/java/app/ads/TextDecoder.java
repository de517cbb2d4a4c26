package app.ads;

/** The same hidden-string reader as {@link StringDecoder}, under the name the ad classes use. */
public final class TextDecoder {
    private TextDecoder() {
    }

    public static String decode(String hidden) {
        return StringDecoder.decode(hidden);
    }
}
