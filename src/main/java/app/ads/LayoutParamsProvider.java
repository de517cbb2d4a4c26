/*
 * Supplies FrameLayout layout parameters of a chosen subtype for positioning a view.
 */
package app.ads;

import android.widget.FrameLayout;

public interface LayoutParamsProvider<T extends FrameLayout.LayoutParams> {

    T getLayoutParams();

}
