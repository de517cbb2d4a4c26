package app.ads;

public interface ResultCallback2 {
    void onResult(AdEvent event);

    /** The event a result carries; declares nothing. */
    interface AdEvent {
    }
}
