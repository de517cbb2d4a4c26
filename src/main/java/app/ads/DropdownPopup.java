/*
 * A popup window that either wraps an existing view or inflates a layout as its content, then is
 * made focusable and dismissible by outside touches, gets a popup background and has its content
 * measured. The cached width and height let showAbove and showBelow centre the popup horizontally
 * on an anchor. The toggle methods dismiss the popup when it is showing and show it otherwise.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xuexiang.xui.R;

public class DropdownPopup extends PopupWindow {
    /**
     * Content height from measureContent, or replaced by setListHeight; showAbove subtracts it to
     * place the popup above the anchor.
     */
    public int measuredHeight;
    /**
     * Content width from measureContent; showAbove and showBelow subtract half of it to centre the
     * popup on the anchor.
     */
    public int measuredWidth;

    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the window sizes to its content.
     */
    public DropdownPopup(View view) {
        this(view, -2, -2);
    }

    public DropdownPopup(@NonNull Context context, @LayoutRes int resId) {
        this(context, resId, -2, -2);
    }

    /**
     * The window starts non-focusable from super and is made focusable in setupWindow.
     */
    public DropdownPopup(@NonNull View view, int i, int i2) {
        super(view, i, i2, false);
        setupWindow(view.getContext());
    }

    /**
     * initContent must run before setupWindow, because measureContent reads the content view.
     */
    public DropdownPopup(@NonNull Context context, @LayoutRes int resId, int i, int i2) {
        initContent(context, resId, i, i2);
        setupWindow(context);
    }

    public final void setupWindow(@NonNull Context context) {
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.xui_bg_center_popwindow));
        measureContent();
    }

    public final void initContent(@NonNull Context context, @LayoutRes int resId, int i, int i2) {
        View contentView = View.inflate(context, resId, null);
        setContentView(contentView);
        setWidth(i);
        setHeight(i2);
    }

    public static void dismissSafely(@Nullable DropdownPopup popup) {
        if (popup != null)
            popup.dismiss();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findTypedView(@IdRes int id) {
        return (T) findView(id);
    }

    /**
     * Replaces the measured height with the list's height; only showAbove reads it, so showBelow
     * is unaffected.
     */
    public void setListHeight(@NonNull ListView listView) {
        this.measuredHeight = ListViewUtils.measureHeight(listView);
    }

    public void measureContent() {
        // A measure spec of 0 is UNSPECIFIED with size 0, so the view reports its natural size.
        getContentView().measure(0, 0);
        this.measuredHeight = getContentView().getMeasuredHeight();
        this.measuredWidth = getContentView().getMeasuredWidth();
    }

    public void toggleDropDown(View anchorView) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(anchorView);
        }
    }

    public void toggleDropDownOffset(View anchorView, int i, int i2) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(anchorView, i, i2);
        }
    }

    public void toggleAbove(View anchor) {
        if (isShowing()) {
            dismiss();
        } else {
            showAbove(anchor);
        }
    }

    public void toggleBelow(View anchor) {
        if (isShowing()) {
            dismiss();
        } else {
            showBelow(anchor);
        }
    }

    public void showAbove(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Gravity 0 places by screen offsets. Example: anchor at x 100, width 200, top 500, height
        // 40, popup 120 by 300 gives x 100 + 100 - 60 = 140 and y 500 - 20 - 300 = 180.
        showAtLocation(anchor, 0, location[0] + anchor.getWidth() / 2 - this.measuredWidth / 2, location[1] - anchor.getHeight() / 2 - this.measuredHeight);
    }

    public void showBelow(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Same horizontal centring as showAbove; the popup's top sits at the anchor's bottom, so
        // the height is not needed.
        showAtLocation(anchor, 0, location[0] + anchor.getWidth() / 2 - this.measuredWidth / 2, location[1] + anchor.getHeight());
    }

    public View findView(int id) {
        return getContentView().findViewById(id);
    }

    public Context getContext() {
        return getContentView().getContext();
    }
}
