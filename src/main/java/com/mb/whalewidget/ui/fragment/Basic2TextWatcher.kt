/*
 * Mirrors the first field's watcher for the second field: after each edit it fills the shared
 * LiveDayBean with both texts and the date and posts it on "EDIT_TEXT".
 */
package com.mb.whalewidget.ui.fragment

import android.text.Editable
import android.text.TextWatcher
import com.mb.whalewidget.bean.LiveDayBean
import app.ads.EventBus

class Basic2TextWatcher(
    private val bean: LiveDayBean,
    private val fragment: EditDynamicFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // Takes the first field's current text so both subtitles stay paired in every post.
        bean.sub1 = fragment.binding.etBasic.text.toString()
        bean.sub2 = s.toString()
        bean.date = fragment.getDate()
        EventBus.channel("EDIT_TEXT").post(bean)
    }
}
