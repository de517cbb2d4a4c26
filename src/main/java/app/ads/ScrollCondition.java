/*
 * One predicate deciding from a view, a dx and an x,y pair whether scrolling is allowed.
 */
package app.ads;

import android.view.View;

public interface ScrollCondition {
    boolean canScroll(View v, int dx, int x, int y);
}
