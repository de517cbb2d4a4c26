package app.ads;

public interface AdDataCallback<T> {
    void onResult(int code, String message, T data);
}
