// Stand-in for the uCrop fork's UCropImageEngine (com.yalantis.ucrop): the app's image loader for the crop screen.
package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface UCropImageEngine {
    /** Shows the image at url in imageView. */
    void loadImage(Context context, String url, ImageView imageView);

    /** Loads the image at url, at most maxWidth x maxHeight, and hands it to call. */
    void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call);

    interface OnCallbackListener<T> {
        void onCall(T data);
    }
}
