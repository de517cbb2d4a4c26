/*
 * Copies the clicked app's name and package name into the caller's Ref holders and puts the name
 * into the edit text. The caller then reads the choice from those holders.
 */
package com.mb.whalewidget.ui.dialog.diy

import android.view.View
import android.widget.EditText
import com.mb.whalewidget.bean.AppInfo
import kotlin.jvm.internal.Ref

internal class NameFill(
    private val name: Ref.ObjectRef<String>,
    private val appInfo: AppInfo,
    private val packageName: Ref.ObjectRef<String>,
    private val edName: EditText
) : (View) -> Unit {
    override fun invoke(p1: View) {
        name.element = appInfo.name
        packageName.element = appInfo.packageName
        edName.setText(name.element)
    }
}
