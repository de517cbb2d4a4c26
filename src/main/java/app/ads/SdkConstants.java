package app.ads;

/** The ad layer's own id and key, as {@link AdSdk} reports them; the key is the client's, set at start. */
public final class SdkConstants {
    public static int appId;
    public static String appKey;

    private SdkConstants() {
    }
}
