// Stand-in for the uCrop fork's UCrop (com.yalantis.ucrop): starts the crop screen and reads its result.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Crops [source] into [destination]: [start] opens [UCropActivity] for a result, which the
 * caller's onActivityResult reads with [getOutput].
 */
class UCrop private constructor(source: Uri, destination: Uri, dataSource: ArrayList<String>) {

    companion object {
        const val REQUEST_CROP = 69
        const val RESULT_ERROR = 96
        internal const val EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri"
        internal const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        internal const val EXTRA_DATA_SOURCE = "com.yalantis.ucrop.DataSource"
        internal const val EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX"
        internal const val EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY"
        internal const val EXTRA_ERROR = "com.yalantis.ucrop.Error"

        /** The engine of the crop in progress (engines are not parcelable). */
        internal var imageEngine: UCropImageEngine? = null

        @JvmStatic
        fun of(source: Uri, destination: Uri, dataSource: ArrayList<String>) = UCrop(source, destination, dataSource)

        /** The cropped image's uri from a crop result, or null. */
        @JvmStatic
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)
    }

    private val extras = Bundle().apply {
        putParcelable(EXTRA_INPUT_URI, source)
        putParcelable(EXTRA_OUTPUT_URI, destination)
        putStringArrayList(EXTRA_DATA_SOURCE, dataSource)
    }

    fun withOptions(options: Options): UCrop {
        extras.putAll(options.extras)
        return this
    }

    fun setImageEngine(engine: UCropImageEngine): UCrop {
        imageEngine = engine
        return this
    }

    fun start(activity: Activity) {
        activity.startActivityForResult(Intent(activity, UCropActivity::class.java).putExtras(extras), REQUEST_CROP)
    }

    /** Opens the crop screen for [fragment]'s result under [requestCode]. */
    fun start(context: Context, fragment: Fragment, requestCode: Int) {
        fragment.startActivityForResult(Intent(context, UCropActivity::class.java).putExtras(extras), requestCode)
    }

    class Options {
        internal val extras = Bundle()

        /** The crop keeps this width:height ratio; without it the whole image is kept. */
        fun withAspectRatio(x: Float, y: Float) {
            extras.putFloat(EXTRA_ASPECT_RATIO_X, x)
            extras.putFloat(EXTRA_ASPECT_RATIO_Y, y)
        }
    }
}
