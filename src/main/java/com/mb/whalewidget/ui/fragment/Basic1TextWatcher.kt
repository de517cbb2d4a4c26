/*
 * After each edit of the first text field, copies its text, the second field's current text and
 * the fragment's date into the shared LiveDayBean and posts that bean on "EDIT_TEXT"; the other
 * two watcher methods do nothing.
 */
package com.mb.whalewidget.ui.fragment

import android.text.Editable
import android.text.TextWatcher
import com.mb.whalewidget.bean.LiveDayBean
import app.ads.EventBus

class Basic1TextWatcher(
    private val bean: LiveDayBean,
    private val fragment: EditDynamicFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        bean.sub1 = s.toString()
        // Reads the second field directly so the posted bean carries both texts, not only the one
        // that changed.
        bean.sub2 = fragment.binding.etBasic2.text.toString()
        bean.date = fragment.getDate()
        EventBus.channel("EDIT_TEXT").post(bean)
    }
}
