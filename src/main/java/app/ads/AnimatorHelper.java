package app.ads;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.util.Property;

/**
 * 动画帮助类
 */
public class AnimatorHelper {
    /**
     * 创建一个属性动画
     *
     * @param target   目标对象
     * @param property 属性
     * @param values   属性变化值
     * @return ObjectAnimator
     */
    public static <T> ObjectAnimator animateInt(T target, Property<T, Integer> property, int... values) {
        return ObjectAnimator.ofInt(target, property, values);
    }

    /**
     * 创建一个属性动画
     *
     * @param target       目标对象
     * @param propertyName 属性名
     * @param values       属性变化值
     * @return ObjectAnimator
     */
    public static ObjectAnimator animateIntByName(Object target, String propertyName, int... values) {
        return ObjectAnimator.ofInt(target, propertyName, values);
    }

    /**
     * 创建一个沿路径变化的属性动画
     *
     * @param target     当前对象
     * @param xProperty  x坐标属性变化方法
     * @param yProperty  y坐标属性变化方法
     * @param path       路径
     * @return ObjectAnimator
     */
    public static <T> ObjectAnimator animateFloatPath(T target, Property<T, Float> xProperty, Property<T, Float> yProperty, Path path) {
        return ObjectAnimator.ofFloat(target, xProperty, yProperty, path);
    }

    /**
     * 创建一个沿路径变化的属性动画
     *
     * @param target        当前对象
     * @param xPropertyName x坐标属性变化方法名
     * @param yPropertyName y坐标属性变化方法名
     * @param path          路径
     * @return ObjectAnimator
     */
    public static ObjectAnimator animateFloatPathByName(Object target, String xPropertyName, String yPropertyName, Path path) {
        return ObjectAnimator.ofFloat(target, xPropertyName, yPropertyName, path);
    }

    /**
     * 创建一个沿路径变化的属性动画
     *
     * @param target     当前对象
     * @param xProperty  x坐标属性变化方法
     * @param yProperty  y坐标属性变化方法
     * @param path       路径
     * @return ObjectAnimator
     */
    public static <T> ObjectAnimator animateIntPath(T target, Property<T, Integer> xProperty, Property<T, Integer> yProperty, Path path) {
        return ObjectAnimator.ofInt(target, xProperty, yProperty, path);
    }

    /**
     * 创建一个沿路径变化的属性动画
     *
     * @param target        当前对象
     * @param xPropertyName x坐标属性变化方法名
     * @param yPropertyName y坐标属性变化方法名
     * @param path          路径
     * @return ObjectAnimator
     */
    public static ObjectAnimator animateIntPathByName(Object target, String xPropertyName, String yPropertyName, Path path) {
        return ObjectAnimator.ofInt(target, xPropertyName, yPropertyName, path);
    }

}
