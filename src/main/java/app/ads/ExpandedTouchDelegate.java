/*
 * Forwards a parent's touches to a delegate view when the press begins inside the given bounds,
 * letting the finger drift up to the touch slop before counting it as gone. ACTION_DOWN records in
 * downInside whether the press started inside. Later MOVE, UP and CANCEL events are forwarded only
 * if it did. Forwarded events are moved to the delegate's centre while still in the expanded
 * bounds, or to a point outside the delegate otherwise.
 */
package app.ads;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 触控区域代理
 *
 * 扩展View的点击热感区
 */


public class ExpandedTouchDelegate extends TouchDelegate {

    public View delegateView; // 被代理的视图
    public Rect originalBounds; // 需要限制的代理边界
    public Rect expandedBounds; // 在此范围内可以处理事件
    public int touchSlop; // 滑动距离阈值
    public boolean downInside = false; // 按下时是否落在代理边界内

    public ExpandedTouchDelegate(Rect bounds, View delegateView) {
        super(bounds, delegateView);
        this.originalBounds = bounds;
        // expandedBounds grows bounds by the scaled slop on every side, e.g. slop 24 turns
        // (100,100,200,200) into (76,76,224,224).
        touchSlop = ViewConfiguration.get(delegateView.getContext()).getScaledTouchSlop();
        expandedBounds = new Rect(bounds);
        expandedBounds.inset(-touchSlop, -touchSlop);
        this.delegateView = delegateView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean sendToDelegate = false;
        boolean hit = true;
        float x = event.getX();
        float y = event.getY();
        int translateX = 0;
        int translateY = 0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (originalBounds.contains((int) x, (int) y)) {
                    downInside = true;
                } else {
                    downInside = false;
                }
                sendToDelegate = downInside;
                break;
            case MotionEvent.ACTION_UP:
                // Lifting outside expandedBounds after an inside press counts as a miss, so the
                // delegate sees the up away from itself.
                if (downInside && !expandedBounds.contains((int) x, (int) y)) {
                    hit = false;
                } else {
                    hit = true;
                }
                sendToDelegate = downInside;
                break;
            case MotionEvent.ACTION_MOVE:
                sendToDelegate = downInside;
                if (downInside && !expandedBounds.contains((int) x, (int) y)) {
                    hit = false;
                } else {
                    hit = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                sendToDelegate = downInside;
                // Cancel ends the gesture, so the flag is cleared only after it has decided
                // whether to forward.
                downInside = false;
                hit = true;
                break;
        }

        if (sendToDelegate) {
            if (hit) {
                // Hits map to the delegate's centre, e.g. a 120x40 view gets (60,20), so the
                // delegate always sees them inside its own area.
                translateX = delegateView.getWidth() / 2;
                translateY = delegateView.getHeight() / 2;
            } else {
                // 移到视图之外，让被代理视图视为离开
                translateX = -(2 * touchSlop);
                translateY = -(2 * touchSlop);
            }
            // setLocation changes the passed event itself, so the caller sees the moved
            // coordinates after this call.
            event.setLocation(translateX, translateY);
            // A hidden or gone delegate receives nothing and the event is reported as unhandled.
            if (delegateView.getVisibility() == View.VISIBLE) {
                return delegateView.dispatchTouchEvent(event);
            } else return false;

        }

        return false;
    }
}
