package app.ads

import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop

/** Crops a picked image to ratioX:ratioY on the crop screen, for the picker's fragment. */
class CropEngine(private val context: Context, private val ratioX: Float = 1f, private val ratioY: Float = 1f) :
    CropFileEngine {
    override fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>, requestCode: Int) {
        val options = UCrop.Options().apply { withAspectRatio(ratioX, ratioY) }
        UCrop.of(srcUri, destinationUri, dataSource).withOptions(options).start(context, fragment, requestCode)
    }
}
