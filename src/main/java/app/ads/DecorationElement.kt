package app.ads

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

/**
 * One element on a DecorationElementContainerView: its view, laid out at width x height px. Its
 * frame's corner icons are iconSize px, and a touch that near the element still reaches it.
 */
open class DecorationElement(val view: View, val width: Float, val height: Float) {
    companion object {
        var iconSize: Int = 0
            private set

        @JvmStatic
        fun setIconSize(size: Int) {
            iconSize = size
        }
    }
}

/** A picture placed as an element; a null bitmap gives a clear frame to move over what lies below. */
class StickerElement(context: Context, bitmap: Bitmap?, width: Float, height: Float) :
    DecorationElement(ImageView(context).apply { setImageBitmap(bitmap) }, width, height)
