package com.mb.smart.bean

import android.graphics.drawable.Icon
import java.io.Serializable

/** A notification from an app the user picked, as the island shows it. */
data class NotifyIMBean(val icon: Icon?, val title: String?, val msg: CharSequence?) : Serializable
