/*
 * Forwards image compression results to a key-value callback, sending the source key with the
 * compressed file's absolute path on success or with null on error; with a null listener, both
 * results are dropped.
 */
package com.mb.whalewidget.ui.fragment

import top.zibin.luban.OnNewCompressListener as CompressListener
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File

class CompressResultCallback(
    private val listener: OnKeyValueResultCallbackListener?
) : CompressListener {

    override fun onStart() {}

    override fun onSuccess(source: String, compressFile: File) {
        listener?.onCallback(source, compressFile.absolutePath)
    }

    override fun onError(source: String, e: Throwable) {
        listener?.onCallback(source, null)
    }
}
