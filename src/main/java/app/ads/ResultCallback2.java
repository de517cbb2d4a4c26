package app.ads;

public interface ResultCallback2 {
    void onResult(AdEvent event);
}
