package app.ads;

/**
 * Reads a string that the code keeps hidden. Only the hidden form is in these sources, so it is
 * given back as it is.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String hidden) {
        return hidden;
    }
}
