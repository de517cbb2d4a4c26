package com.mb.smart.bean

import android.graphics.drawable.Icon
import java.io.Serializable

/** The track a music app is playing, as the island shows it. */
data class NotifyMusicBean(
    var packName: String?,
    var icon: Icon?,
    var title: String?,
    var artist: String?,
    var album: String?,
    var duration: Long?
) : Serializable {
    var isPlay: Boolean? = null
}
