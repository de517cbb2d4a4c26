/*
 * Callback that delivers a single message string to its implementer.
 */
package app.ads;

public interface MessageCallback {
    void onMessage(String message);
}
