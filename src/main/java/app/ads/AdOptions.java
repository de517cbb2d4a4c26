package app.ads;

/** The display options handed to an {@link AdViewBinder} with its ad (none are read here yet). */
public class AdOptions {
}
