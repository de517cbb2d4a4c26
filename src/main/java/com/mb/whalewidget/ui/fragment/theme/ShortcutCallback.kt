package com.mb.whalewidget.ui.fragment.theme

import android.content.Context
import app.ads.ShortcutExecutor

/**
 * What ShortcutHelper.requestPinShortcut reports: whether the launcher takes pin requests, when the
 * user has to allow them first, and a shortcut the launcher would not create.
 */
interface ShortcutCallback {
    fun onPermissionChecked(success: Boolean, type: Int, executor: ShortcutExecutor)
    fun onRequestPermission(context: Context, type: Int, executor: ShortcutExecutor)
    fun onShortcutCreated(success: Boolean, shortcutId: String)
}
