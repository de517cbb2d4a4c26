package app.ads;

/** The in-memory store beside {@link FileCache} in {@link ServiceLocator}; nothing keeps anything in it yet. */
public class DataCache {
}
