/*
 * Callback fired when an index is selected, receiving its position.
 */
package app.ads;

public interface IndexListener {
    void onIndexSelected(int position);
}
