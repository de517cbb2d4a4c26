/*
 * Records each icon selection into shared refs that other code reads. Every call overwrites both
 * the path and the type.
 */
package com.mb.whalewidget.ui.dialog.diy

import app.ads.IconSelectListener as IconSelectCallback
import kotlin.jvm.internal.Ref

class IconSelectListener(
    private val loadPath: Ref.ObjectRef<String>,
    private val loadType: Ref.IntRef,
) : IconSelectCallback {
    override fun onSelect(element: Int, path: String) {
        loadPath.element = path
        loadType.element = element
    }
}
