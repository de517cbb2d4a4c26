package app.ads

import android.content.Context

/**
 * The build's distribution channel: the manifest's "CHANNEL" meta-data, or "official" where the
 * build names none.
 */
object ChannelUtils {
    @JvmStatic
    fun getChannelName(context: Context): String = MetaDataReader.readMetaData(context, "CHANNEL") ?: "official"

    @JvmStatic
    fun getChannel(context: Context): String = getChannelName(context)
}
