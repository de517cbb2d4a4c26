/*
 * Handles the result of the all-packages query request. A grant reports true. A denial reports
 * false, then sends the user on depending on the Android version.
 */
package com.mb.whalewidget.utils

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.PermissionUtils

class PermissionResultCallback(
    private val block: (Boolean) -> Unit,
    private val activity: FragmentActivity,
) : PermissionUtils.SimpleCallback {

    override fun onGranted() {
        block.invoke(true)
    }

    override fun onDenied() {
        //获取权限失败
        block.invoke(false)
        // On API 30 and above, each missing access opens its own settings screen, and request
        // codes 100 and 101 tell the results apart.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //安卓11及以上，开启文件管理和应用安装权限
            if (!Environment.isExternalStorageManager()) {
                // 跳转到系统设置中开启存储权限
                val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                activity.startActivityForResult(intent, 100)
            }
            if (!activity.packageManager.canRequestPackageInstalls()) {
                // 跳转到系统设置中开启应用安装权限
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                activity.startActivityForResult(intent, 101)
            }
        } else {
            // Below API 30, the permission is requested again with code 102, but only if it is
            // still not granted.
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.QUERY_ALL_PACKAGES
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.QUERY_ALL_PACKAGES),
                    102
                )
            }
        }
    }
}
