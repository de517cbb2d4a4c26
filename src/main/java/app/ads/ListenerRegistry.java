package app.ads;

public interface ListenerRegistry
{
    void addListener(String name, Listener listener);

    void removeListener(String name, Listener listener);

    /** A listener registered under a name; declares nothing. */
    interface Listener {
    }
}
