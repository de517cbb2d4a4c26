/*
 * A ContextDrawable that can be hidden without being removed: while visibleFlag is false, draw
 * skips the superclass drawing entirely, and setVisibleFlag requests a redraw only on an actual
 * change.
 */
package app.ads;

import android.content.Context;
import android.graphics.Canvas;

import androidx.annotation.NonNull;

public class ToggleableDrawable extends ContextDrawable implements CheckableDrawable {
    /**
     * Starts true, so a new drawable draws normally.
     */
    public boolean visibleFlag;

    public ToggleableDrawable(Context context) {
        super(context);
        this.visibleFlag = true;
    }

    @Override
    public void setVisibleFlag(boolean flag) {
        if(this.visibleFlag != flag) {
            this.visibleFlag = flag;
            invalidateSelf();
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if(this.visibleFlag) {
            super.draw(canvas);
        }
    }

    @Override
    public boolean isVisibleFlag() {
        return this.visibleFlag;
    }
}
