package app.ads

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/** Puts a picture into the gallery (Pictures). */
object ImageSaver {
    /**
     * Copies file into the gallery under its name (or fileName) and returns where it now is; null
     * where it cannot be read or written.
     */
    @JvmStatic
    fun save(file: File, context: Context, path: String?, fileName: String?): Uri? = runCatching {
        val name = fileName ?: file.name
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
            resolver.openOutputStream(uri)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
            uri
        } else {
            @Suppress("DEPRECATION")
            val target = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name)
            file.copyTo(target, overwrite = true)
            Uri.fromFile(target)
        }
    }.getOrNull()
}
