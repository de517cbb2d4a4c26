/*
 * Slides a CoordinatorLayout child out of sight and back with 300 ms ValueAnimator runs on its Y.
 * behaviorType picks the direction: TYPE_UP hides above the top edge and shows at Y 0, TYPE_DOWN
 * hides below its resting slot and shows at the resting Y. state is 1 when shown and 0 when
 * hidden, set as soon as an animation starts rather than when it ends.
 */
package app.ads;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class SlideHideBehavior implements HideableBehavior {
    public View view;
    /**
     * Sum of top and bottom margins, read once in the constructor.
     */
    public float verticalMargins;
    /**
     * Compared by hide and show; any other type value makes both do nothing.
     */
    public static int TYPE_UP = 233;
    public static int TYPE_DOWN = 2333;
    public float dragOffset;
    public int state;
    public int behaviorType;
    /**
     * Read once from getY in the constructor; later layout changes do not update it.
     */
    public float restingY;

    public SlideHideBehavior(View v) {
        state = 1;
        behaviorType = TYPE_UP;
        restingY = 0;
        this.view = v;
        restingY = v.getY();
        // Casts layout params to CoordinatorLayout.LayoutParams, so a view under any other parent
        // type throws ClassCastException here.
        verticalMargins = ((CoordinatorLayout.LayoutParams) view.getLayoutParams()).topMargin + ((CoordinatorLayout.LayoutParams) view.getLayoutParams()).bottomMargin;
    }

    // 下滑隐藏
    public final void slideOutDown() {
        // Ends at resting Y plus height plus margins, e.g. rest 1000, height 150 and margins 20
        // give 1170, fully below the resting slot.
        ValueAnimator slideOutAnimator = ValueAnimator.ofFloat(view.getY(), restingY + view.getHeight() + verticalMargins);
        slideOutAnimator.setDuration(300);
        slideOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setY((float) animation.getAnimatedValue());
            }
        });
        slideOutAnimator.start();
        state = 0;
    }

    public final void slideOutUp() {
        // Ends at minus the height, so the view's bottom edge sits at Y 0, just above the parent's
        // top.
        ValueAnimator slideOutAnimator = ValueAnimator.ofFloat(view.getY(), -view.getHeight());
        slideOutAnimator.setDuration(300);
        slideOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setY((float) animation.getAnimatedValue());
            }
        });
        slideOutAnimator.start();
        state = 0;
    }

    // 逐渐恢复到原来位置
    public final void restoreY() {
        ValueAnimator animator = ValueAnimator.ofFloat(view.getY(), restingY);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setY((float) animation.getAnimatedValue());
            }
        });
        animator.start();
        state = 1;
    }

    public final void resetY() {
        // Returns to Y 0, not restingY, so a view resting elsewhere ends at the top when shown in
        // TYPE_UP mode.
        ValueAnimator animator = ValueAnimator.ofFloat(view.getY(), 0);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setY((float) animation.getAnimatedValue());
            }
        });
        animator.start();
        state = 1;
    }

    @Override
    public void hide() {
        if (behaviorType == TYPE_UP) {
            slideOutUp();
        } else if (behaviorType == TYPE_DOWN) {
            slideOutDown();
        }
    }

    @Override
    public void show() {
        if (behaviorType == TYPE_UP) {
            resetY();
        } else if (behaviorType == TYPE_DOWN) {
            restoreY();
        }
    }

    public static SlideHideBehavior attach(View v) {
        return new SlideHideBehavior(v);
    }

    @Override
    public void setOffset(float dy) {
        this.dragOffset = dy;
    }

    @Override
    public void setBehaviorType(int behaviorType) {
        this.behaviorType = behaviorType;
    }

    public final void setState(int state) {
        this.state = state;
    }

    @Override
    public int getState() {
        return state;
    }
}

/** A view that slides out of sight and back, as SlideHideBehavior does. */
interface HideableBehavior {
    void hide();

    void show();

    void setOffset(float dy);

    void setBehaviorType(int behaviorType);

    /**
     * SlideHideBehavior returns 1 when shown and 0 when hidden.
     */
    int getState();
}
