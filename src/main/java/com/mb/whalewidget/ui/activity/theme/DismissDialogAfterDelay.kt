/*
 * Waits three seconds without blocking a thread, then closes the activity's progress dialog if it
 * is still shown.
 */
package com.mb.whalewidget.ui.activity.theme

import com.mb.whalewidget.ui.activity.theme.icon.IconInstallActivity
import kotlinx.coroutines.delay

suspend fun dismissDialogAfterDelay(activity: IconInstallActivity) {
    delay(3000)
    val progressDialog = activity.getProgressDialog()
    // The dialog may be null or already closed by the time the wait ends.
    if (progressDialog != null && progressDialog.isShowing) {
        progressDialog.dismiss()
    }
}
