/*
 * Adapts the platform OverScroller to ScrollerBase by forwarding every fling, position and state
 * call unchanged to one wrapped instance. A caller starts a fling, then repeatedly calls
 * computeScrollOffset and reads getCurrX and getCurrY while that call returns true.
 */
package app.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.widget.OverScroller;

/**
 * OverScroller first appeared in API level 9, so this class needs at least that level.
 */
@TargetApi(9)
public class FlingScroller extends ScrollerBase {
    public final OverScroller scroller;

    public FlingScroller(final Context context) {
        scroller = new OverScroller(context);
    }


    @Override
    public boolean computeScrollOffset() {
        return scroller.computeScrollOffset();
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
        // The last two arguments are how far the fling may overshoot the min and max bounds on
        // each axis.
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
    }

    @Override
    public void forceFinished(boolean finished) {
        scroller.forceFinished(finished);
    }

    @Override
    public int getCurrX() {
        return scroller.getCurrX();
    }

    @Override
    public int getCurrY() {
        return scroller.getCurrY();
    }

    @Override
    public boolean isFinished() {
        return scroller.isFinished();
    }

}
