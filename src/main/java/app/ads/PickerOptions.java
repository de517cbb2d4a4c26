/*
 * Holds the settings for a wheel picker as public mutable fields, with the constructor filling in
 * a default look: centered gray text, a light divider, blue buttons, 1.6 line spacing and a
 * monospace typeface. The picker type passed in only decides which layout resource is used. Fields
 * the constructor does not touch, such as the year range, dates, texts, offsets and listeners,
 * stay at zero, false or null until the caller sets them.
 */
package app.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;

import com.xuexiang.xui.R;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;

import java.util.Calendar;

public class PickerOptions {
    // 自定義佈局
    public int layoutRes;
    public Context context;
    public ViewGroup decorView;

    public int textGravity;

    public int centerTextColor;
    public int dividerColor;
    public WheelView.DividerType dividerType;
    public int outerTextColor;

    public int titleTextColor;
    public int bgColor;
    public int cancelColor;
    public int submitColor;
    public int titleBgColor;
    public int titleColor;
    public int titleTextSize;

    public int centerTextSize;
    public int outerTextSize;

    public String submitText;
    public String cancelText;
    public String titleText;
    public int textSize;

    public int dividerCount;
    public int itemsGap;

    public boolean[] visibleFields;

    public int startYear;
    public int endYear;

    public int startPosition;
    public float lineSpacingMultiplier;
    public String labelDay;
    public String labelYear;
    public String labelMonth;
    public String labelHour;
    public String labelMinute;
    public String labelSecond;

    public int yearOffset;
    public int monthOffset;
    public int dayOffset;
    public int hourOffset;
    public int minuteOffset;
    public int secondOffset;

    public Calendar startDate;
    public Calendar endDate;
    public Calendar selectedDate;
    public boolean cyclic;

    /**
     * This flag, the three below it and isCenterLabel all start false in the constructor.
     */
    public boolean isDialog;

    public boolean isCancelable;

    public boolean outsideCancelable;

    public boolean isAutoDismiss;

    public boolean isCenterLabel;

    public SelectChangeListener selectChangeListener;
    public ItemSelectListener itemSelectListener;
    public PickerWheelAdapter wheelAdapter;
    public PickerWheelFormatter wheelFormatter;
    public ScrollCondition scrollCondition;
    public boolean dimBackground;

    public Typeface typeface;

    public String customLabel;

    public boolean isTitleVisible;

    public boolean isHighlightSelected;
    public String labelSeparator;
    public String labelSuffix;
    public int xOffset;
    public int yOffset;

    // 選項展現模式
    public static final int TYPE_OPTIONS = 0x01;
    public static final int TYPE_TIME = 0x02;

    public static final int COLOR_BLACK = Color.BLACK;
    /**
     * Colors are ARGB ints with full alpha in the top byte.
     */
    public static final int COLOR_LIGHT_GRAY = 0xFFF5F5F5;
    public static final int COLOR_WHITE = Color.WHITE;
    public static final int COLOR_BLUE = 0xFF057DFF;

    public PickerOptions(int pickerType) {
        cyclic = false;
        isDialog = false;
        isCenterLabel = false;
        // Six visibility flags; by default the first three are on and the last three off.
        visibleFields = new boolean[]{true, true, true, false, false, false};
        isCancelable = false;
        outsideCancelable = false;
        isAutoDismiss = false;
        textGravity = Gravity.CENTER;
        // Center text is darker than outer text (0xFF2A2A2A against 0xFFA8A8A8), and both get size
        // 18 below.
        centerTextColor = 0xFF2A2A2A;
        outerTextColor = 0xFFA8A8A8;
        titleTextColor = 0xFF000000;
        bgColor = Color.WHITE;
        dividerColor = 0xFFD5D5D5;
        titleTextSize = 17;

        centerTextSize = 18;
        outerTextSize = 18;

        submitColor = COLOR_BLUE;
        cancelColor = COLOR_BLUE;
        titleColor = Color.WHITE;
        titleBgColor = COLOR_LIGHT_GRAY;

        lineSpacingMultiplier = 1.6f;

        isTitleVisible = true;
        isHighlightSelected = false;


        dimBackground = false;

        typeface = Typeface.MONOSPACE;

        dividerType = WheelView.DividerType.FILL;

        // Any argument other than TYPE_OPTIONS takes the default branch, so new
        // PickerOptions(TYPE_TIME) and new PickerOptions(5) both get the time layout.
        switch (pickerType) {
            case TYPE_OPTIONS:
                layoutRes = R.layout.xui_layout_picker_view_options;
                break;
            default:
                layoutRes = R.layout.xui_layout_picker_view_time;
                break;

        }


    }


}
