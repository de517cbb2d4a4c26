package app.ads

import com.mb.whalewidget.bean.PhotoWallBean

/** The widget editor's host hears here when the photo wall's pictures change. */
interface OnPhotoChangeListener {
    fun onPhotoChanged(bean: PhotoWallBean)
}
