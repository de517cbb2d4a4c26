/*
 * Declares a chainable toast configuration API: every setter returns a ToastBuilder so calls can
 * be chained before show(view) displays the toast and reset restores it, plus shared default
 * constants for implementations.
 */
package app.ads;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

public interface ToastBuilder {


    /**
     * In milliseconds, the unit setDuration documents.
     */
    int DEFAULT_DURATION = 800;
    /**
     * Alpha on a 0 to 1 scale, where 0 is fully transparent and 1 fully opaque.
     */
    float MIN_ALPHA = 0;

    float DEFAULT_ALPHA = 1;

    String EMPTY_TEXT = "";
    int DEFAULT_TEXT_SIZE = 16;
    int DEFAULT_RADIUS = 60;
    int DEFAULT_HEIGHT = 60;
    int DEFAULT_COLOR = Color.BLACK;


    int DEFAULT_OFFSET = 0;

    ToastBuilder setTitle(String content);

    /**
     * 设置消息提示内容
     */
    ToastBuilder setMessage(String message, int color, int iconRes);

    /**
     * 设置图标资源
     */
    ToastBuilder setIconRes(@DrawableRes int iconRes);

    /**
     * 设置图标
     */
    ToastBuilder setIconDrawable(Drawable iconDrawable);

    /**
     * 设置提示颜色
     */
    ToastBuilder setColor(@ColorInt int color);

    /**
     * 设置偏移量
     */
    ToastBuilder setOffset(int x, int y);

    /**
     * 设置显示时间，单位：毫秒
     */
    ToastBuilder setDuration(int duration);



    /**
     * 设置对齐方式
     */
    ToastBuilder setGravity(int gravity);

    /**
     * 设置内边距
     */
    ToastBuilder setPadding(int padding);


    /**
     * 设置缩放范围
     * @param minScale 缩放最小比例
     * @param maxScale 缩放最大比例
     */
    ToastBuilder setScaleRange(float minScale, float maxScale);

    /**
     * 显示提示
     */
    void show(View view);

    /**
     * 重置
     */
    void reset();
}
