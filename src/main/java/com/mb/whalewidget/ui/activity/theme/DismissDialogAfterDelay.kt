package com.mb.whalewidget.ui.activity.theme

import kotlinx.coroutines.delay

suspend fun dismissDialogAfterDelay(activity: ThemeDetailAppIconActivity) {
    delay(3000)
    val progressDialog = activity.getProgressDialog()
    // Dialog may be absent or already closed; dismiss only when shown.
    if (progressDialog != null && progressDialog.isShowing) {
        progressDialog.dismiss()
    }
}
