/*
 * Callback for changes to an enabled flag and a visibility flag.
 */
package app.ads;

public interface ToggleListener {

    void onEnabledChanged(boolean enabled);

    void onVisibleChanged(boolean visible);
}
