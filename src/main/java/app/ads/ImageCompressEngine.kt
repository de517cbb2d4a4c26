package app.ads

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

/** Compresses picked images (Luban, images under 100 KB kept); a failure hands back no path. */
class ImageCompressEngine : CompressFileEngine {
    /**
     * Hands the picked image Uris to Luban and reports each image through the picker's key-value
     * callback, keyed by its source.
     */
    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener) {
        Luban.with(context).load(source).ignoreBy(100).setCompressListener(object : OnNewCompressListener {
            override fun onStart() {}

            override fun onSuccess(source: String, compressFile: File) {
                // On success the value is the compressed file's absolute path.
                call.onCallback(source, compressFile.absolutePath)
            }

            override fun onError(source: String, e: Throwable) {
                // On error the value is null, so the picker learns this source has no compressed
                // file.
                call.onCallback(source, null)
            }
        }).launch()
    }
}
