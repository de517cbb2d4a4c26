/*
 * Abstract adapter for a grid of images. Subclasses must bind each item into an ImageView and may
 * override view creation and the click and long-click hooks. By default those hooks do nothing and
 * return false.
 */
package app.ads;

import android.content.Context;
import android.widget.ImageView;

import com.xuexiang.xui.widget.imageview.nine.GridImageView;

import java.util.List;

/**
 * ImageView适配器
 */
public abstract class NineGridAdapter<T> {

    /**
     * 绑定图片
     */
    public abstract void bindImage(Context context, ImageView imageView, T item);

    /**
     * 创建ImageView
     */
    public ImageView createImageView(Context context) {
        ImageView imageView = new GridImageView(context);
        // CENTER_CROP scales each image to fill the view and crops the overflow.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * 点击事件
     *
     * @param index     点击图片的索引
     * @param list      图片数据列表
     */
    public void onItemClick(ImageView imageView, int index, List<T> list) {
    }


    /**
     * 长按imageview触发的事件
     *
     * @param index     点击图片的索引
     * @param list      图片数据列表
     */
    public boolean onItemLongClick(ImageView imageView, int index, List<T> list) {
        return false;
    }
}
