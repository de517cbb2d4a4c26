/*
 * Binds one note row: fills the text box from the row's model, caps its length by widget type, and
 * copies edits into the shared NotesBean. Typing and the delete button both write bean.list at the
 * holder's adapter position and post the whole bean on EDIT_NOTE_TEXT. The edit button focuses the
 * box and opens the keyboard.
 */
package com.mb.whalewidget.ui.fragment

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils
import com.drake.brv.BindingAdapter
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.NotesBean
import app.ads.EventTracker2
import app.ads.ViewUtils

class NoteItemBinder(
    private val fragment: EditDynamicFragment,
    private val beans: NotesBean?
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val editText = holder.findView<EditText>(R.id.ed_input)
        (editText.getTag(R.id.ed_input) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        // The previous watcher, kept in the view's tag, is removed first, so this setText cannot
        // write into the slot of the row the recycled view held before.
        editText.setText(holder.getModel<CharSequence>())
        // Widget type 7033 allows 15 characters; every other type allows 7.
        val maxLength = if (fragment.widgetType == 7033) 15 else 7
        editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                beans?.let { bean ->
                    EventTracker2.trackEvent(fragment.requireContext(), "12005", "widget_id:${fragment.widgetType}")
                    val position = holder.adapterPosition
                    // The slot follows the holder's current adapter position, so bean.list needs
                    // an entry at that index.
                    bean.list[position] = s.toString()
                    val eventKeyName = app.ads.EventBus.EventKey.getEvent<NotesBean>("EDIT_NOTE_TEXT")
                    eventKeyName.post(bean)
                }
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
        editText.addTextChangedListener(watcher)
        editText.setTag(R.id.ed_input, watcher)
        ViewUtils.singleClick(holder.findView<View>(R.id.iv_edit)) {
            EventTracker2.trackEvent(fragment.requireContext(), "12005", "widget_id:${fragment.widgetType}")
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
            editText.setSelection(editText.text.length)
            KeyboardUtils.showSoftInput()
        }

        ViewUtils.singleClick(holder.findView<View>(R.id.iv_del)) {
            beans?.let { bean ->
                val position = holder.adapterPosition
                // The slot is emptied, not removed, so the list length holds; the setText below
                // also fires the watcher, which posts the bean again.
                bean.list[position] = ""
                editText.setText("")
                val eventKeyName = app.ads.EventBus.EventKey.getEvent<NotesBean>("EDIT_NOTE_TEXT")
                eventKeyName.post(bean)
            }
        }
    }
}
