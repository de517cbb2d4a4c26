package app.ads

import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine
import com.mb.whalewidget.ui.dialog.diy.CropImageLoader
import com.yalantis.ucrop.UCrop

/** PictureSelector's crop step over uCrop, at ratioX:ratioY (1:1 where not given). */
class CropEngine(private val context: Context, private val ratioX: Float? = 1f, private val ratioY: Float? = 1f) : CropFileEngine {
    override fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>, requestCode: Int) {
        UCrop.of(srcUri, destinationUri, dataSource)
            .withOptions(CropHelper.buildOptions(context, ratioX ?: 1f, ratioY ?: 1f))
            .setImageEngine(CropImageLoader())
            .start(fragment.requireActivity(), fragment, requestCode)
    }
}
