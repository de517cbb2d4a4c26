package app.ads;

/** Debug lines of the ad layer, under the name some ad loaders use; see {@link Logger3}. */
public final class Logger {
    private Logger() {
    }

    public static void log(Object... parts) {
        Logger3.info(parts);
    }
}
