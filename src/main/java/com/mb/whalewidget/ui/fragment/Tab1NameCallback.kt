/*
 * Passes a new name for the first tab to the fragment's renameTabStatic, along with that tab's
 * edit field and the shared list, which it reads from the ref at call time.
 */
package com.mb.whalewidget.ui.fragment

import app.ads.Callback1
import com.mb.whalewidget.bean.QuickAppBean
import kotlin.jvm.internal.Ref

class Tab1NameCallback(
    private val fragment: EditDynamicFragment,
    private val list: Ref.ObjectRef<List<QuickAppBean>>
) : Callback1<String> {

    override fun invoke(it: String) {
        fragment.renameTabStatic(fragment.binding.includeMulti.edTab1, it, list.element)
    }
}
