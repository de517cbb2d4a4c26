/*
 * Collects picker settings into one PickerOptions object through chained setters that each return
 * this builder, and build passes that object to a new OptionsPicker. The constructor stores the
 * context and scroll condition and seeds the title and background colors from the theme before any
 * setter runs. Several setters write the same fields, so the last call wins.
 */
package app.ads;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.xuexiang.xui.widget.picker.wheelview.WheelView;

public class PickerBuilder {
    public PickerOptions pickerOptions;

    public PickerBuilder(Context context, ScrollCondition listener) {
        pickerOptions = new PickerOptions(1);
        pickerOptions.scrollCondition = listener;
        pickerOptions.context = context;
        // Both colors come from the same ThemeUtils call with only the context, so they start out
        // equal until setTitleColor or setBackgroundColor overrides them.
        pickerOptions.titleColor = ThemeUtils.resolveColor(context);
        pickerOptions.backgroundColor = ThemeUtils.resolveColor(context);
    }

    /**
     * Sets the offsets of all three wheels at once, in order from first to third.
     */
    public  PickerBuilder setOffsets(int offsetFirst,int offsetSecond,int offsetThird){
        pickerOptions.offsetFirst = offsetFirst;
        pickerOptions.offsetSecond = offsetSecond;
        pickerOptions.offsetThird = offsetThird;
        return this;
    }

    /**
     * Each of the three wheels gets its own cyclic flag, from first to third.
     */
    public PickerBuilder setCyclic(boolean cyclic,boolean cyclicSecond,boolean cyclicThird){
        pickerOptions.cyclicFirst = cyclic;
        pickerOptions.cyclicSecond = cyclicSecond;
        pickerOptions.cyclicThird = cyclicThird;
        return this;
    }

    /**
     * The labels are stored in the unit fields of the options, one per wheel.
     */
    public PickerBuilder setLabels(String labelFirst,String labelSecond,String labelThird){
        pickerOptions.unitFirst = labelFirst;
        pickerOptions.unitSecond = labelSecond;
        pickerOptions.unitThird = labelThird;
        return this;
    }

    /**
     * The layout resource and the formatter are always set together.
     */
    public PickerBuilder setTextFormatter(int layoutRes, TextFormatter textFormatter){
        pickerOptions.layoutRes = layoutRes;
        pickerOptions.textFormatter = textFormatter;
        return this;
    }

    /**
     * Writes dividerColor and dividerColorEnd; setDividerColor and setTextColorsAll also write
     * dividerColor, so whichever runs last decides it.
     */
    public PickerBuilder setTextColors(int dividerColor,int scrolledColor){
        pickerOptions.dividerColor = dividerColor;
        pickerOptions.dividerColorEnd = scrolledColor;
        return this;
    }

    /**
     * Same as setTextColors, but also sets dividerColorMiddle.
     */
    public PickerBuilder setTextColorsAll(int dividerColor,int scrolledColor,int centerColor){
        pickerOptions.dividerColor = dividerColor;
        pickerOptions.dividerColorEnd = scrolledColor;
        pickerOptions.dividerColorMiddle = centerColor;
        return this;
    }

    public PickerBuilder setTextPaddingLeft(int paddingLeft){
        pickerOptions.textPaddingLeft = paddingLeft;
        return this;
    }

    public PickerBuilder setItemSpacing(int itemSpacing){
        pickerOptions.itemSpacing = itemSpacing;
        return this;
    }

    public PickerBuilder setSelectionOffset(int offset){
        pickerOptions.selectionOffset = offset;
        return this;
    }

    public  PickerBuilder setCancelText(String labelName){
        pickerOptions.cancelText = labelName;
        return this;
    }

    public PickerBuilder setTypeface(Typeface typeface){
        pickerOptions.typeface = typeface;
        return this;
    }

    /**
     * The element type T is chosen by the caller's assignment, and the options gathered so far are
     * handed to the picker.
     */
    public <T> OptionsPicker<T> build(){
        return new OptionsPicker<>(pickerOptions);
    }

    public PickerBuilder setCancelable(boolean cancelable){
        pickerOptions.cancelable = cancelable;
        return this;
    }

    public PickerBuilder setOutsideCancelable(boolean outsideCancelable){
        pickerOptions.outsideCancelable = outsideCancelable;
        return this;
    }

    public PickerBuilder setAutoDismiss(boolean autoDismiss){
        pickerOptions.autoDismiss = autoDismiss;
        return this;
    }

    public PickerBuilder setLabelColor(int colorName){
        pickerOptions.labelColor = colorName;
        return this;
    }

    public PickerBuilder setSubmitTextColor(int textColor){
        pickerOptions.submitTextColor = textColor;
        return this;
    }

    public PickerBuilder setBackgroundColor(int backgroundColor){
        pickerOptions.backgroundColor = backgroundColor;
        return this;
    }
    public PickerBuilder setTitleText(String titleText){
        pickerOptions.titleText = titleText;
        return this;
    }
    public PickerBuilder setContentTextSize(int textSize){
        pickerOptions.contentTextSize = textSize;
        return this;
    }
    public PickerBuilder setDecorView(ViewGroup decorView){
        pickerOptions.decorView = decorView;
        return this;
    }
    public PickerBuilder setTextSize(int textSize){
        pickerOptions.textSize = textSize;
        return this;
    }
    public PickerBuilder setDividerType(WheelView.DividerType dividerType){
        pickerOptions.dividerType = dividerType;
        return this;
    }
    public PickerBuilder setLineSpacing(float spacing){
        pickerOptions.lineSpacing = spacing;
        return this;
    }
    /**
     * The select listener is stored like any other option; the builder itself never calls it.
     */
    public PickerBuilder setOnOptionsSelectListener(OptionsSelectListener optionsSelectListener){
        pickerOptions.optionsSelectListener = optionsSelectListener;
        return this;
    }
    public PickerBuilder setCenterLabel(boolean center){
        pickerOptions.centerLabel = center;
        return this;
    }
    public PickerBuilder setDividerColor(int dividerColor){
        pickerOptions.dividerColor = dividerColor;
        return this;
    }
    public PickerBuilder setTextPadding(int textPadding){
        pickerOptions.textPadding = textPadding;
        return this;
    }
    public PickerBuilder setTitleColor(int titleColor){
        pickerOptions.titleColor = titleColor;
        return this;
    }
    public PickerBuilder setSubmitText(String submitText){
        pickerOptions.submitText = submitText;
        return this;
    }
    public PickerBuilder setTextColorCenter(int textColorCenter){
        pickerOptions.textColorCenter = textColorCenter;
        return this;
    }
    public PickerBuilder setTextColorOut(int textColorOut){
        pickerOptions.textColorOut = textColorOut;
        return this;
    }
}
