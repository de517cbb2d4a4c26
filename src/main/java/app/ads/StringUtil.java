package app.ads;

/** The same hidden-string reader as {@link StringDecoder}, under the name AppInitFacade uses. */
public final class StringUtil {
    private StringUtil() {
    }

    public static String decode(String hidden) {
        return StringDecoder.decode(hidden);
    }

    public static String resolve(String hidden) {
        return StringDecoder.decode(hidden);
    }
}
