/*
 * Callback that hands fetched text to its implementer in one call.
 */
package app.ads;

public interface TextCallback {
    void onText(String fetchedText);
}
