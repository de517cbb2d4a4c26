/*
 * Requests runtime permissions and reports the outcome through a Boolean callback. Storage
 * requests go through XXPermissions, with a rationale dialog as interceptor, and the Fragment
 * overload delegates to the Activity one. On a full grant it shows a toast describing the granted
 * permissions, calls the callback with true, then shows a second toast from a new thread. The
 * all-packages query request uses PermissionUtils, and PermissionResultCallback handles the
 * result.
 */
package com.mb.whalewidget.utils

import android.Manifest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import app.ads.PermissionLabels
import app.ads.PermissionRationaleDialog
import com.hjq.permissions.XXPermissions

object PermissionManager {

    /**
     * 申请文件读取权限 WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE
     */
    fun requestStoragePermission(
        activity: FragmentActivity,
        modelName: String? = null,
        block: (Boolean) -> Unit = {}
    ) {
        XXPermissions.with(activity)
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
            .interceptor(PermissionRationaleDialog(modelName))
            .request { permissions, allGranted ->
                activity.onRequestResult(block, permissions, allGranted)
            }
    }

    /**
     * 申请文件读取权限 WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE
     */
    fun requestStoragePermission(
        fragment: Fragment,
        modelName: String? = null,
        block: (Boolean) -> Unit = {}
    ) {
        requestStoragePermission(fragment.requireActivity(), modelName, block)
    }

    /**
     * 权限申请结果回调
     */
    private fun FragmentActivity.onRequestResult(
        block: (Boolean) -> Unit,
        permissions: List<String>,
        allGranted: Boolean,
    ) {
        // Any denial yields false with no toast; allGranted covers both storage permissions, so a
        // partial grant also counts as failure.
        if (!allGranted) {
            //获取权限失败
            block.invoke(false)
            return
        }
        // Builds readable text from the granted permission list, which is inserted into the
        // success message.
        val permissionIntroduceDesc = PermissionLabels.describePermissions(this, permissions)

        ToastUtils.showShort(getString(com.mb.whalewidget.R.string.demo_obtain_permission_success_hint, permissionIntroduceDesc))

        //拿到权限且用户已经同意授权
        block.invoke(true)
        // The callback has already run by the time this second toast is posted.
        Thread {
            showPermissionGrantedToast()
        }.start()
    }

    @JvmStatic
    fun showPermissionGrantedToast() {
        ToastUtils.showShort("获取权限成功！！！")
    }

    /**
     * 申请查询所有App的权限
     */
    fun requestQueryAllPackagesPermission(
        activity: FragmentActivity,
        block: (Boolean) -> Unit = {},
    ) {
        PermissionUtils.permission(Manifest.permission.QUERY_ALL_PACKAGES)
            .callback(PermissionResultCallback(block, activity))
            .request()
    }
}
