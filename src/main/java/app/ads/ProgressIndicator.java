/*
 * A progress display contract: visibility toggling, percentage updates and reset.
 */
package app.ads;

public interface ProgressIndicator {
    void show();

    void hide();

    void setProgress(int percentage);

    void reset();
}
