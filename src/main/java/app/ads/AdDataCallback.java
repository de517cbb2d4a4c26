package app.ads;

/** The answer to one ad config request: code 0 with the data, or an error code and message. */
public interface AdDataCallback<T> {
    void onResult(int code, String message, T data);
}
