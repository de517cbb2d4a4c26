// Stand-in for XUI's nine-grid image cell (com.xuexiang.xui.widget.imageview.nine.GridImageView): a plain ImageView.
package com.xuexiang.xui.widget.imageview.nine;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class GridImageView extends AppCompatImageView {
    public GridImageView(Context context) {
        super(context);
    }
}
