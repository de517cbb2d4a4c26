// Stand-in for PhotoView (com.github.chrisbanes.photoview): the image view the DIY collage screens show photos in.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The app only sets images on it, sizes and places it, so it is a plain image view. */
open class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
