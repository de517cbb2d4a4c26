package com.mb.whalewidget.ext

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens this app's system details page by its package: URI. The intent gets no NEW_TASK flag, so a
 * failed start is only logged.
 */
fun openAppSettings(context: Context){
    try {
        Intent().apply {
            action= Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data= Uri.parse("package:${context.packageName}")
            context.startActivity(this)
        }
    }catch (e:Exception){
        e.printStackTrace()
    }

}
