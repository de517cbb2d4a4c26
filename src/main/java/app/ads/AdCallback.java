/*
 * Callback contract receiving an ad's close, show and integer error-code events.
 */
package app.ads;

public interface AdCallback {

    void onClose();

    void onError(int code);

    void onShow();
}
