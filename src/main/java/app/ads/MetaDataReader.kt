/*
 * Reads the string form of a manifest meta-data value for the running app. It returns null when
 * the key is empty or missing, or when the package lookup fails.
 */
package app.ads

import android.content.Context
import android.content.pm.PackageManager

object MetaDataReader {

    /**
     * 读取AndroidManifest.xml中的meta-data标签值
     * @param context 上下文
     * @param key meta-data的名称
     * @return 返回对应的值，如果不存在返回null
     */
    fun readMetaData(context: Context, key: String): String? {
        if (key.isEmpty()) return null

        var value: String? = null
        try {
            val appInfo = context.packageManager?.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )

            // toString turns non-string values into text, so an integer meta-data value 123 comes
            // back as "123". A missing metaData bundle leaves the result null.
            appInfo?.metaData?.let { metaData ->
                value = metaData.get(key)?.toString()
            }

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return value
    }
    fun getQqAppId(context: Context): String? {
        return readMetaData(context,"qq_app_id")
    }
}
