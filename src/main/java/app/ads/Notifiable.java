/*
 * Callback contract that hands a message count to its implementer.
 */
package app.ads;

public interface Notifiable {
    void oNotify(int messageCount);
}
