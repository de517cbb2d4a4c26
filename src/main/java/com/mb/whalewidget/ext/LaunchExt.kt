package com.mb.whalewidget.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf

/** Starts activity T with these extras; from a context that is no activity, in a new task. */
inline fun <reified T : Activity> Context.launchActivity(vararg extras: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java).putExtras(bundleOf(*extras))
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
