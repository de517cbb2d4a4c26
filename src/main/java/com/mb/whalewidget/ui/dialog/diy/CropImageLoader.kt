/*
 * Supplies the crop library with an image engine whose two loadImage overloads each only write an
 * info log tagged "way"; neither touches the ImageView nor invokes the bitmap callback.
 */
package com.mb.whalewidget.ui.dialog.diy

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.widget.ImageView

import com.yalantis.ucrop.UCropImageEngine

class CropImageLoader : UCropImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Log.i("way", "裁切 ===> url = $url")
    }

    override fun loadImage(
        context: Context,
        url: Uri,
        maxWidth: Int,
        maxHeight: Int,
        call: UCropImageEngine.OnCallbackListener<Bitmap>
    ) {
        Log.i("way", "裁切")
    }
}
